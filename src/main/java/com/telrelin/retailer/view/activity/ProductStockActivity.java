/*
 * Shows one store product's stock per attribute and its yearly sales, with a picker covering the
 * current year and the nine years before it. The product arrives as a serialized
 * UserStoreProductVo, and its attribute list fills ProductStockAdapter directly, with no request.
 * Sales figures come from ProductStockPresenter for the selected year: first in loadData with the
 * current year, then again each time a year is picked. The year field is shared by the picker
 * callback in initView and by loadData.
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
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.view.dialog.WheelDataPickerDialog;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.UserStoreProductVo;
import com.telrelin.retailer.databinding.ProductStockActivityBinding;
import com.telrelin.retailer.view.adapter.ProductStockAdapter;
import com.telrelin.retailer.view.adapter.SaleAdapter;
import com.telrelin.retailer.view.presenter.ProductStockPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ProductStockActivity extends BaseActivity<ProductStockActivityBinding, ProductStockPresenter> {
    /**
     * Non-null once getIntentData returns true; initView and loadData dereference it without
     * checks.
     */
    private UserStoreProductVo productVo;
    private int year;
    private final List<WheelStringData> yearList = new ArrayList<>();
    public ProductStockAdapter stockAdapter;
    public SaleAdapter saleAdapter;

    /**
     * The product travels as a Serializable extra under extra_data, the key that getIntentData
     * reads.
     */
    public static void goIntent(Context context, UserStoreProductVo productVo) {
        Intent intent = new Intent(context, ProductStockActivity.class);
        intent.putExtra("extra_data", productVo);
        context.startActivity(intent);
    }

    @Override
    public ProductStockPresenter getPresenter() {
        return new ProductStockPresenter(this);
    }

    @Override
    public boolean getIntentData(Intent intent) {
        productVo = (UserStoreProductVo)intent.getSerializableExtra("extra_data");
        return productVo!=null;
    }

    @Override
    public void initView() {
        super.initView();
        binding.productName.setText(productVo.getProductName());
        final Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        binding.year.setText(String.valueOf(year));
        // Ten entries, newest first, each being the year number followed by the 年 suffix; the
        // picker callback strips that suffix to parse the year back.
        for (int i = 0; i < 10; i++) {
            yearList.add(new WheelStringData((year-i)+"年"));
        }
        binding.productAttrRv.setLayoutManager(new LinearLayoutManager(this));
        stockAdapter = new ProductStockAdapter();
        // Attributes come from the passed object; an empty or missing list leaves the adapter
        // empty.
        if(ListUtils.isListNotEmpty(productVo.getProductAttrList())){
            stockAdapter.addData(productVo.getProductAttrList());
        }
        binding.productAttrRv.setAdapter(stockAdapter);
        binding.productAttrRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.color_dddddd)).thickness(DisplayUtils.dp2px(0.7f))
                .lastLineVisible(true)
                .build());
        binding.supplierSaleRv.setLayoutManager(new LinearLayoutManager(this));
        saleAdapter = new SaleAdapter();
        // Tapping an attribute name row tells SaleAdapter which position to expand.
        saleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(view.getId()== R.id.attrNameView){
                saleAdapter.setExpandIndex(position);
            }
        });
        binding.supplierSaleRv.setAdapter(saleAdapter);
        binding.yearView.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                // The arrow points up while the picker is open, and the dismiss callback resets
                // it.
                binding.yearArrow.setImageResource(R.mipmap.ic_product_filter_to_top);
                WheelDataPickerDialog.build(mActivity, "选择时间", yearList, new OnDataCheckedListener() {
                    @Override
                    public <T extends WheelData> void onChecked(List<T> list) {
                        binding.year.setText(list.get(0).getData());
                        // Removing the suffix turns the chosen entry back into a plain integer for
                        // the sales request.
                        year = Integer.parseInt(list.get(0).getData().replace("年",""));
                        mPresenter.selectStoreProductSaleNumber(productVo.getProductId(), year);
                    }
                }, dialog -> {
                    binding.yearArrow.setImageResource(R.mipmap.ic_product_filter_to_bottom);
                });
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // The first request uses the current year set in initView.
        mPresenter.selectStoreProductSaleNumber(productVo.getProductId(), year);
    }
}
