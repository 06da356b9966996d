/*
 * Loads the news categories from the system dictionary for NewsActivity, showing a loading dialog
 * before the request and dismissing it in finish.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.SystemDict;
import com.telrelin.base.enums.SystemDictCode;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.activity.NewsActivity;
import com.telrelin.retailer.view.model.SystemModel;

import java.util.List;

/**
 * desc   : NewsPresenter
 */
public class NewsPresenter extends BasePresenter {

    private final NewsActivity mView;
    private final SystemModel systemModel;

    public NewsPresenter(NewsActivity mView) {
        super(mView);
        this.mView = mView;
        systemModel = new SystemModel();
    }

    /**
     * 查询新闻分类
     */
    public void selectNewsClassify() {
        mView.showDialog();
        // The dictionary code NEWS_TYPE selects which entries come back; the list goes to
        // onGetNewsTypeSuccess unchanged.
        systemModel.selectSystemDict(SystemDictCode.NEWS_TYPE, new ResponseCallback<BaseData<List<SystemDict>>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<List<SystemDict>> data) {
                mView.onGetNewsTypeSuccess(data.getData());
            }

            // On failure the activity gets null through the same handler, so it must accept a null
            // category list.
            @Override
            public void failed(BaseData<List<SystemDict>> data) {
                super.failed(data);
                mView.onGetNewsTypeSuccess(null);
            }
        });
    }
}
