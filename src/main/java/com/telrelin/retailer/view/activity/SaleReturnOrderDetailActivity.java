/*
 * Shows one sale return order identified by an id passed in the intent. getIntentData reads the
 * id, loadData asks the presenter for the detail, and the products are listed through
 * PlaceSaleOrderProductAdapter. The call and cancel buttons share one click listener: calling
 * reads the customer's phone from returnOrder, while cancelling needs only the id.
 */
package com.telrelin.retailer.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.utils.IntentUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.dialog.OperateConfirmDialog;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.base.view.widget.toolbar.Toolbar;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.UserRefuseBillVo;
import com.telrelin.retailer.databinding.SaleReturnOrderDetailActivityBinding;
import com.telrelin.retailer.view.adapter.PlaceSaleOrderProductAdapter;
import com.telrelin.retailer.view.presenter.SaleReturnOrderDetailPresenter;

public class SaleReturnOrderDetailActivity extends BaseActivity<SaleReturnOrderDetailActivityBinding, SaleReturnOrderDetailPresenter> {

    /**
     * Read from the intent before loading; 0 means none was supplied.
     */
    private int saleReturnOrderId;
    public PlaceSaleOrderProductAdapter productAdapter;
    /**
     * Null until set; the call button treats null the same as a missing phone.
     */
    public UserRefuseBillVo returnOrder;

    /**
     * 打开销售退货单详情界面
     *
     * @param context 上下文
     * @param orderId 销售退货单id
     */
    public static void goIntent(Context context, int orderId) {
        Intent intent = new Intent(context, SaleReturnOrderDetailActivity.class);
        // The key must match the one read in getIntentData.
        intent.putExtra("extra_data", orderId);
        context.startActivity(intent);
    }

    @Override
    public SaleReturnOrderDetailPresenter getPresenter() {
        return new SaleReturnOrderDetailPresenter(this);
    }

    @Override
    public boolean getIntentData(Intent intent) {
        saleReturnOrderId = intent.getIntExtra("extra_data", 0);
        // getIntExtra falls back to 0, so a missing extra and an id of 0 both return false.
        return saleReturnOrderId != 0;
    }

    @Override
    public void initTitle() {
        new Toolbar.Builder(this)
                .setToolbarBack(R.color.colorPrimary)
                .setStatusBarDark(false) //设置字体颜色
                .setNavigationIcon(R.mipmap.ic_arrow_back_white)
                .setTitle(getTitle().toString())
                .setTitleTextColor(Color.WHITE)
                .build();
    }

    @Override
    public void initView() {
        super.initView();
        binding.productRv.setLayoutManager(new LinearLayoutManager(mActivity));
        productAdapter = new PlaceSaleOrderProductAdapter(true);
        binding.productRv.setAdapter(productAdapter);
        binding.productRv.addItemDecoration(
                new SpacesItemDecoration.Builder(this)
                        .thickness(DisplayUtils.dp2px(0.6f))
                        .color(ContextCompat.getColor(mActivity, R.color.color_dddddd))
                        .lastLineVisible(true)
                        .build()
        );
        // Both buttons go through the same listener, which branches on the view id.
        binding.callPhone.setOnClickListener(noFastClickListener);
        binding.cancelOrder.setOnClickListener(noFastClickListener);
    }

    @Override
    public void loadData() {
        super.loadData();
        mPresenter.selectSaleReturnOrderDetail(saleReturnOrderId);
    }

    /**
     * 防止快速点击的控件
     */
    private final OnNoFastClickListener noFastClickListener = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.callPhone:
                    // The order of checks matters: the phone is read only once returnOrder is
                    // known to be non-null, and a blank phone also shows the toast.
                    if (returnOrder == null || StringUtils.isNoChars(returnOrder.getPhone())) {
                        showToast("获取客户电话失败");
                    } else {
                        // The dialog shows the customer's name and phone, and the call starts only
                        // after the user confirms.
                        OperateConfirmDialog.build(mActivity, "是否拨打种植户电话？", returnOrder.getFarmerName() + " " + returnOrder.getPhone(), getString(R.string.cancel), "拨打电话", ok -> {
                            if (ok) {
                                // 拨打电话
                                IntentUtils.goCall(mActivity, returnOrder.getPhone());
                            }
                        });
                    }
                    break;
                case R.id.cancelOrder:
                    OperateConfirmDialog.build(mActivity, "确定要作废该销售退货单吗？", "取消", "确定", ok -> {
                        if (ok) {
                            // Uses the id from the intent, so cancelling does not depend on the
                            // detail having loaded.
                            mPresenter.cancelSaleReturnOrder(saleReturnOrderId);
                        }
                    });
                    break;
            }
        }
    };
}
