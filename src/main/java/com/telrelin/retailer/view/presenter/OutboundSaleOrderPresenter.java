/*
 * Fetches one page of sale bills through SaleOrderModel and merges it into the sale list
 * fragment's adapter. pageNo and pageSize are read from the request map: page 0 clears existing
 * rows and other pages append. A failure is treated as an empty page, which stops further
 * load-more.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.bean.BaseData;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.UserSaleBill;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.fragment.OutboundSaleOrderFragment;
import com.telrelin.retailer.view.model.SaleOrderModel;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;

import java.util.List;
import java.util.Map;

public class OutboundSaleOrderPresenter extends RBasePresenter {
    private final OutboundSaleOrderFragment mView;
    private final SaleOrderModel saleOrderModel;

    public OutboundSaleOrderPresenter(OutboundSaleOrderFragment view) {
        super(view);
        mView = view;
        saleOrderModel = new SaleOrderModel();
    }

    public void selectSaleOrderList(Map<String, String> params) {
        // parseInt throws on a missing or non-numeric entry, so callers must put both keys in the
        // map as integer strings.
        int pageNo = Integer.parseInt(params.get("pageNo"));
        int pageSize = Integer.parseInt(params.get("pageSize"));
        saleOrderModel.selectSaleOrderList(params, new ResponseCallback<BaseData<List<UserSaleBill>>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<List<UserSaleBill>> body) {
                setReturnOrderListData(body.getData());
            }

            @Override
            public void failed(BaseData<List<UserSaleBill>> body) {
                super.failed(body);
                setReturnOrderListData(null);
            }

            private void setReturnOrderListData(List<UserSaleBill> saleBillList) {
                // Clearing only on page 0 lets pull-to-refresh replace the list while later pages
                // keep accumulating.
                if (pageNo == 0) {
                    mView.saleOrderAdapter.getData().clear();
                }
                int size = 0;
                if (saleBillList != null) {
                    // A null list, from failure or empty data, leaves size at 0 and adds nothing.
                    size = saleBillList.size();
                    mView.saleOrderAdapter.addData(saleBillList);
                }
                mView.saleOrderAdapter.getLoadMoreModule().loadMoreComplete();
                // Fewer rows than requested ends paging. For example, pageSize 20 with 20 rows
                // returned keeps load-more open, while 19 rows closes it.
                if (size < pageSize) {
                    mView.saleOrderAdapter.getLoadMoreModule().loadMoreEnd();
                }
                // Set on every response, so the placeholder is ready whenever the adapter ends up
                // empty.
                mView.showEmptyView(mView.saleOrderAdapter, R.mipmap.ic_order_empty, "您还没有相关退货订单", null, null, null);
                mView.saleOrderAdapter.notifyDataSetChanged();
            }
        });

    }
}
