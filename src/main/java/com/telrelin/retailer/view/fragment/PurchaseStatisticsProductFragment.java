/*
 * Shows purchase statistics per product for one year as a summary plus a paged product list. The
 * year is picked from the current year and the nine before it. Picking a year stores it, requests
 * the summary and refreshes the list from page 0; load-more raises pageNo and asks for the same
 * year. Tapping a row opens that product's statistics screen with its id and name.
 */
package com.telrelin.retailer.view.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.base.BaseFragment;
import com.telrelin.base.bean.WheelData;
import com.telrelin.base.bean.WheelStringData;
import com.telrelin.base.interfaces.OnDataCheckedListener;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.view.dialog.WheelDataPickerDialog;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.PurchaseStatisticsProductFragmentBinding;
import com.telrelin.retailer.view.activity.PurchaseProductStatisticsActivity;
import com.telrelin.retailer.view.adapter.PurchaseStatisticsProductAdapter;
import com.telrelin.retailer.view.presenter.PurchaseStatisticsProductPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 描述：采购统计 产品数据
 */

public class PurchaseStatisticsProductFragment extends BaseFragment<PurchaseStatisticsProductFragmentBinding, PurchaseStatisticsProductPresenter> {

    //分页页码
    private int pageNo;

    //记录列表适配器
    public PurchaseStatisticsProductAdapter recordAdapter;

    //年份
    private int year;

    //年份列表，用于采购时间选择的数据源
    private final List<WheelStringData> yearList = new ArrayList<>();

    @Override
    public PurchaseStatisticsProductPresenter getPresenter() {
        return new PurchaseStatisticsProductPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        // Taken from the device calendar when the view is built; loadData and every later request
        // use this field.
        year = Calendar.getInstance().get(Calendar.YEAR);
        binding.year.setText(year + "年");
        // Builds labels in descending order: for current year Y, "Y年" down to "Y-9年".
        for (int i = 0; i < 10; i++) {
            yearList.add(new WheelStringData((year - i) + "年"));
        }
        binding.yearView.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                binding.yearArrow.setImageResource(R.mipmap.ic_product_filter_to_top);
                WheelDataPickerDialog.build(mActivity, "选择时间",
                        yearList,
                        new OnDataCheckedListener() {
                            @Override
                            public <T extends WheelData> void onChecked(List<T> list) {
                                binding.year.setText(list.get(0).getData());
                                // Strips "年" to parse the year, which relies on the label format
                                // built in initView.
                                year = Integer.parseInt(list.get(0).getData().replace("年", ""));
                                mPresenter.selectProductStatisticsData(year);
                                onRefresh();
                            }
                        },
                        dialog -> binding.yearArrow.setImageResource(R.mipmap.ic_product_filter_to_bottom));
            }
        });
        binding.orderProductRv.setLayoutManager(new LinearLayoutManager(mActivity));
        recordAdapter = new PurchaseStatisticsProductAdapter();
        // Load-more keeps the current year and asks for the next page.
        recordAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            mPresenter.selectProductStatisticsRecord(pageNo, year);
        });
        // Passes the tapped row's product id and name to the per-product statistics screen.
        recordAdapter.setOnItemClickListener((adapter, view, position) -> PurchaseProductStatisticsActivity.goIntent(mActivity, recordAdapter.getData().get(position).getProductId(), recordAdapter.getData().get(position).getName()));
        binding.orderProductRv.setAdapter(recordAdapter);
        binding.orderProductRv.addItemDecoration(new SpacesItemDecoration.Builder(mActivity)
                .thickness(DisplayUtils.dp2px(0.7f))
                .color(ContextCompat.getColor(mActivity, R.color.color_dddddd))
                .build());
    }

    @Override
    public void loadData() {
        super.loadData();
        // The first load uses the current calendar year set in initView.
        mPresenter.selectProductStatisticsData(year);
        onRefresh();
    }

    private void onRefresh() {
        // Shows the loading dialog before asking for page 0, for both the first load and every
        // year change.
        showDialog();
        pageNo = 0;
        mPresenter.selectProductStatisticsRecord(pageNo, year);
    }
}
