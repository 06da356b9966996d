/*
 * Shows the pushed products of one push type in a two-column staggered grid with pull-to-refresh
 * and load-more. The push type comes in through the newInstance arguments and is sent with every
 * page request. Refresh, the first load and EVENT_REFRESH_HOME_MAIN_PAGE_PRODUCT reset pageNo to
 * 0. Load-more raises pageNo before asking for the next page. Tapping an item opens the detail
 * page of the product inside the push.
 */
package com.telrelin.retailer.view.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrelin.base.base.BaseFragment;
import com.telrelin.base.databinding.SwipeRefreshRecyclerViewPageBinding;
import com.telrelin.base.view.itemDecoration.GridSpaceItemDecoration;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.ProductPush;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.view.activity.ProductDetailActivity;
import com.telrelin.retailer.view.adapter.HomeMainExpiredProductAdapter;
import com.telrelin.retailer.view.presenter.HomeMainExpiredProductPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页 推送商品（临期等）列表
 */
public class HomeMainExpiredProductFragment extends BaseFragment<SwipeRefreshRecyclerViewPageBinding, HomeMainExpiredProductPresenter> {
    /**
     * The arguments key shared by newInstance and getIntentData.
     */
    private static final String EXTRA_PUSH_TYPE = "extra_push_type";
    /**
     * Public, and reset to 0 by onRefresh.
     */
    public int pageNo;
    /**
     * A HomeMainExpiredProductAdapter of the pushes (ProductPush rows). Declared as the raw base
     * type because the presenter also names it in selectHotProduct, which adds plain products.
     */
    public BaseQuickAdapter productAdapter;
    /** 推送类型，原样传给接口的 type */
    private int pushType;

    /**
     * The push type has to be set through this factory, because getIntentData reads it back from
     * the arguments.
     */
    public static HomeMainExpiredProductFragment newInstance(int pushType) {
        HomeMainExpiredProductFragment fragment = new HomeMainExpiredProductFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_PUSH_TYPE, pushType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public HomeMainExpiredProductPresenter getPresenter() {
        return new HomeMainExpiredProductPresenter(this);
    }

    @Override
    public boolean getIntentData(Bundle bundle) {
        if (bundle != null) {
            // A null bundle, or a bundle without the key, leaves pushType at 0.
            pushType = bundle.getInt(EXTRA_PUSH_TYPE);
        }
        // The base result decides whether the fragment goes on to load.
        return super.getIntentData(bundle);
    }

    @Override
    public void initView() {
        super.initView();
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        // 加载布局
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        productAdapter = new HomeMainExpiredProductAdapter();
        // The row is cast to ProductPush, and the id of its nested product is what the detail page
        // receives.
        productAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProductPush push = (ProductPush) adapter.getData().get(position);
            ProductDetailActivity.goIntent(mActivity, push.getProduct().getId());
        });
        // pageNo is raised before the request, so the pages follow 0, 1, 2 after a refresh.
        productAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // 加载更多
            pageNo++;
            mPresenter.selectPushProduct(pushType, pageNo);
        });
        binding.recyclerView.setAdapter(productAdapter);
        // A 5dp gap between grid cells.
        int space = (int) getResources().getDimension(R.dimen.dp_5);
        binding.recyclerView.addItemDecoration(new GridSpaceItemDecoration(space));
    }

    @Override
    public void loadData() {
        super.loadData();
        // The subscriber is sticky, so registering also delivers a stored
        // EVENT_REFRESH_HOME_MAIN_PAGE_PRODUCT at once and refreshes a second time.
        EventBus.getDefault().register(this);
        onRefresh();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The refresh spinner stops together with the base dismiss.
        binding.refreshLayout.setRefreshing(false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName name) {
        if (name == EventName.EVENT_REFRESH_HOME_MAIN_PAGE_PRODUCT) {
            onRefresh();
        }
    }

    private void onRefresh() {
        pageNo = 0;
        // pushType is sent unchanged with page 0.
        mPresenter.selectPushProduct(pushType, pageNo);
    }
}
