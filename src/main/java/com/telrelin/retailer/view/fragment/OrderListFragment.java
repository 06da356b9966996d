/*
 * Shows sale orders as a paged, pull-to-refresh list filtered by an optional status, keyword and
 * date range, and routes taps to one of three detail screens by order status. Refresh, load-more
 * and EventBus refresh events all end in selectOrderList. That method builds the request map from
 * pageNo and the filter fields and hands it to the presenter. Filters set through setKeyword take
 * effect only on the next request, so callers must trigger a refresh afterwards. EventBus
 * registration happens in loadData, which must run before refresh events can reach this fragment.
 */
package com.telrelin.retailer.view.fragment;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.base.BaseFragment;
import com.telrelin.base.bean.SaleBillVo;
import com.telrelin.base.databinding.SwipeRefreshRecyclerViewPageBinding;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.adapter.OrderAdapter;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.retailer.R;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.view.activity.HadReceiveOrderDetailActivity;
import com.telrelin.retailer.view.activity.OrderDetailActivity;
import com.telrelin.retailer.view.activity.WaitReceiveOrderDetailActivity;
import com.telrelin.retailer.view.presenter.OrderListPresenter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListFragment extends BaseFragment<SwipeRefreshRecyclerViewPageBinding, OrderListPresenter> {

    private static final String EXTRA_STATUS = "extra_status";

    public OrderAdapter orderAdapter;
    /**
     * 99 means no status filter. It is the default here and in getIntentData, and selectOrderList
     * omits the status parameter for it.
     */
    private int status = 99;
    /**
     * Zero-based page index; onRefresh resets it and load-more increments it before each request.
     */
    private int pageNo;

    private CharSequence keyword;
    private String startDate;
    private String endDate;

    public static OrderListFragment newInstance(int status) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public OrderListPresenter getPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    public boolean getIntentData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            status = savedInstanceState.getInt(EXTRA_STATUS, 99);
        }
        return super.getIntentData(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        binding.refreshLayout.setBackgroundResource(R.color.color_f3f3f3);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        orderAdapter = new OrderAdapter();
        orderAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            selectOrderList();
        });
        orderAdapter.setOnItemClickListener((adapter, view, position) -> {
            SaleBillVo entity = orderAdapter.getData().get(position);
            // Status 2 and status 3 each have their own detail screen; every other status falls
            // back to OrderDetailActivity.
            switch (entity.getStatus()) {
                case 2:
                    WaitReceiveOrderDetailActivity.goIntent(mActivity, entity.getId());
                    break;
                case 3:
                    HadReceiveOrderDetailActivity.goIntent(mActivity, 1, entity.getId());
                    break;
                default:
                    OrderDetailActivity.goIntent(mActivity, entity.getId());
                    break;
            }
        });
        binding.recyclerView.setAdapter(orderAdapter);
        binding.recyclerView.addItemDecoration(new SpacesItemDecoration.Builder(mActivity)
                .color(ContextCompat.getColor(mActivity, R.color.color_dddddd))
                .thickness(DisplayUtils.dp2px(0.7f))
                .build());
    }

    @Override
    public void loadData() {
        super.loadData();
        // Registered before the first request. Because the subscription is sticky, a refresh event
        // posted before this point is delivered during registration.
        EventBus.getDefault().register(this);

        onRefresh();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        binding.refreshLayout.setRefreshing(false);
    }

    /**
     * Delivered on the main thread; any EventName other than EVENT_REFRESH_ORDER_LIST is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName eventName) {
        if (eventName == EventName.EVENT_REFRESH_ORDER_LIST) {
            onRefresh();
        }
    }

    private void onRefresh() {
        pageNo = 0;
        selectOrderList();
    }

    private void selectOrderList() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        // Page size is fixed at 20 for every request.
        params.put("pageSize", String.valueOf(20));
        if (status != 99) {
            params.put("status", String.valueOf(status));
        }
        if (!StringUtils.isNoChars(keyword)) {
            params.put("keyword", keyword.toString());
        }
        // The range is sent only when both ends are non-empty, and it is widened to whole days: a
        // startDate of D becomes "D 00:00:00" and an endDate of E becomes "E 23:59:59".
        if (!StringUtils.isNoChars(startDate) && !StringUtils.isNoChars(endDate)) {
            params.put("startDate", startDate + " 00:00:00");
            params.put("endDate", endDate + " 23:59:59");
        }
        mPresenter.selectOrderList(params);
    }

    /**
     * Changes only the keyword, and previously set dates stay in effect. No request is sent here.
     */
    public void setKeyword(CharSequence keyword) {
        this.keyword = keyword;
    }

    public void setKeyword(CharSequence keyword, String startDate, String endDate) {
        this.keyword = keyword;
        this.startDate = startDate;
        this.endDate = endDate;
    }
}
