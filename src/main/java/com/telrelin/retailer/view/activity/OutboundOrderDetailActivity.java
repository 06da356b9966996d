/*
 * Shows the detail of one outbound order, either a purchase-return outbound (type 1) or a sale
 * outbound (type 2). goIntent packs the type and order id into the Intent, and getIntentData reads
 * them back and accepts the launch only when both are nonzero. initView sets the type label and
 * prepares the product list, and loadData asks the presenter for the matching detail. The
 * presenter is built with this activity and can reach the public productAdapter created in
 * initView.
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
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.base.view.widget.toolbar.Toolbar;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.OutboundOrderDetailActivityBinding;
import com.telrelin.retailer.view.adapter.WaitReceiveOrderProductAdapter;
import com.telrelin.retailer.view.presenter.OutboundOrderDetailPresenter;

/**
 * 出库单详情
 */
public class OutboundOrderDetailActivity extends BaseActivity<OutboundOrderDetailActivityBinding, OutboundOrderDetailPresenter> {
    /**
     * Both extra keys must match getIntentData: the type uses EXTRA_TYPE and the id uses the
     * literal "extra_data".
     */
    public static void goIntent(Context context, int type, int orderId) {
        Intent intent = new Intent(context, OutboundOrderDetailActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra("extra_data", orderId);
        context.startActivity(intent);
    }

    private int type, orderId;
    private static final String EXTRA_TYPE = "extra_type";

    public WaitReceiveOrderProductAdapter productAdapter;

    @Override
    public OutboundOrderDetailPresenter getPresenter() {
        return new OutboundOrderDetailPresenter(this);
    }

    @Override
    public boolean getIntentData(Intent intent) {
        type = intent.getIntExtra(EXTRA_TYPE, 0);
        orderId = intent.getIntExtra("extra_data", 0);
        // 0 is the default for a missing extra, so an absent type or id yields false.
        return type != 0 && orderId != 0;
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
        // Any type other than 1 gets the sale label, though loadData only requests data for types
        // 1 and 2.
        if (type == 1) {
            binding.transactUnit.setText("示例经销商");
            binding.type.setText("采购退货出库");
        } else {
            binding.type.setText("销售出库");
        }

        binding.productRv.setLayoutManager(new LinearLayoutManager(this));
        productAdapter = new WaitReceiveOrderProductAdapter();
        binding.productRv.setAdapter(productAdapter);
        binding.productRv.addItemDecoration(
                new SpacesItemDecoration.Builder(this)
                        .color(ContextCompat.getColor(this, R.color.color_dddddd))
                        .thickness(DisplayUtils.dp2px(0.6f))
                        .lastLineVisible(true)
                        .build()
        );

        // Copies whatever order number the view currently shows, so it copies empty text if the
        // detail has not been filled in yet.
        binding.copy.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                StringUtils.copy(mActivity, binding.orderNo.getText().toString());
                showToast("复制成功");
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Picks the presenter request by type: 1 loads a purchase-return order and 2 loads a sale
        // order.
        switch (type) {
            case 1:
                mPresenter.selectPurchaseReturnOrderDetail(orderId);
                break;
            case 2:
                mPresenter.selectSaleOrderDetail(orderId);
                break;
        }
    }
}
