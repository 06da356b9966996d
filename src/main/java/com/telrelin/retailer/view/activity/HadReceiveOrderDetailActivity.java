/*
 * Shows the detail of one received order, where type 1 means a purchase stock-in and type 2 a
 * sales-return stock-in. goIntent packs the type and order id into the intent, and getIntentData
 * reads them back and reports whether both are present. initView fills the fixed labels for the
 * type and sets up the product list. loadData then asks the presenter for the matching detail by
 * id.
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
import com.telrelin.retailer.databinding.HadReceiveOrderDetailActivityBinding;
import com.telrelin.retailer.view.adapter.WaitReceiveOrderProductAdapter;
import com.telrelin.retailer.view.presenter.HadReceiveOrderDetailPresenter;

public class HadReceiveOrderDetailActivity extends BaseActivity<HadReceiveOrderDetailActivityBinding, HadReceiveOrderDetailPresenter> {
    /**
     * Key for the type extra; the order id uses the literal "extra_data", and both keys must match
     * between goIntent and getIntentData.
     */
    private static final String EXTRA_TYPE = "extra_type";
    private int type; //类型 1：采购入库  2:销售退货入库
    private int orderId; //采购入库单ID 或 销售退货入库单ID

    /**
     * Pass 1 or 2 as type and a non-zero orderId; any other value makes getIntentData return
     * false.
     */
    public static void goIntent(Context context, int type, int orderId) {
        Intent intent = new Intent(context, HadReceiveOrderDetailActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra("extra_data", orderId);
        context.startActivity(intent);
    }

    @Override
    public HadReceiveOrderDetailPresenter getPresenter() {
        return new HadReceiveOrderDetailPresenter(this);
    }

    @Override
    public boolean getIntentData(Intent intent) {
        type = intent.getIntExtra(EXTRA_TYPE, 0);
        orderId = intent.getIntExtra("extra_data", 0);
        // getIntExtra falls back to 0 when an extra is missing, so 0 in either field means
        // incomplete input and the method returns false.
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

    /**
     * Public so code outside the activity can reach the product list's adapter.
     */
    public WaitReceiveOrderProductAdapter productAdapter;

    @Override
    public void initView() {
        super.initView();
        // Only type 1 gets the purchase labels; every other value, not just 2, shows the
        // sales-return labels, while loadData requests data only for 1 or 2.
        if (type == 1) {
            binding.transactUnit.setText("示例经销商");
            binding.type.setText("采购入库");
        } else {
            binding.type.setText("销售退货入库");
            binding.operator.setText("APP确认入库");
        }
        binding.productRv.setLayoutManager(new LinearLayoutManager(this));
        productAdapter = new WaitReceiveOrderProductAdapter();
        binding.productRv.setAdapter(productAdapter);
        binding.productRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness(DisplayUtils.dp2px(0.6f))
                .lastLineVisible(true)
                .build());

        binding.copy.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                // Copies whatever text the order-number view is showing at the moment of the tap.
                StringUtils.copy(mActivity, binding.orderNo.getText().toString());
                showToast("复制成功");
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Chooses the presenter request by type, so a type outside 1 and 2 shows the labels but
        // loads nothing.
        if (type == 1) {
            mPresenter.selectPurchaseOrderDetail(orderId);
        } else if (type == 2) {
            mPresenter.selectSaleReturnOrderDetail(orderId);
        }
    }
}
