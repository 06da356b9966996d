/*
 * Loads purchase statistics grouped by product: summary totals for a time value and paged product
 * rows for the fragment's recordAdapter. Success and failure of both requests pass through one
 * private setter, so failure shows zeros or an empty page. Paging uses a fixed page size, and page
 * 0 clears the existing rows first.
 */
package com.telrelin.retailer.view.presenter;

import android.text.Html;

import androidx.core.content.ContextCompat;

import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.StoreProductVo;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.OrderDataVo;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.fragment.PurchaseStatisticsProductFragment;
import com.telrelin.retailer.view.model.OrderModel;

import java.util.List;

public class PurchaseStatisticsProductPresenter extends BasePresenter {

    private final PurchaseStatisticsProductFragment mView;
    private final OrderModel orderModel;
    /**
     * Requested page size and also the cut-off below which load-more is ended.
     */
    private final int pageSize = 20;

    public PurchaseStatisticsProductPresenter(PurchaseStatisticsProductFragment view) {
        super(view);
        this.mView = view;
        orderModel = new OrderModel();
    }

    /**
     * On failure every summary label is redrawn with zero values.
     */
    public void selectProductStatisticsData(int time) {
        orderModel.selectProductPurchaseStatisticsData(time, new ResponseCallback<BaseData<OrderDataVo>>() {
            @Override
            public void success(BaseData<OrderDataVo> data) {
                setOrderStatisticsData(data.getData());
            }

            @Override
            public void failed(BaseData<OrderDataVo> data) {
                super.failed(data);
                setOrderStatisticsData(null);
            }

            private void setOrderStatisticsData(OrderDataVo data) {
                float buyTotal = 0f;
                int count = 0;
                float refuseTotal = 0f;
                float realTotal = 0f;
                // With buy 300.0 and refuse 50.0 the real total shown is 250.0; null data keeps
                // all values at zero.
                if (data != null) {
                    count = data.getCount();
                    buyTotal = data.getBuy();
                    refuseTotal = data.getRefuse();
                    // 实订金额 = 订货金额 - 退货金额
                    realTotal = buyTotal - refuseTotal;
                }
                // Unlike the order screen, the product total is shown without a unit suffix after
                // the number.
                mView.binding.productCount.setText(Html.fromHtml("商品总数：<font color='" + ContextCompat.getColor(mView.mActivity, R.color.colorPrimary) + "'>" + count + "</font>", Html.FROM_HTML_MODE_LEGACY));
                mView.binding.realPayTotal.setText(Html.fromHtml("实订：<font color='" + ContextCompat.getColor(mView.mActivity, R.color.colorPrimary) + "'>" + StringUtils.decimalFormat(realTotal, true) + "</font>", Html.FROM_HTML_MODE_LEGACY));
                mView.binding.payTotal.setText(Html.fromHtml("订货：<font color='" + ContextCompat.getColor(mView.mActivity, R.color.color_666666) + "'>" + StringUtils.decimalFormat(buyTotal, true) + "</font>", Html.FROM_HTML_MODE_LEGACY));
                mView.binding.returnTotal.setText(Html.fromHtml("退货：<font color='" + ContextCompat.getColor(mView.mActivity, R.color.color_666666) + "'>" + StringUtils.decimalFormat(refuseTotal, true) + "</font>", Html.FROM_HTML_MODE_LEGACY));
            }
        });
    }

    /**
     * This method shows no dialog, yet finish dismisses one, so any loading dialog opened before
     * the call ends with the request.
     */
    public void selectProductStatisticsRecord(int pageNo, int time) {
        orderModel.selectProductPurchaseStatistics(pageNo, pageSize, time, new ResponseCallback<BaseData<List<StoreProductVo>>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<List<StoreProductVo>> data) {
                setOrderStatisticsRecordData(data.getData());
            }

            @Override
            public void failed(BaseData<List<StoreProductVo>> data) {
                super.failed(data);
                setOrderStatisticsRecordData(null);
            }

            private void setOrderStatisticsRecordData(List<StoreProductVo> list) {
                // Page 0 replaces the current rows; other pages are appended after them.
                if (pageNo == 0) {
                    mView.recordAdapter.getData().clear();
                }
                int sum = 0;
                if (list != null) {
                    sum = list.size();
                    mView.recordAdapter.addData(list);
                }
                // For example, 20 rows keep load-more open for the next page, while 13 rows or a
                // failure end it.
                if (sum < pageSize) {
                    mView.recordAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mView.recordAdapter.getLoadMoreModule().loadMoreComplete();
                }
                // Needed because clearing the backing list does not redraw the adapter by itself.
                mView.recordAdapter.notifyDataSetChanged();
            }
        });
    }
}
