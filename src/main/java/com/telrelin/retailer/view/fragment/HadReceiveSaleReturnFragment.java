/*
 * Shows a paged list of received sale-return bills, filtered by an optional keyword and date
 * range, and opens a bill's detail on tap. Pull-to-refresh, the first loadData and a
 * refresh-order-list event from EventBus all restart at page 0. Load-more fetches the next page of
 * 20 with the same filter. setKeyword only stores the filter, which takes effect on the next
 * request.
 */
package com.telrelin.retailer.view.fragment;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.base.BaseFragment;
import com.telrelin.base.databinding.SwipeRefreshRecyclerViewPageBinding;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.UserRefuseBill;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.view.activity.HadReceiveOrderDetailActivity;
import com.telrelin.retailer.view.adapter.HadReceiveSaleReturnAdapter;
import com.telrelin.retailer.view.presenter.HadReceiveSaleReturnPresenter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HadReceiveSaleReturnFragment extends BaseFragment<SwipeRefreshRecyclerViewPageBinding, HadReceiveSaleReturnPresenter> {

    private String startDate;
    private String endDate;
    private int pageNo;
    public HadReceiveSaleReturnAdapter returnOrderAdapter;
    private CharSequence keyword;

    @Override
    public HadReceiveSaleReturnPresenter getPresenter() {
        return new HadReceiveSaleReturnPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        binding.refreshLayout.setBackgroundResource(R.color.color_f3f3f3);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        returnOrderAdapter = new HadReceiveSaleReturnAdapter();
        // Load-more reuses the stored keyword and dates; only the page index changes.
        returnOrderAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            selectReturnOrderList();
        });
        returnOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserRefuseBill refuseBill = returnOrderAdapter.getData().get(position);
            HadReceiveOrderDetailActivity.goIntent(mActivity, 2, refuseBill.getId());
        });
        binding.recyclerView.setAdapter(returnOrderAdapter);
        SpacesItemDecoration decoration = new SpacesItemDecoration.Builder(mActivity)
                .color(ContextCompat.getColor(mActivity, R.color.color_dddddd))
                .thickness(DisplayUtils.dp2px(0.7f))
                .build();
        binding.recyclerView.addItemDecoration(decoration);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Because the subscription is sticky, a refresh event already posted before this
        // registration is delivered at once and runs another refresh.
        EventBus.getDefault().register(this);
        onRefresh();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Besides what the base class closes, the swipe spinner is stopped so it does not keep
        // turning after a pull-to-refresh request ends.
        binding.refreshLayout.setRefreshing(false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName event) {
        // Any other event name is ignored.
        if (event == EventName.EVENT_REFRESH_ORDER_LIST) {
            onRefresh();
        }
    }

    private void onRefresh() {
        pageNo = 0;
        selectReturnOrderList();
    }

    private void selectReturnOrderList() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", "20");
        // The keyword is sent only when StringUtils.isNoChars reports it has content.
        if (!StringUtils.isNoChars(keyword)) {
            params.put("keyword", keyword.toString());
        }

        // Dates are sent only as a pair, and each day string is widened to a full day: the start
        // gets " 00:00:00" appended and the end " 23:59:59", so equal start and end cover that
        // whole day.
        if (!StringUtils.isNoChars(startDate) && !StringUtils.isNoChars(endDate)) {
            params.put("startDate", startDate + " 00:00:00");
            params.put("endDate", endDate + " 23:59:59");
        }

        mPresenter.selectReturnOrderList(params);
    }

    /**
     * No request is made here; the new values apply at the next refresh, page load or refresh
     * event.
     */
    public void setKeyword(CharSequence keyword, String startDate, String endDate) {
        this.keyword = keyword;
        this.startDate = startDate;
        this.endDate = endDate;
    }
}
