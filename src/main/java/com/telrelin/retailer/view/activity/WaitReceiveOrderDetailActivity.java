/*
 * Shows one order awaiting receipt and lets the user copy its number or confirm receipt. goIntent
 * passes the order id as an int extra and getIntentData rejects 0. loadData asks
 * WaitReceiveOrderDetailPresenter for the detail, and initView prepares the public productAdapter
 * used for the product rows. Confirming goes through a dialog before the presenter is asked to
 * confirm receipt for the same id.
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
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.dialog.OperateConfirmDialog;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.base.view.widget.toolbar.Toolbar;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.WaitReceiveOrderDetailActivityBinding;
import com.telrelin.retailer.view.adapter.WaitReceiveOrderProductAdapter;
import com.telrelin.retailer.view.presenter.WaitReceiveOrderDetailPresenter;

/**
 * 待收货订单详情
 */
public class WaitReceiveOrderDetailActivity extends BaseActivity<WaitReceiveOrderDetailActivityBinding, WaitReceiveOrderDetailPresenter> {

    private int orderId;
    /**
     * Public so code outside this class can fill it; it is created in initView and is null before
     * then.
     */
    public WaitReceiveOrderProductAdapter productAdapter;

    private static final String EXTRA_DATA = "extra_data";

    public static void goIntent(Context context, int orderId) {
        Intent intent = new Intent(context, WaitReceiveOrderDetailActivity.class);
        intent.putExtra(EXTRA_DATA, orderId);
        context.startActivity(intent);
    }

    @Override
    public WaitReceiveOrderDetailPresenter getPresenter() {
        return new WaitReceiveOrderDetailPresenter(this);
    }

    @Override
    public boolean getIntentData(Intent intent) {
        // 0 is the default for a missing extra, so 0 counts as no id and an order numbered 0
        // cannot open this screen.
        orderId = intent.getIntExtra(EXTRA_DATA, 0);
        return orderId != 0;
    }

    @Override
    public void initTitle() {
        new Toolbar.Builder(this)
                .setStatusBarDark(false)
                .setToolbarBack(R.color.colorPrimary)
                .setNavigationIcon(R.mipmap.ic_arrow_back_white)
                .setTitle(getTitle())
                .setTitleTextColor(Color.WHITE)
                .build();
    }

    @Override
    public void initView() {
        super.initView();
        binding.productRv.setLayoutManager(new LinearLayoutManager(this));
        productAdapter = new WaitReceiveOrderProductAdapter();
        binding.productRv.setAdapter(productAdapter);
        // Draws a 0.6dp divider converted to pixels, in the light grey colour, and draws it after
        // the last row too.
        binding.productRv.addItemDecoration(new SpacesItemDecoration.Builder(this).color(ContextCompat.getColor(this, R.color.color_dddddd)).thickness(DisplayUtils.dp2px(0.6f)).lastLineVisible(true).build());

        binding.copy.setOnClickListener(noFastClickListener);
        binding.confirm.setOnClickListener(noFastClickListener);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The request uses the id that getIntentData read.
        mPresenter.selectOrderDetail(orderId);
    }

    private final OnNoFastClickListener noFastClickListener = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {
            switch (view.getId()) {
                case R.id.copy:
                    // Copies whatever the number view currently shows, so before the detail is
                    // bound it copies the initial text.
                    StringUtils.copy(mActivity, binding.number.getText().toString());
                    showToast("复制成功");
                    break;
                case R.id.confirm:
                    OperateConfirmDialog.build(mActivity, "确认已收到货物？",
                            getString(R.string.cancel),
                            getString(R.string.confirm), confirmed -> {
                                // Only a positive answer sends the confirmation; cancelling does
                                // nothing.
                                if (confirmed) {
                                    mPresenter.confirmReceive(orderId);
                                }
                            });
                    break;
            }
        }
    };
}
