/*
 * Shows purchase return bills as a paged, pull-to-refresh list and opens the outbound detail
 * screen for a tapped bill. Every request carries status 1, plus an optional keyword and date
 * range. Pull-to-refresh, load-more and the EVENT_REFRESH_ORDER_LIST EventBus event all lead to
 * selectReturnOrderList, which reads pageNo and the filter fields at call time. setKeyword only
 * stores filters, so a refresh must follow for them to apply.
 */
package com.telrelin.retailer.view.fragment;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.base.BaseFragment;
import com.telrelin.base.bean.RefuseBillVo;
import com.telrelin.base.databinding.SwipeRefreshRecyclerViewPageBinding;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.retailer.R;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.view.activity.OutboundOrderDetailActivity;
import com.telrelin.retailer.view.adapter.OutboundPurchaseReturnOrderAdapter;
import com.telrelin.retailer.view.presenter.OutboundPurchaseReturnOrderPresenter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OutboundPurchaseReturnOrderFragment extends BaseFragment<SwipeRefreshRecyclerViewPageBinding, OutboundPurchaseReturnOrderPresenter> {

    public OutboundPurchaseReturnOrderAdapter purchaseReturnOrderAdapter;
    /**
     * Zero-based page index; onRefresh sets it to 0 and load-more increments it before requesting
     * the next page.
     */
    private int pageNo;

    private CharSequence keyword;
    private String startDate;
    private String endDate;

    @Override
    public OutboundPurchaseReturnOrderPresenter getPresenter() {
        return new OutboundPurchaseReturnOrderPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        binding.refreshLayout.setBackgroundResource(R.color.color_f3f3f3);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        purchaseReturnOrderAdapter = new OutboundPurchaseReturnOrderAdapter();
        purchaseReturnOrderAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            selectReturnOrderList();
        });
        purchaseReturnOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            RefuseBillVo entity = purchaseReturnOrderAdapter.getData().get(position);
            // Passes 1 as the first argument along with the bill id; OutboundSaleOrderFragment
            // passes 2 to the same screen.
            OutboundOrderDetailActivity.goIntent(mActivity, 1, entity.getId());
        });
        binding.recyclerView.setAdapter(purchaseReturnOrderAdapter);
        binding.recyclerView.addItemDecoration(new SpacesItemDecoration.Builder(mActivity)
                .color(ContextCompat.getColor(mActivity, R.color.color_dddddd))
                .thickness(DisplayUtils.dp2px(0.7f))
                .build());
    }

    @Override
    public void loadData() {
        super.loadData();
        // Registration comes before the first load. Because the subscription is sticky, a refresh
        // event posted earlier is delivered at registration.
        EventBus.getDefault().register(this);
        onRefresh();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        binding.refreshLayout.setRefreshing(false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName eventName) {
        // The order list, purchase return and sale order fragments all subscribe to this same
        // event, so one post reloads each registered list.
        if (eventName == EventName.EVENT_REFRESH_ORDER_LIST) {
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
        params.put("pageSize", String.valueOf(20));
        // Status is fixed at 1 for this list, unlike the order list, where it comes from the
        // fragment argument.
        params.put("status", "1");
        if (!StringUtils.isNoChars(keyword)) {
            params.put("keyword", keyword.toString());
        }
        // Dates are sent only as a pair and expanded to cover whole days: the start gets 00:00:00
        // and the end gets 23:59:59.
        if (!StringUtils.isNoChars(startDate) && !StringUtils.isNoChars(endDate)) {
            params.put("startDate", startDate + " 00:00:00");
            params.put("endDate", endDate + " 23:59:59");
        }
        mPresenter.selectPurchaseReturnOrderList(params);
    }

    /**
     * Replaces all three filters at once. selectReturnOrderList leaves out any keyword or date
     * that StringUtils.isNoChars reports as having no characters.
     */
    public void setKeyword(CharSequence keyword, String startDate, String endDate) {
        this.keyword = keyword;
        this.startDate = startDate;
        this.endDate = endDate;
    }
}
