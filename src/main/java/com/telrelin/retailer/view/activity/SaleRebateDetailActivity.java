/*
 * Shows per-year rebate records for one product, taken from the RebateVo passed under
 * EXTRA_REBATE. The rebate's name titles the toolbar, and its product id with the selected year
 * goes to the presenter on loadData and again each time the year picker reports a choice. There is
 * no paging: each year is one request. initTitle, the picker and loadData dereference rebate
 * without checks, relying on getIntentData having accepted a non-null rebate.
 */
package com.telrelin.retailer.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.bean.WheelData;
import com.telrelin.base.bean.WheelStringData;
import com.telrelin.base.interfaces.OnDataCheckedListener;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.view.dialog.WheelDataPickerDialog;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.base.view.widget.toolbar.Toolbar;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.RebateVo;
import com.telrelin.retailer.databinding.SaleRebateDetailActivityBinding;
import com.telrelin.retailer.view.adapter.SaleRebateProductAttrAdapter;
import com.telrelin.retailer.view.presenter.SaleRebateDetailPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SaleRebateDetailActivity extends BaseActivity<SaleRebateDetailActivityBinding, SaleRebateDetailPresenter> {

    /**
     * Shared by goIntent and getIntentData so sender and receiver use the same key.
     */
    private static final String EXTRA_REBATE = "extra_rebate";

    private final List<WheelStringData> yearList = new ArrayList<>();
    private RebateVo rebate;
    private int year;
    public SaleRebateProductAttrAdapter productAttrAdapter;

    public static void goIntent(Context context, RebateVo rebate) {
        Intent intent = new Intent(context, SaleRebateDetailActivity.class);
        intent.putExtra(EXTRA_REBATE, rebate);
        context.startActivity(intent);
    }

    @Override
    public SaleRebateDetailPresenter getPresenter() {
        return new SaleRebateDetailPresenter(this);
    }

    @Override
    public boolean getIntentData(Intent intent) {
        rebate = intent.getParcelableExtra(EXTRA_REBATE);
        // A missing or unparcelable extra makes the intent unusable.
        return rebate != null;
    }

    @Override
    public void initTitle() {
        // Uses the builder's default colors, unlike the list screen's custom white-on-transparent
        // toolbar.
        new Toolbar.Builder(this)
                .setTitle(rebate.getName())
                .build();
    }

    @Override
    public void initView() {
        super.initView();
        year = Calendar.getInstance().get(Calendar.YEAR);
        binding.year.setText(year + "年");
        // Same ten-entry list as the rebate list screen: for current year Y, "Y年" down to
        // "(Y-9)年".
        for (int i = 0; i < 10; i++) {
            yearList.add(new WheelStringData(year - i + "年"));
        }
        binding.rebateRv.setLayoutManager(new LinearLayoutManager(this));
        productAttrAdapter = new SaleRebateProductAttrAdapter();
        binding.rebateRv.setAdapter(productAttrAdapter);
        // Transparent spacers of dp_10, also before the first and after the last item, leave gaps
        // between cards rather than drawing lines.
        binding.rebateRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.transparent))
                .thickness((int) getResources().getDimension(R.dimen.dp_10))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .build());
        binding.yearView.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                binding.yearArrow.setImageResource(R.mipmap.ic_product_filter_to_top);
                WheelDataPickerDialog.build(
                        mActivity,
                        "选择时间",
                        yearList,
                        new OnDataCheckedListener() {
                            @Override
                            public <T extends WheelData> void onChecked(List<T> t) {
                                binding.year.setText(t.get(0).getData());
                                // Removing the "年" suffix turns "Y年" back into the integer Y.
                                year = Integer.parseInt(t.get(0).getData().replace("年", ""));
                                // Each selection issues a fresh request for the whole year's
                                // records of this product.
                                mPresenter.selectProductSaleRebateRecord(rebate.getProductId(), year);
                            }
                        }, dialog -> binding.yearArrow.setImageResource(
                                R.mipmap.ic_product_filter_to_bottom));
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Uses the year field, which initView sets to the current calendar year.
        mPresenter.selectProductSaleRebateRecord(rebate.getProductId(), year);
    }
}
