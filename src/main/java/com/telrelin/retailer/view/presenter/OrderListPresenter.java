/*
 * Fetches one page of sales orders through OrderModel and merges it into OrderListFragment's
 * adapter, which drives the paging. The page number and size are read from the same params map
 * that is sent with the request. Page 0 replaces the adapter contents and later pages append. A
 * page shorter than the page size stops further loading, and a failed request is handled as an
 * empty page.
 */
package com.telrelin.retailer.view.presenter;

import android.view.View;

import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.SaleBillVo;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.retailer.R;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.fragment.OrderListFragment;
import com.telrelin.retailer.view.model.OrderModel;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderListPresenter extends BasePresenter {
    private final OrderListFragment mView;
    private final OrderModel orderModel;

    public OrderListPresenter(OrderListFragment fragment) {
        super(fragment);
        mView = fragment;
        orderModel = new OrderModel();
    }

    public void selectOrderList(Map<String, String> params) {
        // pageNo and pageSize must be present as decimal strings. Integer.parseInt throws
        // NumberFormatException if either is missing or not numeric.
        int pageNo = Integer.parseInt(params.get("pageNo"));
        int pageSize = Integer.parseInt(params.get("pageSize"));
        orderModel.selectOrderList(params, new ResponseCallback<BaseData<List<SaleBillVo>>>() {
            @Override
            public void finish() {
                // Dismissing in finish hides the loading indicator on every outcome the base
                // callback reports through finish.
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<List<SaleBillVo>> data) {
                setOrderListData(data.getData());
            }

            @Override
            public void failed(BaseData<List<SaleBillVo>> data) {
                super.failed(data);
                // A failure becomes a null list, so it counts as zero results and ends load-more.
                setOrderListData(null);
            }

            private void setOrderListData(List<SaleBillVo> list) {
                // Only the first page clears existing rows. Later pages keep them and append.
                if (pageNo == 0) {
                    mView.orderAdapter.getData().clear();
                }
                int length = 0;
                if (null != list) {
                    length = list.size();
                    mView.orderAdapter.addData(list);
                }
                mView.orderAdapter.getLoadMoreModule().loadMoreComplete();
                // A short page means no more data. For example, pageSize 20 with 12 results ends
                // loading, while exactly 20 allows another request.
                if (length < pageSize) {
                    mView.orderAdapter.getLoadMoreModule().loadMoreEnd();
                }
                // The empty view is configured on every response. Its text reads "you have no
                // related orders", and its button is labelled "quick order".
                mView.showEmptyView(mView.orderAdapter, R.mipmap.ic_order_empty, "您还没有相关订单", null, "快速订货", new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        // The button closes the hosting activity and then posts an event asking
                        // for the home fragment to be shown.
                        mView.requireActivity().finish();
                        EventBus.getDefault().post(EventName.EVENT_SHOW_HOME_FRAGMENT);
                    }
                });
                mView.orderAdapter.notifyDataSetChanged();
            }
        });
    }
}
