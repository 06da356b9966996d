/*
 * Loads purchase-order statistics for one time value, pages of order records, and the sale or
 * return bill behind a single record, writing results straight into the fragment's binding and
 * recordAdapter. Each request goes through OrderModel, and in the summary and record requests both
 * success and failure feed one private setter, so on failure the labels show zeros and the page
 * counts as empty. Record paging uses a fixed page size, and page 0 replaces the list instead of
 * appending. The two detail calls show a loading dialog, dismiss it in finish, and change the
 * chosen row only when the request succeeds.
 */
package com.telrelin.retailer.view.presenter;

import android.text.Html;

import androidx.core.content.ContextCompat;

import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.RefuseBillVo;
import com.telrelin.base.bean.SaleBillVo;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.OrderDataVo;
import com.telrelin.retailer.bean.ProductStore;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.fragment.PurchaseStatisticsOrderFragment;
import com.telrelin.retailer.view.model.OrderModel;

import java.util.List;

public class PurchaseStatisticsOrderPresenter extends BasePresenter {

    private final PurchaseStatisticsOrderFragment mView;
    private final OrderModel orderModel;
    /**
     * Used both as the requested page size and as the threshold that decides whether more pages
     * may exist.
     */
    private final int pageSize = 20;

    public PurchaseStatisticsOrderPresenter(PurchaseStatisticsOrderFragment view) {
        super(view);
        this.mView = view;
        orderModel = new OrderModel();
    }

    /**
     * The time value is forwarded unchanged to the model, and the result only updates the four
     * summary labels.
     */
    public void selectOrderStatisticsData(int time) {
        orderModel.selectPurchaseOrderStatisticsData(time, new ResponseCallback<BaseData<OrderDataVo>>() {
            @Override
            public void success(BaseData<OrderDataVo> data) {
                setOrderStatisticsData(data.getData());
            }

            @Override
            public void failed(BaseData<OrderDataVo> data) {
                super.failed(data);
                // Passing null resets every label to zero instead of leaving the previous period's
                // figures on screen.
                setOrderStatisticsData(null);
            }

            private void setOrderStatisticsData(OrderDataVo data) {
                float buyTotal = 0f;
                int count = 0;
                float refuseTotal = 0f;
                float realTotal = 0f;
                // For example, with buy 500.0 and refuse 120.0 the real total becomes 380.0; with
                // null data all four values stay at their zero defaults.
                if (data != null) {
                    count = data.getCount();
                    buyTotal = data.getBuy();
                    refuseTotal = data.getRefuse();
                    // 实订金额 = 订货金额 - 退货金额
                    realTotal = buyTotal - refuseTotal;
                }
                // The resolved colour resource int is concatenated into the font tag, so the count
                // and amounts are coloured while the caption keeps the label's own colour.
                mView.binding.orderCount.setText(Html.fromHtml("订单数量：<font color='" + ContextCompat.getColor(mView.mActivity, R.color.colorPrimary) + "'>" + count + "笔</font>", Html.FROM_HTML_MODE_LEGACY));
                mView.binding.realPayTotal.setText(Html.fromHtml("实订：<font color='" + ContextCompat.getColor(mView.mActivity, R.color.colorPrimary) + "'>" + StringUtils.decimalFormat(realTotal, true) + "</font>", Html.FROM_HTML_MODE_LEGACY));
                mView.binding.payTotal.setText(Html.fromHtml("订货：<font color='" + ContextCompat.getColor(mView.mActivity, R.color.color_666666) + "'>" + StringUtils.decimalFormat(buyTotal, true) + "</font>", Html.FROM_HTML_MODE_LEGACY));
                mView.binding.returnTotal.setText(Html.fromHtml("退货：<font color='" + ContextCompat.getColor(mView.mActivity, R.color.color_666666) + "'>" + StringUtils.decimalFormat(refuseTotal, true) + "</font>", Html.FROM_HTML_MODE_LEGACY));
            }
        });
    }

    /**
     * No dialog is shown here, but finish still dismisses one, so a dialog opened by the caller is
     * closed when the page arrives or fails.
     */
    public void selectOrderStatisticsRecord(int pageNo, int time) {
        orderModel.selectPurchaseOrderStatistics(pageNo, pageSize, time, new ResponseCallback<BaseData<List<ProductStore>>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<List<ProductStore>> data) {
                setOrderStatisticsRecordData(data.getData());
            }

            @Override
            public void failed(BaseData<List<ProductStore>> data) {
                super.failed(data);
                setOrderStatisticsRecordData(null);
            }

            private void setOrderStatisticsRecordData(List<ProductStore> list) {
                // A first-page request clears the rows already held, so a refresh replaces them;
                // any other page number appends.
                if (pageNo == 0) {
                    mView.recordAdapter.getData().clear();
                }
                int sum = 0;
                if (list != null) {
                    sum = list.size();
                    mView.recordAdapter.addData(list);
                }
                // A full page of 20 lets load-more ask for the next page; 7 rows, or a failure
                // (sum 0), marks the list as ended.
                if (sum < pageSize) {
                    mView.recordAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mView.recordAdapter.getLoadMoreModule().loadMoreComplete();
                }
                // The clear above works directly on the backing list, so a full refresh is needed
                // to redraw the removed rows.
                mView.recordAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * index must still point at the same adapter row when the response returns, because the bill
     * is stored on that row and then the row is expanded.
     */
    public void selectOrderDetail(int index, int id) {
        mView.showDialog();
        orderModel.selectOrderDetail(id, new ResponseCallback<BaseData<SaleBillVo>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<SaleBillVo> data) {
                mView.recordAdapter.getData().get(index).setSaleBillVo(data.getData());
                mView.recordAdapter.setExpand(index);
            }
        });
    }

    /**
     * Mirrors selectOrderDetail but stores a return bill on the row; on failure the row stays as
     * it was.
     */
    public void selectReturnOrderDetail(int index, int id) {
        mView.showDialog();
        orderModel.selectReturnOrderDetail(id, new ResponseCallback<BaseData<RefuseBillVo>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<RefuseBillVo> data) {
                mView.recordAdapter.getData().get(index).setRefuseBillVo(data.getData());
                mView.recordAdapter.setExpand(index);
            }
        });
    }
}
