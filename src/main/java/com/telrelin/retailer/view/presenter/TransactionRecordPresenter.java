/*
 * Feeds the transaction-flow screen with two requests. One fetches payable and paid totals for a
 * date type and writes them as coloured HTML labels. The other fetches a page of bill records into
 * the activity's adapter. Paging uses a fixed size of 20, and the size of each returned page
 * decides whether the adapter's load-more module is told there is more data or that the end is
 * reached.
 */
package com.telrelin.retailer.view.presenter;

import android.text.Html;

import androidx.core.content.ContextCompat;

import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.FilterType;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.BalanceDataVo;
import com.telrelin.retailer.bean.UserBill;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.activity.TransactionRecordActivity;
import com.telrelin.retailer.view.model.TransactionModel;

import java.util.List;

/**
 *@description 交易流水
 */
public class TransactionRecordPresenter extends BasePresenter {
    /**
     * Sent as the page size and also used as the threshold for detecting the last page.
     */
    private final int pageSize = 20;
    private final TransactionRecordActivity mView;
    private final TransactionModel transactionModel;

    public TransactionRecordPresenter(TransactionRecordActivity context) {
        super(context);
        this.mView = context;
        transactionModel = new TransactionModel();
    }

    /**获取交易统计*/
    public void selectTransactionStatistics(int dateType) {
        // No loading dialog is shown here, and a response whose data is null leaves both labels
        // unchanged.
        transactionModel.selectTransactionStatistics(dateType, new ResponseCallback<BaseData<BalanceDataVo>>(){
            @Override
            public void success(BaseData<BalanceDataVo> data) {
                if (data.getData() != null) {
                    // The colorPrimary int is joined into the font color attribute, and each
                    // amount is passed through decimalFormat before it is embedded.
                    mView.binding.payable.setText(Html.fromHtml("应付：<font color='" + ContextCompat.getColor(mView, R.color.colorPrimary) + "'>" +
                            StringUtils.decimalFormat(data.getData().getTotalPay(), true) + "</font>", 0));
                    mView.binding.paidIn.setText(Html.fromHtml("实付：<font color='" + ContextCompat.getColor(mView, R.color.colorPrimary) + "'>" +
                            StringUtils.decimalFormat(data.getData().getCurrentPay(), true) + "</font>", 0));
                }
            }
        });
    }

    /**获取交易流水*/
    public void selectTransactionRecord(int pageNo, int dateType, FilterType type, String startDate) {
        // A null filter is sent as 0.
        int filterType = 0;
        if (type != null) {
            filterType = type.getValue();
        }
        transactionModel.selectTransactionRecord(pageNo, pageSize, dateType, filterType, startDate, new ResponseCallback<BaseData<List<UserBill>>>(){
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<List<UserBill>> data) {
                setTransactionRecordData(data.getData());
            }

            @Override
            public void failed(BaseData<List<UserBill>> data) {
                super.failed(data);
                // A failure is handled like an empty page, so load-more is still told the end was
                // reached.
                setTransactionRecordData(null);
            }

            private void setTransactionRecordData(List<UserBill> data) {
                // Page 0 is a fresh query, so old rows are cleared before appending; later pages
                // only append.
                if (pageNo == 0) {
                    mView.recordAdapter.getData().clear();
                }
                int size = 0;
                if (data != null) {
                    size = data.size();
                    mView.recordAdapter.addData(data);
                }
                // A short page marks the end. A full page of 20 rows calls loadMoreComplete, while
                // 7 rows or a null list calls loadMoreEnd.
                if (size < pageSize) {
                    mView.recordAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mView.recordAdapter.getLoadMoreModule().loadMoreComplete();
                }
                mView.recordAdapter.notifyDataSetChanged();
            }
        });
    }
}
