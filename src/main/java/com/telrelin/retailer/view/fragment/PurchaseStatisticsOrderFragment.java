/*
 * Shows purchase statistics for one year as a summary plus a paged list of order records. The year
 * is picked from the current year and the nine before it. Picking a year stores it, requests the
 * summary and refreshes the list from page 0; load-more raises pageNo and asks for the same year.
 * Tapping a record first loads its detail, choosing the call by table type, and taps on a record
 * whose detail is already loaded toggle its expansion.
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
import com.telrelin.retailer.bean.ProductStore;
import com.telrelin.retailer.databinding.PurchaseStatisticsOrderFragmentBinding;
import com.telrelin.retailer.view.adapter.PurchaseStatisticsOrderAdapter;
import com.telrelin.retailer.view.presenter.PurchaseStatisticsOrderPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 描述：采购统计 采购数据
 * 数据订单
 */

public class PurchaseStatisticsOrderFragment extends BaseFragment<PurchaseStatisticsOrderFragmentBinding, PurchaseStatisticsOrderPresenter> {

    //分页页码
    private int pageNo;

    //记录列表适配器
    public PurchaseStatisticsOrderAdapter recordAdapter;

    //年份
    private int year;

    //年份列表，用于采购时间选择的数据源
    private final List<WheelStringData> yearList = new ArrayList<>();

    @Override
    public PurchaseStatisticsOrderPresenter getPresenter() {
        return new PurchaseStatisticsOrderPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        // Taken from the device calendar when the view is built; loadData and each later request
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
                                // Strips "年" to get the number back, which relies on the label
                                // format built in initView.
                                year = Integer.parseInt(list.get(0).getData().replace("年", ""));
                                mPresenter.selectOrderStatisticsData(year);
                                onRefresh();
                            }
                        },
                        dialog -> binding.yearArrow.setImageResource(R.mipmap.ic_product_filter_to_bottom));
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recordAdapter = new PurchaseStatisticsOrderAdapter();
        // Load-more keeps the current year and asks for the next page.
        recordAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            mPresenter.selectOrderStatisticsRecord(pageNo, year);
        });
        recordAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.orderView) {
                ProductStore store = (ProductStore) recordAdapter.getData().get(position);
                // Detail is fetched by table type: 1 uses the order detail call and 2 the
                // return-order detail call, both with the row position. Any other type does
                // nothing.
                if (!recordAdapter.isHasOrderData(position)) {
                    if (store.getTableType() == 1) {
                        mPresenter.selectOrderDetail(position, store.getTableId());
                    } else if (((ProductStore) recordAdapter.getData().get(position)).getTableType() == 2) {
                        mPresenter.selectReturnOrderDetail(position, store.getTableId());
                    }
                } else {
                    // With detail already present, the tap only toggles the row's expansion.
                    recordAdapter.setExpand(position);
                }
            }
        });
        binding.recyclerView.setAdapter(recordAdapter);
        binding.recyclerView.addItemDecoration(new SpacesItemDecoration.Builder(mActivity)
                .color(ContextCompat.getColor(mActivity, R.color.color_dddddd))
                .thickness(DisplayUtils.dp2px(0.7f))
                .build());
    }

    @Override
    public void loadData() {
        super.loadData();
        // The first load uses the current calendar year set in initView.
        mPresenter.selectOrderStatisticsData(year);
        onRefresh();
    }

    private void onRefresh() {
        // Shows the loading dialog before asking for page 0, for both the first load and every
        // year change.
        showDialog();
        pageNo = 0;
        mPresenter.selectOrderStatisticsRecord(pageNo, year);
    }
}
