/*
 * Loads one page of sale-return orders for the received-returns fragment, appending rows to its
 * adapter and driving the load-more footer. Paging values come from the caller's query map, which
 * is also what the model receives for the request.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.BaseData;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.UserRefuseBill;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.fragment.HadReceiveSaleReturnFragment;
import com.telrelin.retailer.view.model.ReturnOrderModel;

import java.util.List;
import java.util.Map;

public class HadReceiveSaleReturnPresenter extends BasePresenter {
    private final HadReceiveSaleReturnFragment mView;
    private final ReturnOrderModel returnOrderModel;

    public HadReceiveSaleReturnPresenter(HadReceiveSaleReturnFragment mContext) {
        super(mContext);
        mView = mContext;
        returnOrderModel = new ReturnOrderModel();
    }

    public void selectReturnOrderList(Map<String, String> map) {
        // pageNo and pageSize must be present as decimal strings, or parseInt throws. They are
        // read before the request so the callback can compare against them.
        int pageNo = Integer.parseInt(map.get("pageNo"));
        int pageSize = Integer.parseInt(map.get("pageSize"));
        returnOrderModel.selectReturnOrderList(map, new ResponseCallback<BaseData<List<UserRefuseBill>>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<List<UserRefuseBill>> data) {
                setReturnOrderListData(data.getData());
            }

            @Override
            public void failed(BaseData<List<UserRefuseBill>> data) {
                super.failed(data);
                setReturnOrderListData(null);
            }

            private void setReturnOrderListData(List<UserRefuseBill> data) {
                // Page 0 replaces the list; later pages append to it.
                if (pageNo == 0) {
                    mView.returnOrderAdapter.getData().clear();
                }

                int size = 0;
                if (data != null) {
                    size = data.size();
                    mView.returnOrderAdapter.addData(data);
                }
                // Marks this load done first, then ends load-more when fewer rows than pageSize
                // came back. For example, a pageSize of 10 with 10 rows keeps paging on, while a
                // failure, treated as zero rows, ends it.
                mView.returnOrderAdapter.getLoadMoreModule().loadMoreComplete();
                if (size < pageSize) {
                    mView.returnOrderAdapter.getLoadMoreModule().loadMoreEnd();
                }

                mView.showEmptyView(mView.returnOrderAdapter, R.mipmap.ic_order_empty, "您还没有相关退货订单", null, null, null);
                mView.returnOrderAdapter.notifyDataSetChanged();
            }
        });
    }
}
