/*
 * Fetches one page of purchase-return bills through OrderModel and merges it into the list
 * fragment's adapter. Paging comes from the pageNo and pageSize entries of the request map: page 0
 * replaces the list and later pages append. A failed request is handled as an empty page, so
 * load-more ends.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.RefuseBillVo;
import com.telrelin.retailer.R;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.fragment.OutboundPurchaseReturnOrderFragment;
import com.telrelin.retailer.view.model.OrderModel;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;

import java.util.List;
import java.util.Map;

public class OutboundPurchaseReturnOrderPresenter extends RBasePresenter {
    private final OutboundPurchaseReturnOrderFragment mView;
    private final OrderModel orderModel;

    public OutboundPurchaseReturnOrderPresenter(OutboundPurchaseReturnOrderFragment view) {
        super(view);
        mView = view;
        orderModel = new OrderModel();
    }

    public void selectPurchaseReturnOrderList(Map<String, String> params) {
        // Both entries must be numeric strings. Integer.parseInt throws NumberFormatException on a
        // missing or non-numeric value before any request is sent.
        int pageNo = Integer.parseInt(params.get("pageNo"));
        int pageSize = Integer.parseInt(params.get("pageSize"));
        orderModel.selectReturnOrder(params, new ResponseCallback<BaseData<List<RefuseBillVo>>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<List<RefuseBillVo>> body) {
                setOrderListData(body.getData());
            }

            @Override
            public void failed(BaseData<List<RefuseBillVo>> body) {
                super.failed(body);
                setOrderListData(null);
            }

            private void setOrderListData(List<RefuseBillVo> orderList) {
                // Page 0 is treated as a refresh: old rows are cleared so the new page replaces
                // them instead of being appended.
                if (pageNo == 0) {
                    mView.purchaseReturnOrderAdapter.getData().clear();
                }
                int size = 0;
                if (orderList != null) {
                    size = orderList.size();
                    mView.purchaseReturnOrderAdapter.addData(orderList);
                }
                mView.purchaseReturnOrderAdapter.getLoadMoreModule().loadMoreComplete();
                // A short page means there is no more data. With pageSize 10, a page of 7 rows
                // ends load-more, and a null or failed result counts as 0 rows.
                if (size < pageSize) {
                    mView.purchaseReturnOrderAdapter.getLoadMoreModule().loadMoreEnd();
                }
                // The empty view is set up after every response, whether or not rows arrived.
                mView.showEmptyView(mView.purchaseReturnOrderAdapter, R.mipmap.ic_order_empty, "您还没有相关订单", null, null, null);
                mView.purchaseReturnOrderAdapter.notifyDataSetChanged();
            }
        });
    }
}
