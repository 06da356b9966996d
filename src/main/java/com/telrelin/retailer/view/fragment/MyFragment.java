/*
 * Builds the personal page as four 4-column grids of function tiles (sale, purchase, store,
 * general), plus header views whose clicks pass through a fast-click guard. Each tile is routed by
 * its display name to an activity, an EventBus post or a presenter lookup. Pull to refresh posts a
 * forced user-info event and reloads user info, unread messages, the cart and the yearly sales
 * figures, and loadData registers for EventBus before running that same reload. Sticky EventName
 * events, handled on the main thread, trigger only the reloads that match them. Scrolling fades in
 * a status bar overlay.
 */
package com.telrelin.retailer.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.telrelin.base.base.BaseFragment;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.MyFunction;
import com.telrelin.retailer.databinding.MyFragmentBinding;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.view.activity.AboutUsActivity;
import com.telrelin.retailer.view.activity.CollectionActivity;
import com.telrelin.retailer.view.activity.CustomerActivity;
import com.telrelin.retailer.view.activity.CustomerCreateActivity;
import com.telrelin.retailer.view.activity.FeedbackRecordActivity;
import com.telrelin.retailer.view.activity.HadReceiveOrderActivity;
import com.telrelin.retailer.view.activity.IntegralActivity;
import com.telrelin.retailer.view.activity.MessageActivity;
import com.telrelin.retailer.view.activity.NewsActivity;
import com.telrelin.retailer.view.activity.OrderActivity;
import com.telrelin.retailer.view.activity.OutboundOrderActivity;
import com.telrelin.retailer.view.activity.PrinterActivity;
import com.telrelin.retailer.view.activity.PurchaseStatisticsActivity;
import com.telrelin.retailer.view.activity.RechargeActivity;
import com.telrelin.retailer.view.activity.ReturnOrderActivity;
import com.telrelin.retailer.view.activity.SaleOrderActivity;
import com.telrelin.retailer.view.activity.SaleRebateActivity;
import com.telrelin.retailer.view.activity.SaleReturnActivity;
import com.telrelin.retailer.view.activity.SaleReturnOrderActivity;
import com.telrelin.retailer.view.activity.SaleStatsActivity;
import com.telrelin.retailer.view.activity.SettingActivity;
import com.telrelin.retailer.view.activity.ShopCarActivity;
import com.telrelin.retailer.view.activity.StockActivity;
import com.telrelin.retailer.view.activity.StockRecordActivity;
import com.telrelin.retailer.view.activity.TransactionRecordActivity;
import com.telrelin.retailer.view.activity.TransactionStatisticsActivity;
import com.telrelin.retailer.view.activity.UserinfoFunctionActivity;
import com.telrelin.retailer.view.activity.WaitReceiveOrderActivity;
import com.telrelin.retailer.view.adapter.MyFunctionAdapter;
import com.telrelin.retailer.view.presenter.MyPresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的页面
 */
public class MyFragment extends BaseFragment<MyFragmentBinding, MyPresenter> {
    /**
     * 采购功能适配器
     */
    public MyFunctionAdapter purchaseFunctionAdapter;
    /**
     * 店铺功能适配器
     */
    public MyFunctionAdapter storeFunctionAdapter;

    @Override
    public MyPresenter getPresenter() {
        return new MyPresenter(this);
    }

    @Override
    public void initTitle() {
        super.initTitle();
        // Sizes the status bar placeholder views to the device's status bar height, so the content
        // and the overlay begin below it.
        ImmersionBar.setStatusBarView(this, binding.statusBar, binding.outStatusBar);
    }

