/*
 * Loads the hot search keywords from the system dictionary under the HOT_KEYWORD code and hands
 * the list to the search screen. A loading dialog is shown before the request and dismissed in
 * finish. Failure reuses the success method of the view with null, so the view must handle a null
 * list.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.SystemDict;
import com.telrelin.base.enums.SystemDictCode;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.activity.SearchActivity;
import com.telrelin.retailer.view.model.SystemModel;

import java.util.List;

public class SearchPresenter extends BasePresenter {

    private final SearchActivity mView;
    private final SystemModel systemModel;

    public SearchPresenter(SearchActivity view) {
        super(view);
        mView = view;
        systemModel = new SystemModel();
    }

    /**
     * 获取热门搜索词
     */
    public void selectHotKeyword() {
        mView.showDialog();
        systemModel.selectSystemDict(SystemDictCode.HOT_KEYWORD, new ResponseCallback<BaseData<List<SystemDict>>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<List<SystemDict>> data) {
                mView.onGetHotKeywordSuccess(data.getData());
            }

            @Override
            public void failed(BaseData<List<SystemDict>> data) {
                super.failed(data);
                // Reports failure through the same view method with null, so one code path redraws
                // the keyword area.
                mView.onGetHotKeywordSuccess(null);
            }
        });
    }
}
