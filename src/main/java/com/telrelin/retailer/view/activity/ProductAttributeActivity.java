/*
 * Shows the size list of one product, identified by the id that goIntent puts into the intent.
 * initView sets up sizeAdapter with transparent 10dp gaps, and loadData then asks the presenter
 * for that product's detail.
 */
package com.telrelin.retailer.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.databinding.ProductAttributeActivityBinding;
import com.telrelin.base.view.adapter.ProductSizeAdapter;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.retailer.R;
import com.telrelin.retailer.view.presenter.ProductAttributePresenter;

public class ProductAttributeActivity extends BaseActivity<ProductAttributeActivityBinding, ProductAttributePresenter> {

    private static final String EXTRA_PRODUCT_ID = "extra_product_id";

    public static void goIntent(Context context, int productId) {
        Intent intent = new Intent(context, ProductAttributeActivity.class);
        intent.putExtra(EXTRA_PRODUCT_ID, productId);
        context.startActivity(intent);
    }


    /**
     * Public and created in initView, so it exists before loadData requests the detail.
     */
    public ProductSizeAdapter sizeAdapter;


    private int productId;

    @Override
    public ProductAttributePresenter getPresenter() {
        return new ProductAttributePresenter(this);
    }

    @Override
    public boolean getIntentData(Intent intent) {
        // A missing extra reads as 0, which makes getIntentData return false instead of the base
        // class result.
        productId = intent.getIntExtra(EXTRA_PRODUCT_ID, 0);
        return productId != 0;
    }

    @Override
    public void initView() {
        super.initView();

        binding.sizeRv.setLayoutManager(new LinearLayoutManager(mActivity));
        sizeAdapter = new ProductSizeAdapter();
        binding.sizeRv.setAdapter(sizeAdapter);
        binding.sizeRv.addItemDecoration(new SpacesItemDecoration.Builder(this).thickness((int) getResources().getDimension(R.dimen.dp_10))
                .color(Color.TRANSPARENT).build());
    }

    @Override
    public void loadData() {
        super.loadData();

        mPresenter.selectProductDetail(productId);
    }
}
