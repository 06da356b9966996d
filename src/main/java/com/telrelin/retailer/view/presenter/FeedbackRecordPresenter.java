/*
 * Loads the user's feedback history page by page into the record screen's adapter, 20 rows per
 * request. Page 0 counts as a fresh load: it shows the loading dialog and clears earlier rows
 * before the new ones are added.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.Feedback;
import com.telrelin.retailer.R;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.activity.FeedbackRecordActivity;
import com.telrelin.retailer.view.model.FeedbackModel;

import java.util.List;

public class FeedbackRecordPresenter extends BasePresenter {
    private final FeedbackRecordActivity mView;
    private final FeedbackModel feedbackModel;
    private final int pageSize = 20;

    public FeedbackRecordPresenter(FeedbackRecordActivity mContext) {
        super(mContext);
        mView = mContext;
        feedbackModel = new FeedbackModel();
    }

    public void selectFeedbackRecord(int pageNo) {
        if (pageNo == 0) {
            mView.showDialog();
        }
        feedbackModel.selectFeedbackRecord(pageNo, pageSize, new ResponseCallback<BaseData<List<Feedback>>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<List<Feedback>> data) {
                setFeedbackList(data.getData());
            }

            @Override
            public void failed(BaseData<List<Feedback>> data) {
                super.failed(data);
                // A failed request counts as an empty page: on page 0 the list ends up empty, and
                // load-more is ended.
                setFeedbackList(null);
            }

            private void setFeedbackList(List<Feedback> data) {
                if (pageNo == 0) {
                    mView.feedbackRecordAdapter.getData().clear();
                }

                int size = 0;
                if (data != null) {
                    size = data.size();
                    mView.feedbackRecordAdapter.addData(data);
                }
                // A page shorter than pageSize means no more data. For example, 13 rows ends
                // load-more, while exactly 20 marks this load complete so the next page can be
                // requested.
                if (size < pageSize) {
                    mView.feedbackRecordAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mView.feedbackRecordAdapter.getLoadMoreModule().loadMoreComplete();
                }

                // The empty placeholder, an empty-result image with a no-data message, is applied
                // after the rows change.
                mView.showEmptyView(mView.feedbackRecordAdapter, R.mipmap.ic_search_result_empty, "暂无相关数据", null, null, null);
                mView.feedbackRecordAdapter.notifyDataSetChanged();
            }
        });
    }
}
