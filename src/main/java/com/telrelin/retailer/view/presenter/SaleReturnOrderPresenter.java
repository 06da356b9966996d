/*
 * Loads a paged, optionally keyword-filtered list of return orders into the activity's adapter. A
 * loading dialog appears only for page 0 and is dismissed in finish(). Page 0 replaces the list
 * and later pages append to it. A page with fewer than 20 rows ends load-more. After every
 * response the empty view is set up with a button that opens SaleReturnActivity and closes this
 * screen.
 */
package com.telrelin.retailer.view.presenter;

import android.view.View;

import com.telrelin.base.bean.BaseData;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.UserRefuseBill;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.activity.SaleReturnActivity;
import com.telrelin.retailer.view.activity.SaleReturnOrderActivity;
import com.telrelin.retailer.view.model.ReturnOrderModel;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaleReturnOrderPresenter extends RBasePresenter {
    private final SaleReturnOrderActivity mView;

    private final ReturnOrderModel returnOrderModel;

    /**
     * Sent as pageSize and compared with the returned count to spot the last page.
     */
    private final int pageSize = 20;

    public SaleReturnOrderPresenter(SaleReturnOrderActivity mView) {
        super(mView);
        this.mView = mView;

        returnOrderModel = new ReturnOrderModel();
    }

    /**
     * 查询退货订单列表
     *
     * @param pageNo
     * @param keyword
     */
    public void selectReturnOrderList(int pageNo, String keyword) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("pageNo", String.valueOf(pageNo));
        paramMap.put("pageSize", String.valueOf(pageSize));
        // The keyword is sent only when StringUtils.isNoChars reports that it has characters.
        // Otherwise the list is unfiltered.
        if (!StringUtils.isNoChars(keyword)) {
            paramMap.put("keyword", keyword);
        }

        // Later pages load without the dialog, but finish() still calls dismiss on every response.
        if (pageNo == 0) {
            mView.showDialog();
        }
        returnOrderModel.selectReturnOrderList(paramMap, new ResponseCallback<BaseData<List<UserRefuseBill>>>() {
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

            private void setReturnOrderListData(List<UserRefuseBill> list) {
                // Page 0 clears old rows, so a new search or refresh is not mixed with earlier
                // results.
                if (pageNo == 0) {
                    mView.returnOrderAdapter.getData().clear();
                }

                int size = 0;
                if (list != null) {
                    size = list.size();
                    mView.returnOrderAdapter.addData(list);
                }
                // Load-more is first marked complete and then ended if the page is short. Example:
                // 20 rows leaves loading open. 5 rows, or a failure counted as 0, ends it.
                mView.returnOrderAdapter.getLoadMoreModule().loadMoreComplete();

                if (size < pageSize) {
                    mView.returnOrderAdapter.getLoadMoreModule().loadMoreEnd();
                }
                // Set up again after every response. Its button opens the return-order creation
                // screen and finishes this list.
                mView.showEmptyView(mView.returnOrderAdapter, R.mipmap.ic_order_empty, "您还没有相关退货订单", null, "去开单", new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        mView.launchActivity(SaleReturnActivity.class);
                        mView.finish();
                    }
                });
                mView.returnOrderAdapter.notifyDataSetChanged();
            }
        });
    }
}
