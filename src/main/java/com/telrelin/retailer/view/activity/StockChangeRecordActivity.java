/*
 * Lists the stock change records of one product attribute, which goIntent passes in. The product
 * name and spec are shown above a paged list. getIntentData reads the attribute from the intent
 * extra and returns false when it is missing; initView and loadData then read its name, spec, unit
 * and id. loadData requests the first page, and each load-more adds 1 to pageNo before requesting
 * the next page.
 */
package com.telrelin.retailer.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.base.view.widget.toolbar.Toolbar;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.UserStoreProductAttr;
import com.telrelin.retailer.databinding.StockChangeRecordActivityBinding;
import com.telrelin.retailer.view.adapter.StockChangeRecordAdapter;
import com.telrelin.retailer.view.presenter.StockChangeRecordPresenter;

/**
 * 库存变动记录
 */
public class StockChangeRecordActivity extends BaseActivity<StockChangeRecordActivityBinding, StockChangeRecordPresenter> {

    private UserStoreProductAttr productAttr;
    public StockChangeRecordAdapter changeRecordAdapter;
    private int pageNo;

    /**
     * Puts the attribute under the "extra_data" key, which getIntentData reads back as a
     * Serializable.
     */
    public static void goIntent(Context context, UserStoreProductAttr productAttr) {
        Intent intent = new Intent(context, StockChangeRecordActivity.class);
        intent.putExtra("extra_data", productAttr);
        context.startActivity(intent);
    }

    @Override
    public StockChangeRecordPresenter getPresenter() {
        return new StockChangeRecordPresenter(this);
    }

    /**
     * 获取上个页面传递过来的数据
     */
    @Override
    public boolean getIntentData(Intent intent) {
        this.productAttr = (UserStoreProductAttr) intent.getSerializableExtra("extra_data");
        // The return value tells whether an attribute was passed in. initView and loadData use
        // productAttr without a null check.
        return productAttr != null;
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
        binding.productName.setText(productAttr.getProductName());
        binding.attrName.setText("规　　格：" + productAttr.getAttrName());
        binding.stockChangeRecordRv.setLayoutManager(new LinearLayoutManager(this));
        changeRecordAdapter = new StockChangeRecordAdapter(productAttr.getUnit());
        // Each load-more asks for the next page of the same attribute id, counting on from the
        // page that loadData requested.
        changeRecordAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo += 1;
            mPresenter.selectCostPriceChangeRecord(productAttr.getProductAttrId(), pageNo);
        });
        binding.stockChangeRecordRv.setAdapter(changeRecordAdapter);
        binding.stockChangeRecordRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .thickness((int) getResources().getDimension(R.dimen.dp_10))
                .color(Color.TRANSPARENT)
                .firstLineVisible(true)
                .lastLineVisible(true)
                .build());
    }

    @Override
    public void loadData() {
        super.loadData();
        // pageNo is still its default 0 here, so the first request fetches page 0 and load-more
        // continues from 1.
        mPresenter.selectCostPriceChangeRecord(productAttr.getProductAttrId(), pageNo);
    }
}
