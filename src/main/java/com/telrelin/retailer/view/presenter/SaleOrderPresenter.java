/*
 * Loads pages of sale orders, optionally filtered by a keyword, into SaleOrderActivity's list.
 * selectSaleOrderList builds string parameters and shows a dialog only for page 0. Both success
 * and failure go into setSaleOrderListData, with failure passing null. Page 0 replaces the
 * adapter's contents, later pages append, and a short page ends load-more. The empty view offers a
 * button that closes this screen and posts an event asking for the place-order fragment.
 */
package com.telrelin.retailer.view.presenter;

import android.view.View;

import com.telrelin.base.bean.BaseData;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.UserSaleBill;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.activity.SaleOrderActivity;
import com.telrelin.retailer.view.model.SaleOrderModel;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SaleOrderPresenter extends RBasePresenter {

    private final SaleOrderActivity mView;
    private final SaleOrderModel saleOrderModel;
    /**
     * Sent as the page size and compared against the returned row count to detect the last page.
     */
    private final int pageSize = 20;

    public SaleOrderPresenter(SaleOrderActivity view) {
        super(view);
        this.mView = view;
        this.saleOrderModel = new SaleOrderModel();
    }

    public void selectSaleOrderList(int pageNo, String keyWords) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        // The keyword is sent only when StringUtils.isNoChars returns false for it; otherwise the
        // list is unfiltered.
        if (!StringUtils.isNoChars(keyWords)) {
            params.put("keyword", keyWords);
        }
        // Only the first page shows the dialog, so load-more while scrolling stays non-modal.
        // finish dismisses the dialog in every case.
        if (pageNo == 0) {
            mView.showDialog();
        }
        saleOrderModel.selectSaleOrderList(params, new ResponseCallback<BaseData<List<UserSaleBill>>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<List<UserSaleBill>> baseData) {
                setSaleOrderListData(baseData.getData());
            }

            @Override
            public void failed(BaseData<List<UserSaleBill>> baseData) {
                super.failed(baseData);
                setSaleOrderListData(null);
            }

            private void setSaleOrderListData(List<UserSaleBill> userSaleBillList) {
                if (pageNo == 0) {
                    mView.orderAdapter.getData().clear();
                }
                int count = 0;
                if (userSaleBillList != null) {
                    count = userSaleBillList.size();
                    mView.orderAdapter.addData(userSaleBillList);
                }
                // Load-more is first marked complete, then ended if the page was short. For
                // example, 20 rows leave it complete; 12 rows, or a failure with count 0, end it.
                mView.orderAdapter.getLoadMoreModule().loadMoreComplete();
                if (count < pageSize) {
                    mView.orderAdapter.getLoadMoreModule().loadMoreEnd();
                }
                // The empty view's button closes this activity and then posts
                // EVENT_SHOW_PLACE_ORDER_FRAGMENT, so a subscriber can show the order-placing
                // screen.
                mView.showEmptyView(mView.orderAdapter, R.mipmap.ic_order_empty, "您还没有相关销售订单", null, "去开单", new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View view) {
                        mView.finish();
                        EventBus.getDefault().post(EventName.EVENT_SHOW_PLACE_ORDER_FRAGMENT);
                    }
                });
                // A full redraw follows so that clearing and appending both show on screen.
                mView.orderAdapter.notifyDataSetChanged();
            }
        });
    }

}
