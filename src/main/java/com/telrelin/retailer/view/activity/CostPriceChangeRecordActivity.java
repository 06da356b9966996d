/*
 * Lists the cost-price change history of one product attribute passed in the launch intent. A
 * header shows the product name, spec, unit relation and average cost per smallest unit. Records
 * are loaded page by page through the presenter: loadData asks for the first page and the
 * adapter's load-more callback asks for each next one.
 */
package com.telrelin.retailer.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.utils.UnitUtils;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.base.view.widget.toolbar.Toolbar;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.UserStoreProductAttr;
import com.telrelin.retailer.databinding.CostPriceChangeRecordActivityBinding;
import com.telrelin.retailer.view.adapter.CostPriceChangeRecordAdapter;
import com.telrelin.retailer.view.presenter.CostPriceChangeRecordPresenter;

public class CostPriceChangeRecordActivity extends BaseActivity<CostPriceChangeRecordActivityBinding, CostPriceChangeRecordPresenter> {
    public CostPriceChangeRecordAdapter changeRecordAdapter;
    private UserStoreProductAttr productAttr;
    /**
     * Starts at 0, so loadData requests page 0; each load-more increments it before asking, giving
     * pages 1, 2 and so on.
     */
    private int pageNo;

    public static void goIntent(Context context,UserStoreProductAttr productAttr){
        Intent intent =new Intent(context, CostPriceChangeRecordActivity.class);
        // The attribute travels as a Serializable extra under "extra_data", the key getIntentData
        // reads back.
        intent.putExtra("extra_data", productAttr);
        context.startActivity(intent);
    }

    @Override
    public CostPriceChangeRecordPresenter getPresenter() {
        return new CostPriceChangeRecordPresenter(this);
    }

    @Override
    public boolean getIntentData(Intent intent) {
        productAttr = (UserStoreProductAttr) intent.getSerializableExtra("extra_data");
        // Returns false when the extra is missing, so productAttr is non-null for initView and
        // loadData whenever this returns true.
        return null != productAttr;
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
        binding.unitRadio.setText("单位关系：" + UnitUtils.getUnit(productAttr.getUnit()));
        // Average price followed by the smallest unit derived from the attribute's unit, e.g.
        // "12.5/" plus that unit string.
        binding.costPrice.setText(productAttr.getMoreVo().getPriceAvg() +"/"+ UnitUtils.getMinUnitStr(productAttr.getUnit()));
        binding.stockChangeRecordRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the attribute's unit so rows can format quantities against it.
        changeRecordAdapter = new CostPriceChangeRecordAdapter(productAttr.getUnit());
        // Load-more shares pageNo with loadData; the counter is advanced before the request, so a
        // failed page is not retried with the same number.
        changeRecordAdapter.getLoadMoreModule().setOnLoadMoreListener(()->{
            pageNo ++ ;
            mPresenter.selectCostPriceChangeRecord(productAttr.getProductAttrId(),pageNo);
        });
        binding.stockChangeRecordRv.setAdapter(changeRecordAdapter);
        binding.stockChangeRecordRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .thickness((int)getResources().getDimension(R.dimen.dp_10))
                .color(Color.TRANSPARENT)
                .firstLineVisible(true)
                .lastLineVisible(true)
                .build());
    }



    @Override
    public void loadData() {
        super.loadData();
        mPresenter.selectCostPriceChangeRecord(productAttr.getProductAttrId(),pageNo);
    }
}
