/*
 * Loads one page of return orders into ReturnOrderActivity's list. selectReturnOrder asks
 * OrderModel for page pageNo with pageSize entries, and both success and failure go into
 * setOrderListData, with failure passing null. Page 0 replaces the list and later pages append to
 * it. A page shorter than pageSize marks load-more as ended.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.RefuseBillVo;
import com.telrelin.retailer.R;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.activity.ReturnOrderActivity;
import com.telrelin.retailer.view.model.OrderModel;

import java.util.List;

/**
 * @Description 退货单
 */
public class ReturnOrderPresenter extends BasePresenter {

    private final ReturnOrderActivity mView;
    private final OrderModel orderModel;
    /**
     * Used both as the requested page size and as the threshold for deciding that no more pages
     * exist.
     */
    private final int pageSize = 20;

    public ReturnOrderPresenter(ReturnOrderActivity view) {
        super(view);
        this.mView = view;
        this.orderModel = new OrderModel();
    }

    public void selectReturnOrder(int pageNo) {
        orderModel.selectReturnOrder(pageNo, pageSize, new ResponseCallback<BaseData<List<RefuseBillVo>>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<List<RefuseBillVo>> baseData) {
                setOrderListData(baseData.getData());
            }

            @Override
            public void failed(BaseData<List<RefuseBillVo>> baseData) {
                super.failed(baseData);
                setOrderListData(null);
            }

            private void setOrderListData(List<RefuseBillVo> refuseBillVoList) {
                // Page 0 means a first load or a refresh, so the old rows are dropped before
                // adding.
                if (pageNo == 0) {
                    mView.orderAdapter.getData().clear();
                }
                int count = 0;
                if (refuseBillVoList != null) {
                    count = refuseBillVoList.size();
                    mView.orderAdapter.addData(refuseBillVoList);
                }
                // For example, 20 rows call loadMoreComplete so the next page can be requested. 7
                // rows, or a failure where count stays 0, call loadMoreEnd.
                if (count < pageSize) {
                    mView.orderAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mView.orderAdapter.getLoadMoreModule().loadMoreComplete();
                }
                // Passed the order-empty icon and message on every response, after the adapter
                // holds its new data.
                mView.showEmptyView(mView.orderAdapter, R.mipmap.ic_order_empty, "您还没有相关订单", null, null, null);
                mView.orderAdapter.notifyDataSetChanged();
            }
        });
    }
}
