/*
 * Shows one order's details for the id passed through goIntent, with a driver list, a product list
 * and a row of action buttons. getIntentData reads the id. initView sets up both lists and routes
 * every button to one shared click listener. loadData registers for events and asks
 * OrderDetailPresenter for the order. Cancel, confirm receive and customer service are handed to
 * the presenter, and buy again and apply return need the order field to be filled in first.
 */
package com.telrelin.retailer.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.bean.SaleBillVo;
import com.telrelin.base.bean.StoreOut;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.utils.IntentUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.adapter.OrderDriverAdapter;
import com.telrelin.base.view.adapter.OrderProductAdapter;
import com.telrelin.base.view.dialog.OperateConfirmDialog;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.base.view.popup.ImagePreviewPopup;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.OrderDetailActivityBinding;
import com.telrelin.retailer.event.EventRefreshOrderDetail;
import com.telrelin.retailer.utils.RParamsUtils;
import com.telrelin.retailer.view.presenter.OrderDetailPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailActivity extends BaseActivity<OrderDetailActivityBinding, OrderDetailPresenter> {

    /**
     * Intent key shared by goIntent and getIntentData.
     */
    private final static String EXTRA_ORDER_ID = "extra_order_id";

    public int orderId;

    public OrderDriverAdapter driverAdapter;
    public OrderProductAdapter productAdapter;
    /**
     * Read by the buy-again and apply-return buttons, which both do nothing while it is null.
     */
    public SaleBillVo order;

    /**
     * Entry point for this screen; the id travels as an int extra.
     */
    public static void goIntent(Context context , int orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        context.startActivity(intent);
    }

    @Override
    public OrderDetailPresenter getPresenter() {
        return new OrderDetailPresenter(this);
    }

    @Override
    public boolean getIntentData(Intent intent) {
        // getIntExtra falls back to 0 when the extra is missing, so 0 means "no order" and the
        // method returns false for it.
        orderId = intent.getIntExtra(EXTRA_ORDER_ID, 0);
        return orderId != 0;
    }

    @Override
    public void initView() {
        super.initView();
        binding.driverRv.setLayoutManager(new LinearLayoutManager(this));
        driverAdapter = new OrderDriverAdapter();
        // Only taps on a row's callPhone child are handled; position indexes the adapter's current
        // data to find that row's driver.
        driverAdapter.setOnItemChildClickListener((adapter , view , position) -> {
            if (view.getId() == R.id.callPhone) {
                // 拨打电话
                StoreOut storeOut = driverAdapter.getData().get(position);
                // Asks first, showing the driver's name and phone, and the call starts only after
                // the user confirms.
                OperateConfirmDialog.build(mActivity , "联系司机师傅" , (storeOut.getDriverName() + " " + storeOut.getDriverPhone()) , getString(R.string.cancel) , "拨打电话" , isConfirm -> {
                    if (isConfirm) {
                        IntentUtils.goCall(mActivity , storeOut.getDriverPhone());
                    }
                });
            }
        });
        binding.driverRv.setAdapter(driverAdapter);
        // Divider between driver rows, inset by the dp_15 dimension on both sides and 0.7dp thick.
        binding.driverRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .paddingStart((int) getResources().getDimension(R.dimen.dp_15))
                .paddingEnd((int) getResources().getDimension(R.dimen.dp_15))
                .thickness(DisplayUtils.dp2px(0.7F)).build());
        binding.orderProductRv.setLayoutManager(new LinearLayoutManager(this));
        productAdapter = new OrderProductAdapter();
        binding.orderProductRv.setAdapter(productAdapter);
        // Same divider style as the driver list, but lastLineVisible also draws it after the last
        // product.
        binding.orderProductRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .paddingStart((int) getResources().getDimension(R.dimen.dp_15))
                .paddingEnd((int) getResources().getDimension(R.dimen.dp_15))
                .thickness(DisplayUtils.dp2px(0.7F))
                .lastLineVisible(true)
                .build());
        // All the buttons share one listener that switches on the view id.
        binding.copy.setOnClickListener(onClick);
        binding.payImage.setOnClickListener(onClick);
        binding.buyAgain.setOnClickListener(onClick);
        binding.cancelOrder.setOnClickListener(onClick);
        binding.customerService.setOnClickListener(onClick);
        binding.applyReturn.setOnClickListener(onClick);
        binding.confirmReceive.setOnClickListener(onClick);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Because of sticky delivery, an EventRefreshOrderDetail posted earlier reaches this
        // screen as soon as it registers, on the main thread. If its id matches, the order is
        // queried a second time.
        EventBus.getDefault().register(this);
        mPresenter.selectOrderDetail(orderId);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshOrderDetailEvent(EventRefreshOrderDetail eventRefreshOrderDetail) {
        // Events for other orders are ignored, so a refresh for order 12 leaves a screen showing
        // order 15 unchanged.
        if (eventRefreshOrderDetail.getOrderId() == orderId) {
            mPresenter.selectOrderDetail(orderId);
        }
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {
            switch (view.getId()) {
                case R.id.copy: {
                    // Copies whatever text the number view shows at that moment.
                    StringUtils.copy(mActivity, binding.number.getText().toString());
                    showToast("复制成功");
                    break;
                }
                case R.id.payImage: {
                    // The image view's content description string is passed to the preview
                    // together with the view itself.
                    ImagePreviewPopup.show(mActivity, binding.payImage.getContentDescription().toString(), (ImageView) view);
                    break;
                }
                case R.id.customerService: {
                    mPresenter.selectCustomerService();
                    break;
                }
                case R.id.cancelOrder: {
                    // Cancelling and confirming receipt both go through a confirmation dialog, and
                    // the presenter is called only when the user confirms.
                    OperateConfirmDialog.build(mActivity, "确定取消订单？", "确认后不可恢复，订单将作废，在线支付的货款将原路退回", getString(R.string.cancel), getString(R.string.confirm), isConfirm -> {
                        if (isConfirm) {
                            mPresenter.cancelOrder(orderId);
                        }
                    });
                    break;
                }
                case R.id.confirmReceive: {
                    OperateConfirmDialog.build(mActivity, "确定入库？", "请确认货品清单及入库数量是否正确，操作后不可撤回", getString(R.string.cancel), getString(R.string.confirm), isConfirm -> {
                        if (isConfirm) {
                            mPresenter.confirmReceive(orderId);
                        }
                    });
                    break;
                }
                case R.id.buyAgain: {
                    if (order == null) {
                        return;
                    }
                    // Turns the order's product list into cart entries through RParamsUtils and
                    // opens PlaceOrderActivity with them.
                    PlaceOrderActivity.goIntent(mActivity, RParamsUtils.getShopCarListByOrderDetail(order.getProductList()));
                    break;
                }
                case R.id.applyReturn: {
                    // Returning here skips the break, with the same effect.
                    if (order == null) {
                        return;
                    }
                    ApplyReturnActivity.goIntent(mActivity, order);
                    break;
                }
                default:
                    break;
            }
        }
    };

}
