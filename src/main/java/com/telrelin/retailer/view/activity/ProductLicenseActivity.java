/*
 * Shows a product's licence entries in a vertical list on a light grey page, for the product id
 * passed in by goIntent. The id read from the intent is what loadData hands to
 * ProductLicensePresenter, and the list itself is the ProductLicenseAdapter created in initView.
 */
package com.telrelin.retailer.view.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.databinding.RecyclerViewPageBinding;
import com.telrelin.base.view.adapter.ProductLicenseAdapter;
import com.telrelin.base.view.widget.toolbar.Toolbar;
import com.telrelin.retailer.R;
import com.telrelin.retailer.view.presenter.ProductLicensePresenter;

public class ProductLicenseActivity extends BaseActivity<RecyclerViewPageBinding, ProductLicensePresenter> {
    private static final String EXTRA_PRODUCT_ID = "extra_product_id";

    public ProductLicenseAdapter licenseAdapter;

    private int productId;//商品id

    /**
     * Puts the id under EXTRA_PRODUCT_ID so that getIntentData can read it back under the same
     * key.
     */
    public static void goIntent(Context context, int id) {
        Intent intent = new Intent(context, ProductLicenseActivity.class);
        intent.putExtra(EXTRA_PRODUCT_ID, id);
        context.startActivity(intent);
    }

    @Override
    public ProductLicensePresenter getPresenter() {
        return new ProductLicensePresenter(this);
    }

    @Override
    public boolean getIntentData(Intent intent) {
        // A missing extra yields the default 0, which counts as no product and makes the method
        // return false.
        productId = intent.getIntExtra(EXTRA_PRODUCT_ID, 0);
        return productId != 0;
    }

    @Override
    public void initTitle() {
        // The toolbar text comes from the activity's own title, not from product data.
        new Toolbar.Builder(this)
                .setToolbarBack(R.color.color_f3f3f3)
                .setStatusBarDark(true)
                .setTitle(getTitle().toString())
                .build();
    }

    @Override
    public void initView() {
        super.initView();
        binding.frameLayout.setBackgroundResource(R.color.color_f3f3f3);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        licenseAdapter = new ProductLicenseAdapter();
        binding.recyclerView.setAdapter(licenseAdapter);
    }

    @Override
    public void loadData() {
        super.loadData();
        mPresenter.selectProductDetail(productId);
    }
}
