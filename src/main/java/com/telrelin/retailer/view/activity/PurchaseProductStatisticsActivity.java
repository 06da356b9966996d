/*
 * Shows one product's purchase statistics, broken down by attribute, for a chosen year, with the
 * product name passed in as the title. loadData requests the current year's record from
 * PurchaseProductStatisticsPresenter. Each pick in the year dialog updates the label and the year
 * field, then requests again with the new year. The list is a PurchaseProductStatisticsAttrAdapter
 * with transparent 10dp gaps, including after the last row.
 */
package com.telrelin.retailer.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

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
import com.telrelin.retailer.databinding.PurchaseProductStatisticsActivityBinding;
import com.telrelin.retailer.view.adapter.PurchaseProductStatisticsAttrAdapter;
import com.telrelin.retailer.view.presenter.PurchaseProductStatisticsPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PurchaseProductStatisticsActivity extends BaseActivity<PurchaseProductStatisticsActivityBinding, PurchaseProductStatisticsPresenter> {
    private static final String EXTRA_PRODUCT_ID = "extra_product_id";
    private static final String EXTRA_PRODUCT_NAME = "extra_product_name";
    private int productId;//商品id
    private String productName;//商品名称
    private int year;
    public PurchaseProductStatisticsAttrAdapter attrAdapter;
    private final List<WheelStringData> yearList = new ArrayList<>();
    public static void goIntent(Context context, int productId, String productName) {
        Intent intent = new Intent(context, PurchaseProductStatisticsActivity.class);
        intent.putExtra(EXTRA_PRODUCT_ID, productId);
        intent.putExtra(EXTRA_PRODUCT_NAME, productName);
        context.startActivity(intent);
    }

    @Override
    public PurchaseProductStatisticsPresenter getPresenter() {
        return new PurchaseProductStatisticsPresenter(this);
    }

    @Override
    public boolean getIntentData(Intent intent) {
        productId = intent.getIntExtra(EXTRA_PRODUCT_ID, 0);
        // The name is used only for the toolbar title and is not checked; validity rests on
        // productId being non-zero, since a missing id defaults to 0.
        productName = intent.getStringExtra(EXTRA_PRODUCT_NAME);
        return productId != 0;
    }

    @Override
    public void initTitle() {
        new Toolbar.Builder(this)
                .setStatusBarDark(true)
                .setTitle(productName)
                .build();
    }

    @Override
    public void initView() {
        super.initView();
        final Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // The label uses the same year-plus-年 form as the picker entries, so it reads the same
        // before and after a pick.
        binding.year.setText(year+"年");
        // Ten selectable years, from the current one back nine years.
        for (int i = 0; i < 10; i++) {
            yearList.add(new WheelStringData((year-i)+"年"));
        }
        binding.yearView.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                // The arrow flips up while the picker is shown, and the dismiss listener flips it
                // back down.
                binding.yearArrow.setImageResource(R.mipmap.ic_product_filter_to_top);
                WheelDataPickerDialog.build(mActivity, "选择时间", yearList, new OnDataCheckedListener() {
                    @Override
                    public <T extends WheelData> void onChecked(List<T> list) {
                        binding.year.setText(list.get(0).getData());
                        // The 年 suffix is stripped so the label text parses back to the integer
                        // year; the request takes year first, then productId.
                        year = Integer.parseInt(list.get(0).getData().replace("年",""));
                        mPresenter.selectProductPurchaseStatisticsRecord(year, productId);
                    }
                }, dialog -> {
                    binding.yearArrow.setImageResource(R.mipmap.ic_product_filter_to_bottom);
                });
            }
        });
        binding.productAttrRv.setLayoutManager(new LinearLayoutManager(this));
        attrAdapter = new PurchaseProductStatisticsAttrAdapter();
        binding.productAttrRv.setAdapter(attrAdapter);
        // Transparent spacing gives gaps between attribute cards without drawing lines.
        binding.productAttrRv.addItemDecoration(new SpacesItemDecoration.Builder(this).color(Color.TRANSPARENT)
                .thickness((int)getResources().getDimension(R.dimen.dp_10)).lastLineVisible(true).build());
    }

    @Override
    public void loadData() {
        super.loadData();
        // The first request covers the year set in initView.
        mPresenter.selectProductPurchaseStatisticsRecord(year, productId);
    }
}
