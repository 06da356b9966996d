/*
 * Loads point statistics and pages point transaction records for IntegralRecordActivity.
 * selectIntegralStatistics fills two labels with HTML that colors the amount. selectIntegralRecord
 * turns the optional filter into a point type, requests one page and feeds recordAdapter. It
 * clears the adapter on page 0 and ends load-more when fewer than pageSize rows return.
 */
package com.telrelin.retailer.view.presenter;

import android.text.Html;

import androidx.core.content.ContextCompat;

import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.FilterType;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.PointDataVo;
import com.telrelin.retailer.bean.UserPoint;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.activity.IntegralRecordActivity;
import com.telrelin.retailer.view.model.IntegralModel;

import java.util.List;

public class IntegralRecordPresenter extends BasePresenter {
    private final IntegralRecordActivity mView;
    private final IntegralModel integralModel;
    /**
     * 20 records are requested per page and used as the full-page threshold.
     */
    private final int pageSize = 20;

    public IntegralRecordPresenter(IntegralRecordActivity mView) {
        super(mView);
        this.mView = mView;
        integralModel = new IntegralModel();
    }

    /**
     * This call shows no dialog, and only success updates the labels.
     */
    public void selectIntegralStatistics(int operateUserType) {
        integralModel.selectIntegralStatistics(operateUserType, new ResponseCallback<BaseData<PointDataVo>>() {
            @Override
            public void success(BaseData<PointDataVo> response) {
                if (response.getData() != null) {
                    // ContextCompat.getColor returns a packed ARGB int, which is concatenated in
                    // decimal into the font color attribute around the formatted amount.
                    mView.binding.payable.setText(Html.fromHtml("收入：<font color='"+ ContextCompat.getColor(mView, R.color.colorPrimary) + "'>"+ StringUtils.decimalFormat(response.getData().getIn(), true) + "</font>", Html.FROM_HTML_MODE_LEGACY));
                    mView.binding.paidIn.setText(Html.fromHtml("支出：<font color='"+ContextCompat.getColor(mView, R.color.colorPrimary) + "'>"+ StringUtils.decimalFormat(response.getData().getOut(), true) + "</font>", Html.FROM_HTML_MODE_LEGACY));
                }
            }
        });
    }

    public void selectIntegralRecord(int pageNo, int operateUserType, FilterType filterType, String number) {
        // A null filter sends point type 0.
        int pointType = 0;
        if (filterType != null) {
            pointType = filterType.getValue();
        }
        integralModel.selectIntegralRecord(pageNo, pageSize, operateUserType, pointType, number, new ResponseCallback<BaseData<List<UserPoint>>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<List<UserPoint>> response) {
                setTransactionRecordData(response.getData());
            }

            @Override
            public void failed(BaseData<List<UserPoint>> response) {
                // Failure is treated as an empty page.
                super.failed(response);
                setTransactionRecordData(null);
            }

            private void setTransactionRecordData(List<UserPoint> data) {
                if (pageNo == 0){
                    mView.recordAdapter.getData().clear();
                }

                int recordSise = 0;
                // A non-null empty list gives a size of 0 and ends load-more, as null does; 20
                // rows keep it open.
                if (data != null) {
                    recordSise = data.size();
                    mView.recordAdapter.addData(data);
                }
                if (recordSise < pageSize) {
                    mView.recordAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mView.recordAdapter.getLoadMoreModule().loadMoreComplete();
                }
                mView.recordAdapter.notifyDataSetChanged();
            }
        });
    }
}
