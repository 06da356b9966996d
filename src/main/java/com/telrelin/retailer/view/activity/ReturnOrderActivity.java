/*
 * Lists return orders in a pull-to-refresh recycler with load-more paging and fetches them through
 * the presenter one page at a time. pageNo is the shared cursor: a refresh resets it to 0,
 * load-more increments it before each request, and loadData starts with a refresh. Tapping a row
 * opens the detail screen for that order's id.
 */
package com.telrelin.retailer.view.activity;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.databinding.SwipeRefreshRecyclerViewPageBinding;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.view.adapter.ReturnOrderAdapter;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.base.view.widget.toolbar.Toolbar;
import com.telrelin.retailer.R;
import com.telrelin.retailer.view.presenter.ReturnOrderPresenter;

public class ReturnOrderActivity extends BaseActivity<SwipeRefreshRecyclerViewPageBinding, ReturnOrderPresenter> {
    public ReturnOrderAdapter orderAdapter;
    /**
     * Zero-based index of the last requested page; a refresh asks for 0, then two load-more calls
     * ask for 1 and 2.
     */
    private int pageNo;

    @Override
    public ReturnOrderPresenter getPresenter() {
        return new ReturnOrderPresenter(this);
    }

    @Override
    public void initTitle() {
        new Toolbar.Builder(this).setTitle(getTitle().toString()).showBottomLine(View.VISIBLE).build();
    }

    @Override
    public void initView() {
        super.initView();

        binding.refreshLayout.setBackgroundResource(R.color.color_f3f3f3);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        orderAdapter = new ReturnOrderAdapter();
        orderAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            mPresenter.selectReturnOrder(pageNo);
        });
        orderAdapter.setOnItemClickListener((adapter, view, position) -> ReturnOrderDetailActivity.goIntent(ReturnOrderActivity.this, orderAdapter.getData().get(position).getId()));
        binding.recyclerView.setAdapter(orderAdapter);
        binding.recyclerView.addItemDecoration(new SpacesItemDecoration.Builder(mActivity).color(ContextCompat.getColor(mActivity, R.color.color_dddddd)).thickness(DisplayUtils.dp2px(0.7F)).build());
    }

    @Override
    public void loadData() {
        super.loadData();

        onRefresh();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stops the refresh spinner each time dismiss is called, in addition to what the base
        // dismiss does.
        binding.refreshLayout.setRefreshing(false);
    }

    private void onRefresh() {
        pageNo = 0;
        mPresenter.selectReturnOrder(pageNo);
    }
}