    @Override
    public void initView() {
        super.initView();

        int topHeight = ImmersionBar.getStatusBarHeight(this);
        // The spinner travels from just under the status bar down by dp_50; with a 72 px status
        // bar and a dp_50 of 150 px it moves from 72 to 222.
        int loadTop = (int) (topHeight + getResources().getDimension(R.dimen.dp_50));
        binding.refreshLayout.setProgressViewOffset(false, topHeight, loadTop);
        binding.refreshLayout.setOnRefreshListener(() -> {
            // This fragment's onEvent has no case for the forced user-info event, so only other
            // subscribers react to it; the local reload comes from onRefresh.
            EventBus.getDefault().post(EventName.EVENT_REFRESH_USERINFO_FORCE);
            onRefresh();
        });

        // 状态栏背景透明度渐变
        float statusBarHeight = ImmersionBar.getStatusBarHeight(MyFragment.this);
        // The cast picks View.OnScrollChangeListener as the lambda's target type.
        binding.scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Opacity grows with scroll distance measured in status bar heights; with a 60 px bar,
            // scrollY 30 gives 0.5, and scrollY 120 gives 2, which is capped to 1.
            float alpha = scrollY / statusBarHeight;
            // 透明度最大为1
            alpha = (alpha > 1) ? 1 : alpha;
            binding.outStatusBar.setAlpha(alpha);
        });

        // 销售功能
        binding.saleFunctionRv.setLayoutManager(new GridLayoutManager(requireActivity(), 4));
        MyFunctionAdapter saleFunctionAdapter = new MyFunctionAdapter();
        saleFunctionAdapter.addData(getSaleFunctionData());
        saleFunctionAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Routing matches on the display name, so each case string must equal the text in
            // getSaleFunctionData exactly, and a name with no case does nothing.
            String name = saleFunctionAdapter.getData().get(position).getName();
            switch (name) {
                case "销售开单":
                    // Posts an event instead of opening an activity, leaving the fragment switch
                    // to whichever subscriber handles it.
                    EventBus.getDefault().post(EventName.EVENT_SHOW_PLACE_ORDER_FRAGMENT);
                    break;
                case "销售单列表":
                    startActivity(SaleOrderActivity.class);
                    break;
                case "销售退货":
                    startActivity(SaleReturnActivity.class);
                    break;
                case "退货单列表":
                    startActivity(SaleReturnOrderActivity.class);
                    break;
                case "销售统计":
                    // Reuses the header view's click, so this tile reaches SaleStatsActivity
                    // through onClick and is subject to the same fast-click guard.
                    binding.yearSaleView.performClick();
                    break;
                case "客户管理":
                    startActivity(CustomerActivity.class);
                    break;
                case "新增客户":
                    startActivity(CustomerCreateActivity.class);
                    break;
            }
        });
        binding.saleFunctionRv.setAdapter(saleFunctionAdapter);

        // 采购功能
        binding.purchaseFunctionRv.setLayoutManager(new GridLayoutManager(requireActivity(), 4));
        // Unlike the other grids, this adapter is given a dp_30 size, and it is kept in a field
        // instead of a local so that it can be reached after initView.
        purchaseFunctionAdapter = new MyFunctionAdapter((int) getResources().getDimension(R.dimen.dp_30));
        purchaseFunctionAdapter.addData(getPurchaseFunctionData());
        purchaseFunctionAdapter.setOnItemClickListener((adapter, view, position) -> {
            String name = purchaseFunctionAdapter.getData().get(position).getName();
            switch (name) {
                case "采购开单":
                    // Like the sale order tile, this switches pages through an EventBus post.
                    EventBus.getDefault().post(EventName.EVENT_SHOW_HOME_FRAGMENT);
                    break;
                case "进货单":
                    startActivity(ShopCarActivity.class);
                    break;
                case "采购单列表":
                    startActivity(OrderActivity.class);
                    break;
                case "采购退货单":
                    startActivity(ReturnOrderActivity.class);
                    break;
                case "进货统计":
                    startActivity(PurchaseStatisticsActivity.class);
                    break;
                case "往来对账":
                    startActivity(TransactionRecordActivity.class);
                    break;
                case "预付款":
                    startActivity(RechargeActivity.class);
                    break;
            }
        });
        binding.purchaseFunctionRv.setAdapter(purchaseFunctionAdapter);

        // 店铺功能
        binding.storeFunctionRv.setLayoutManager(new GridLayoutManager(requireActivity(), 4));
        // Kept in a field, like the purchase adapter, so the store grid can be reached after
        // initView.
        storeFunctionAdapter = new MyFunctionAdapter();
        storeFunctionAdapter.addData(getStoreFunctionData());
        storeFunctionAdapter.setOnItemClickListener((adapter, view, position) -> {
            String name = storeFunctionAdapter.getData().get(position).getName();
            switch (name) {
                case "库存查询":
                    startActivity(StockActivity.class);
                    break;
                case "库存流水":
                    startActivity(StockRecordActivity.class);
                    break;
                case "待入库":
                    startActivity(WaitReceiveOrderActivity.class);
                    break;
                case "已入库":
                    startActivity(HadReceiveOrderActivity.class);
                    break;
                case "已出库":
                    startActivity(OutboundOrderActivity.class);
                    break;
            }
        });
        binding.storeFunctionRv.setAdapter(storeFunctionAdapter);

        // 普通功能
        binding.functionRv.setLayoutManager(new GridLayoutManager(requireActivity(), 4));
        MyFunctionAdapter functionAdapter = new MyFunctionAdapter();
        functionAdapter.addData(getFunctionData());
        functionAdapter.setOnItemClickListener((adapter, view, position) -> {
            String functionName = functionAdapter.getData().get(position).getName();
            switch (functionName) {
                case "个人资料":
                    startActivity(UserinfoFunctionActivity.class);
                    break;
                case "我的收藏":
                    startActivity(CollectionActivity.class);
                    break;
                case "意见反馈":
                    startActivity(FeedbackRecordActivity.class);
                    break;
                case "关于我们":
                    startActivity(AboutUsActivity.class);
                    break;
                case "热点新闻":
                    startActivity(NewsActivity.class);
                    break;
                case "打印机":
                    startActivity(PrinterActivity.class);
                    break;
                case "联系客户经理":
                    // These two tiles ask the presenter for contact data instead of opening a
                    // screen directly.
                    mPresenter.selectCustomerManager();
                    break;
                case "联系客服":
                    mPresenter.selectCustomerService();
                    break;
            }
        });
        binding.functionRv.setAdapter(functionAdapter);

        // 点击事件
        binding.transaction.setOnClickListener(onClick);
        // All header views share one listener, which tells them apart by view id.
        binding.saleRebateView.setOnClickListener(onClick);
        binding.integralView.setOnClickListener(onClick);
        binding.settingView.setOnClickListener(onClick);
        binding.messageView.setOnClickListener(onClick);
        binding.yearSaleView.setOnClickListener(onClick);
    }

    /**
     * As a field initializer, this is created with the fragment, before initView assigns it to the
     * header views.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {
            switch (view.getId()) {
                case R.id.transaction://交易额
                    // billData is filled by the presenter; until a load has stored it, tapping the
                    // transaction view only shows a failure toast.
                    if (mPresenter.billData != null) {
                        TransactionStatisticsActivity.goIntent(mActivity, mPresenter.billData);
                    } else {
                        showToast("获取统计数据失败");
                    }
                    break;
                case R.id.saleRebateView://返点
                    startActivity(SaleRebateActivity.class);
                    break;
                case R.id.integralView://积分
                    startActivity(IntegralActivity.class);
                    break;
                case R.id.settingView://设置
                    startActivity(SettingActivity.class);
                    break;
                case R.id.messageView://消息
                    startActivity(MessageActivity.class);
                    break;
                case R.id.yearSaleView://销售统计
                    startActivity(SaleStatsActivity.class);
            }
        }
    };

    @Override
    public void loadData() {
        super.loadData();

        // Registering here means a sticky EventName posted earlier is delivered at once, before
        // the refresh below runs.
        EventBus.getDefault().register(this);
        onRefresh();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName name) {
        switch (name) {
            // Only user info is reloaded for this event; the forced variant is not handled in this
            // switch.
            case EVENT_REFRESH_USERINFO:
                mPresenter.selectUserinfo();
                break;
            case EVENT_REFRESH_ORDER_DATA:
            // Both order changes and sale stat changes reload the yearly sales and in-store count,
            // which share one presenter call.
            case EVENT_REFRESH_SALE_STATS:
                mPresenter.selectYearSaleStatsAndInStoreCount();
                break;
            case EVENT_REFRESH_MESSAGE_UNREAD:
                mPresenter.selectMessageUnreadCount();
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Called once loading ends, to clear the spinner that the pull gesture started.
        binding.refreshLayout.setRefreshing(false);
    }

    /**
     * Issues all four presenter loads one after another without waiting on each other, so each
     * part of the page updates as its own result arrives.
     */
    private void onRefresh() {
        mPresenter.selectUserinfo();
        mPresenter.selectMessageUnreadCount();
        mPresenter.selectShopCar();
        mPresenter.selectYearSaleStatsAndInStoreCount();
    }

    /**
     * 获取销售功能数据
     *
     * @return 销售功能数据
     */
    private List<MyFunction> getSaleFunctionData() {
        // List order sets the tile order in the grid, and each name here is the switch key used in
        // initView.
        List<MyFunction> list = new ArrayList<>();
        list.add(new MyFunction(R.mipmap.ic_my_sale_function1, "销售开单"));
        list.add(new MyFunction(R.mipmap.ic_my_sale_function2, "销售单列表"));
        list.add(new MyFunction(R.mipmap.ic_my_sale_function3, "销售退货"));
        list.add(new MyFunction(R.mipmap.ic_my_sale_function4, "退货单列表"));
        list.add(new MyFunction(R.mipmap.ic_my_sale_function5, "销售统计"));
        list.add(new MyFunction(R.mipmap.ic_my_sale_function6, "客户管理"));
        list.add(new MyFunction(R.mipmap.ic_my_sale_function7, "新增客户"));
        return list;
    }

    /**
     * 获取采购功能数据
     *
     * @return 采购功能数据
     */
    private List<MyFunction> getPurchaseFunctionData() {
        // Names must match the cases in the purchase click listener, or the tile does nothing.
        List<MyFunction> list = new ArrayList<>();
        list.add(new MyFunction(R.mipmap.ic_my_purchase_function1, "采购开单"));
        list.add(new MyFunction(R.mipmap.ic_my_purchase_function2, "进货单"));
        list.add(new MyFunction(R.mipmap.ic_my_purchase_function3, "采购单列表"));
        list.add(new MyFunction(R.mipmap.ic_my_purchase_function4, "采购退货单"));
        list.add(new MyFunction(R.mipmap.ic_my_purchase_function5, "进货统计"));
        list.add(new MyFunction(R.mipmap.ic_my_purchase_function6, "往来对账"));
        list.add(new MyFunction(R.mipmap.ic_my_purchase_function7, "预付款"));
        return list;
    }

    /**
     * 获取店铺功能数据
     *
     * @return 店铺功能数据
     */
    private List<MyFunction> getStoreFunctionData() {
        // Tile order here differs from the order of the switch cases, which is harmless because
        // routing goes by name, not by position.
        List<MyFunction> list = new ArrayList<>();
        list.add(new MyFunction(R.mipmap.ic_my_store_function1, "待入库"));
        list.add(new MyFunction(R.mipmap.ic_my_store_function2, "已入库"));
        list.add(new MyFunction(R.mipmap.ic_my_store_function3, "已出库"));
        list.add(new MyFunction(R.mipmap.ic_my_store_function4, "库存流水"));
        list.add(new MyFunction(R.mipmap.ic_my_store_function5, "库存查询"));
        return list;
    }

    /**
     * 获取普通功能数据
     *
     * @return 普通功能数据
     */
    private List<MyFunction> getFunctionData() {
        // Holds eight tiles, each with a matching case in the general click listener.
        List<MyFunction> list = new ArrayList<>();
        list.add(new MyFunction(R.mipmap.ic_my_userinfo, "个人资料"));
        list.add(new MyFunction(R.mipmap.ic_my_favorite, "我的收藏"));
        list.add(new MyFunction(R.mipmap.ic_my_feedback, "意见反馈"));
        list.add(new MyFunction(R.mipmap.ic_my_about_us, "关于我们"));
        list.add(new MyFunction(R.mipmap.ic_my_customer_manager, "联系客户经理"));
        list.add(new MyFunction(R.mipmap.ic_my_customer_service, "联系客服"));
        list.add(new MyFunction(R.mipmap.ic_my_hot_news, "热点新闻"));
        list.add(new MyFunction(R.mipmap.ic_my_printer, "打印机"));
        return list;
    }
}
