/*
 * Shows one sale order whose integer id arrives under "extra_data", and lets the user call the
 * customer, void the order or print it. getIntentData treats id 0, which is also the default for a
 * missing extra, as invalid. loadData asks the presenter for the order details by id; the
 * saleOrder field is read by the call button and may still be null when it is tapped. The three
 * buttons share one fast-click-filtered listener that dispatches on the clicked view's id; calling
 * and voiding go through a confirm dialog, printing does not.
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
import com.telrelin.retailer.bean.UserSaleBillVo;
import com.telrelin.retailer.databinding.SaleOrderDetailActivityBinding;
import com.telrelin.retailer.view.adapter.PlaceSaleOrderProductAdapter;
import com.telrelin.retailer.view.presenter.SaleOrderDetailPresenter;

public class SaleOrderDetailActivity extends BaseActivity<SaleOrderDetailActivityBinding, SaleOrderDetailPresenter> {

    /**
     * Non-zero once getIntentData accepts the intent; sent to the presenter for detail, cancel and
     * print.
     */
    private int saleOrderId;
    /**
     * Public and unset in this class, so the phone handler checks it for null before use.
     */
    public UserSaleBillVo saleOrder;
    public PlaceSaleOrderProductAdapter productAdapter;

    /**
     * The "extra_data" key must match the one read in getIntentData.
     */
    public static void goIntent(Context context, int saleOrderId) {
        Intent intent = new Intent(context, SaleOrderDetailActivity.class);
        intent.putExtra("extra_data", saleOrderId);
        context.startActivity(intent);
    }

    @Override
    public SaleOrderDetailPresenter getPresenter() {
        return new SaleOrderDetailPresenter(this);
    }

    @Override
    public boolean getIntentData(Intent intent) {
        saleOrderId = intent.getIntExtra("extra_data", 0);
        // A missing extra yields 0, so 0 marks the intent as unusable.
        return saleOrderId != 0;
    }

    @Override
    public void initTitle() {
        new Toolbar.Builder(this)
                .setToolbarBack(R.color.colorPrimary)
                .setStatusBarDark(false)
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
        binding.productRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .thickness(DisplayUtils.dp2px(0.6f))
                .color(ContextCompat.getColor(mActivity, R.color.color_dddddd))
                .lastLineVisible(true)
                .build());
        // One shared listener instance; onMyClick tells the three buttons apart by view id.
        binding.callPhone.setOnClickListener(noFastClickListener);
        binding.cancelOrder.setOnClickListener(noFastClickListener);
        binding.print.setOnClickListener(noFastClickListener);
    }

    @Override
    public void loadData() {
        super.loadData();
        mPresenter.selectSaleOrderDetail(saleOrderId);
    }

    /**
     * A field initializer runs during construction, so this listener already exists when initView
     * attaches it.
     */
    private final OnNoFastClickListener noFastClickListener = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            int id = v.getId();
            if (id == R.id.callPhone) {
                // Stops before the dialog when the order is not loaded or has no phone, so the
                // dialog and dialer never get a null number.
                if (saleOrder == null || StringUtils.isNoChars(saleOrder.getPhone())) {
                    showToast("获取客户电话失败");
                    return;
                }
                OperateConfirmDialog.build(mActivity,
                        "是否拨打种植户电话？",
                        saleOrder.getFarmerName() + " " + saleOrder.getPhone(),
                        getString(R.string.cancel),
                        "拨打电话",
                        confirmed -> {
                            // Dials only when the user confirms; the number is read from saleOrder
                            // again at that moment.
                            if (confirmed)
                                IntentUtils.goCall(mActivity, saleOrder.getPhone());
                        });
            } else if (id == R.id.cancelOrder) {
                OperateConfirmDialog.build(mActivity,
                        "确定要作废该销售单吗？",
                        "取消",
                        "确定",
                        confirmed -> {
                            // Voiding is sent only on confirmation and uses the id, not the loaded
                            // order object.
                            if (confirmed)
                                mPresenter.cancelSaleOrder(saleOrderId);
                        });
            } else if (id == R.id.print) {
                mPresenter.saleOrderPrint(saleOrderId);
            }
        }
    };
}
