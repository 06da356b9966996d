/*
 * Shows rebate statistics and a paged list of rebate records for one year, which starts as the
 * current calendar year. A picker offers the current year and the nine before it; choosing one
 * sets year, reloads statistics and restarts paging. The shared year field drives statistics,
 * refresh and load-more alike, and tapping a record opens its detail screen with that RebateVo.
 */
package com.telrelin.retailer.view.activity;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.bean.WheelData;
import com.telrelin.base.bean.WheelStringData;
import com.telrelin.base.interfaces.OnDataCheckedListener;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.view.dialog.WheelDataPickerDialog;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.base.view.widget.toolbar.Toolbar;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.SaleRebateActivityBinding;
import com.telrelin.retailer.view.adapter.SaleRebateAdapter;
import com.telrelin.retailer.view.presenter.SaleRebatePresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SaleRebateActivity extends BaseActivity<SaleRebateActivityBinding, SaleRebatePresenter> {

    /**
     * Picker entries built in initView: for current year Y, "Y年" first, down to "(Y-9)年".
     */
    private final List<WheelStringData> yearList = new ArrayList<>();
    /**
     * Shared by the picker, onRefresh and load-more, so later pages always match the year last
     * refreshed.
     */
    private int year;
    private int pageNo;
    public SaleRebateAdapter rebateAdapter;


    @Override
    public SaleRebatePresenter getPresenter() {
        return new SaleRebatePresenter(this);
    }

    @Override
    public void initTitle() {
        new Toolbar.Builder(this, binding.toolbarParent)
                .setStatusBarDark(false)
                .setToolbarBack(R.color.transparent)
                .setNavigationIcon(R.mipmap.ic_arrow_back_white)
                .setTitle(getTitle().toString())
                .setTitleTextColor(ContextCompat.getColor(this, R.color.white))
                .build();
    }

    @Override
    public void initView() {
        super.initView();
        year = Calendar.getInstance().get(Calendar.YEAR);
        binding.year.setText(year + "年");
        for (int i = 0; i < 10; i++) {
            // + and - bind equally and group left to right, so year - i is computed as a number
            // before "年" is appended; with i = 2 that is Y-2 followed by the suffix.
            yearList.add(new WheelStringData(year - i + "年"));
        }

        binding.rebateRv.setLayoutManager(new LinearLayoutManager(this));
        rebateAdapter = new SaleRebateAdapter();
        // Advances pageNo before requesting, keeping the year in effect.
        rebateAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            mPresenter.selectSaleRebateRecord(pageNo, year);
        });
        rebateAdapter.setOnItemClickListener((adapter, view, position)
                -> SaleRebateDetailActivity.goIntent(SaleRebateActivity.this,
                rebateAdapter.getData().get(position)));
        binding.rebateRv.setAdapter(rebateAdapter);
        binding.rebateRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .thickness(DisplayUtils.dp2px(0.7f))
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .build());

        binding.yearView.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                // The arrow points up while the picker is open; the dismiss callback below turns
                // it back down.
                binding.yearArrow.setImageResource(R.mipmap.ic_product_filter_to_top);
                WheelDataPickerDialog.build(
                        mActivity,
                        "选择时间",
                        yearList,
                        new OnDataCheckedListener() {
                            @Override
                            public <T extends WheelData> void onChecked(List<T> t) {
                                binding.year.setText(t.get(0).getData());
                                // Strips the "年" suffix added when the list was built, so "Y年"
                                // parses to the integer Y.
                                year = Integer.parseInt(t.get(0).getData().replace("年", ""));
                                // Statistics and the record list are separate requests, so both
                                // are reissued for the new year.
                                mPresenter.selectSaleRebateStatistics(year);
                                onRefresh();
                            }
                        }, dialog -> binding.yearArrow.setImageResource(
                                R.mipmap.ic_product_filter_to_bottom));
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Initial load for the year set in initView: statistics first, then page 0 of the records.
        mPresenter.selectSaleRebateStatistics(year);
        onRefresh();
    }

    private void onRefresh() {
        // Shows a loading dialog, then restarts paging from page 0 for the current year.
        showDialog();
        pageNo = 0;
        mPresenter.selectSaleRebateRecord(pageNo, year);
    }
}
