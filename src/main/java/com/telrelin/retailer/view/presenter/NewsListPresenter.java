/*
 * Requests one page of news for NewsListFragment and hands the list, or null on failure, to
 * onGetNewsSuccess. The fragment's loading indicator is dismissed in finish.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.News;
import com.telrelin.base.bean.SystemDict;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.fragment.NewsListFragment;
import com.telrelin.retailer.view.model.NewsModel;

import java.util.List;

/**
 * desc   : NewsListPresenter
 */
public class NewsListPresenter extends BasePresenter {

    private final NewsListFragment mView;
    private final NewsModel newsModel;

    public NewsListPresenter(NewsListFragment mView) {
        super(mView);
        this.mView = mView;
        newsModel = new NewsModel();
    }

    /**
     * 查询新闻列表
     */
    public void selectNews(SystemDict newsType, int pageNo) {
        // A null newsType sends a null type value and flag 1; a chosen type sends its value and
        // flag 0. Pages are fixed at 20 items.
        newsModel.selectNews(newsType == null ? null : newsType.getValue(), pageNo, 20, newsType == null ? 1 : 0, new ResponseCallback<BaseData<List<News>>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<List<News>> data) {
                mView.onGetNewsSuccess(data.getData());
            }

            // Failure reuses the success handler with null, so the fragment handles both outcomes
            // in one place.
            @Override
            public void failed(BaseData<List<News>> data) {
                super.failed(data);
                mView.onGetNewsSuccess(null);
            }
        });
    }
}
