/*
 * Lists points transactions for one selected year, with date sorting, a transaction-type filter,
 * paging and two feedback shortcuts. Every change of sort, year or filter goes through onRefresh,
 * which resets the page and asks the presenter for page 0, and the adapter's load-more hook asks
 * for the next page with the same year, filter and sort. Changing the year also reloads that
 * year's statistics. The presenter gets the current values of the shared fields sort, year,
 * mFilterType and pageNo at call time.
 */
package com.telrelin.retailer.view.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.bean.FilterType;
import com.telrelin.base.bean.WheelData;
import com.telrelin.base.bean.WheelStringData;
import com.telrelin.base.interfaces.OnDataCheckedListener;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.view.dialog.WheelDataPickerDialog;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.base.view.popup.TransactionRecordFilterPopupHelper;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.IntegralRecordActivityBinding;
import com.telrelin.retailer.view.adapter.IntegralRecordAdapter;
import com.telrelin.retailer.view.presenter.IntegralRecordPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class IntegralRecordActivity extends BaseActivity<IntegralRecordActivityBinding, IntegralRecordPresenter> {
    /**
     * Either "asc" or "desc"; the sort-arrow click toggles it, and it is passed to the presenter
     * as is.
     */
    private String sort = "asc";
    /**
     * Last page requested: onRefresh sets it to 0, and each load-more pre-increments it, giving 1,
     * 2, and so on.
     */
    private int pageNo;
    public IntegralRecordAdapter recordAdapter;
    private int year;

    private final List<WheelStringData> yearList = new ArrayList<>();
    private final List<FilterType> filterTypeList = new ArrayList<>();
    /**
     * Stays null until the user picks an entry in the filter popup, so the first loads pass a null
     * filter.
     */
    private FilterType mFilterType;

    @Override
    public IntegralRecordPresenter getPresenter() {
        return new IntegralRecordPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        year = Calendar.getInstance().get(Calendar.YEAR);
        binding.year.setText(year + "年");

        // Ten entries counting back from the current year, newest first, each written as the
        // number followed by "年".
        for (int i = 0; i < 10; i++) {
            yearList.add(new WheelStringData((year - i) + "年"));
        }

        // Each filter pairs a label with a code; "全部" carries code 0 and the others carry -1, 1, 2
        // and 3.
        filterTypeList.add(new FilterType("全部", 0));
        filterTypeList.add(new FilterType("积分抵扣", -1));
        filterTypeList.add(new FilterType("平台调账", 1));
        filterTypeList.add(new FilterType("积分预充", 2));
        filterTypeList.add(new FilterType("消费奖励", 3));

        binding.transactionRecordRv.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new IntegralRecordAdapter();
        recordAdapter.getLoadMoreModule().setOnLoadMoreListener(
                () -> mPresenter.selectIntegralRecord(++pageNo, year, mFilterType, sort));
        recordAdapter.setOnItemClickListener((adapter, view, position) -> IntegralRecordDetailActivity.goIntent(
                this,
                recordAdapter.getData().get(position)));
        binding.transactionRecordRv.setAdapter(recordAdapter);
        binding.transactionRecordRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness(DisplayUtils.dp2px(0.7f))
                .build());

        // Draws the arrows for the initial "asc" order before any click.
        setSortUI();
        binding.dateView.setOnClickListener(onClick);
        binding.yearView.setOnClickListener(onClick);
        binding.filterView.setOnClickListener(onClick);
        binding.billRight.setOnClickListener(onClick);
        binding.billWrong.setOnClickListener(onClick);
    }

    @Override
    public void loadData() {
        super.loadData();
        mPresenter.selectIntegralStatistics(year);
        onRefresh();
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            int id = v.getId();
            if (id == R.id.dateView) {
                // Flips between the two orders; a value other than "asc" or "desc" would stay
                // unchanged and no arrow would be recolored.
                if (TextUtils.equals("desc", sort)) {
                    sort = "asc";
                } else if (TextUtils.equals("asc", sort)) {
                    sort = "desc";
                }

                setSortUI();
                onRefresh();
                return;
            }

            if (id == R.id.yearView) {
                // The arrow points up while the picker is open, and the dismiss callback below
                // turns it back down.
                binding.yearArrow.setImageResource(R.mipmap.ic_product_filter_to_top);
                WheelDataPickerDialog.build(
                        mActivity,
                        "选择时间",
                        yearList,
                        new OnDataCheckedListener() {
                            @Override
                            public <T extends WheelData> void onChecked(List<T> all) {
                                binding.year.setText(all.get(0).getData());
                                // Strips the "年" suffix added when yearList was built and parses
                                // the rest, so the label format and this parsing must change
                                // together.
                                year = Integer.parseInt(all.get(0).getData().replace("年", ""));
                                // A year change reloads both the statistics and the list, while
                                // sort and filter changes only reload the list.
                                mPresenter.selectIntegralStatistics(year);
                                onRefresh();
                            }
                        },
                        dialog -> binding.yearArrow.setImageResource(R.mipmap.ic_product_filter_to_bottom)
                );
                return;
            }

            if (id == R.id.filterView) {
                TransactionRecordFilterPopupHelper.build(
                        mActivity,
                        v,
                        binding.filterArrow,
                        filterTypeList,
                        mFilterType,
                        type -> {
                            mFilterType = type;
                            binding.filterTypeName.setText(mFilterType.getName());
                            onRefresh();
                        });
                return;
            }

            if (id == R.id.billRight) {
                // Each feedback button passes its own label text to FeedbackActivity.
                FeedbackActivity.goIntent(mActivity, binding.billRight.getText().toString());
                return;
            }

            if (id == R.id.billWrong) {
                FeedbackActivity.goIntent(mActivity, binding.billWrong.getText().toString());
                return;
            }
        }
    };

    /**
     * The active direction's arrow is drawn dark and the other light: asc darkens the up arrow and
     * desc the down arrow.
     */
    private void setSortUI() {
        if (TextUtils.equals("desc", sort)) {
            binding.dateUp.setColorFilter(ContextCompat.getColor(this, R.color.color_999999));
            binding.dateDown.setColorFilter(ContextCompat.getColor(this, R.color.color_333333));
        } else if (TextUtils.equals("asc", sort)) {
            binding.dateUp.setColorFilter(ContextCompat.getColor(this, R.color.color_333333));
            binding.dateDown.setColorFilter(ContextCompat.getColor(this, R.color.color_999999));
        }
    }

    private void onRefresh() {
        // Shows the loading dialog before the request.
        showDialog();
        // Resets paging so the list restarts at page 0 with the current year, filter and sort.
        pageNo = 0;
        mPresenter.selectIntegralRecord(pageNo, year, mFilterType, sort);
    }
}
