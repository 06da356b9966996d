/*
 * Shows paged sales statistics for a date range in a list whose header holds the start and end
 * date pickers. loadData fills the header with the first day of the current month and today, then
 * onRefresh asks the presenter for page 0. Load-more asks for the following pages over the same
 * range, which is widened to whole days by appending 00:00:00 to the start and 23:59:59 to the
 * end. Picking a date checks it against the future and against the other bound, writes it into the
 * header and restarts from page 0 when both bounds are present. pageNo is shared by refresh and
 * load-more, so each refresh resets the counter that load-more then increments.
 */
package com.telrelin.retailer.view.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.databinding.RecyclerViewPageBinding;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.DateUtils;
import com.telrelin.base.view.dialog.WheelDatePickerDialog;
import com.telrelin.base.view.widget.toolbar.Toolbar;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.SaleStatsHeaderViewBinding;
import com.telrelin.retailer.view.adapter.SaleStatsAdapter;
import com.telrelin.retailer.view.presenter.SaleStatsPresenter;

import java.util.Calendar;

public class SaleStatsActivity extends BaseActivity<RecyclerViewPageBinding, SaleStatsPresenter> {
    public SaleStatsAdapter statsAdapter;
    public SaleStatsHeaderViewBinding headerViewBinding;
    /**
     * Index of the last page requested: onRefresh sets it to 0 and load-more pre-increments it, so
     * the first load-more asks for page 1, the next for page 2.
     */
    private int pageNo;

    @Override
    public SaleStatsPresenter getPresenter() {
        return new SaleStatsPresenter(this);
    }

    @Override
    public void initTitle() {
        Toolbar.Builder builder = new Toolbar.Builder(this);
        builder.setToolbarBack(R.color.colorPrimary)
                .setStatusBarDark(false)
                .setNavigationIcon(R.mipmap.ic_arrow_back_white)
                .setTitle(getTitle().toString()).setTitleTextColor(Color.WHITE)
                .build();
    }

    @Override
    public void initView() {
        super.initView();
        binding.frameLayout.setBackgroundResource(R.color.color_f3f3f3);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Inflated against the RecyclerView for layout params but not attached, because the
        // adapter adds it as its header view.
        headerViewBinding = SaleStatsHeaderViewBinding.inflate(getLayoutInflater(), binding.recyclerView, false);
        statsAdapter = new SaleStatsAdapter();
        statsAdapter.setHeaderView(headerViewBinding.getRoot());
        // The range is reread from the header text on each load-more, e.g. start text y-3-01
        // becomes "y-3-01 00:00:00" and end "y-03-15" becomes "y-03-15 23:59:59", so both boundary
        // days are included in full.
        statsAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> mPresenter.selectSaleStatistics(++pageNo, headerViewBinding.startDate.getText().toString() + " 00:00:00", headerViewBinding.endDate.getText().toString() + " 23:59:59"));
        binding.recyclerView.setAdapter(statsAdapter);
        headerViewBinding.startDateView.setOnClickListener(noFastClickListener);
        headerViewBinding.endDateView.setOnClickListener(noFastClickListener);
    }

    @Override
    public void loadData() {
        super.loadData();
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, hence the +1; the month is not zero-padded here, unlike
        // the end date, which uses the yyyy-MM-dd pattern.
        headerViewBinding.startDate.setText(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-01");
        headerViewBinding.endDate.setText(DateUtils.format(calendar.getTime(), "yyyy-MM-dd"));
        // Runs only after both header dates are set, because onRefresh reads them from the header.
        onRefresh();
    }

    private void onRefresh() {
        // Resetting the page makes a changed range start again from the first page instead of
        // continuing the old paging.
        pageNo = 0;
        mPresenter.selectSaleStatistics(pageNo, headerViewBinding.startDate.getText().toString() + " 00:00:00", headerViewBinding.endDate.getText().toString() + " 23:59:59");
    }

    private final OnNoFastClickListener noFastClickListener = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {
            switch (view.getId()) {
                case R.id.startDateView:
                    WheelDatePickerDialog.build(mActivity, date -> {
                        // A date that isPassDateTime rejects shows a toast and leaves the header
                        // and the list unchanged.
                        if (!DateUtils.isPassDateTime(date + " 00:00:00")) {
                            showToast("不能选择将来时间");
                            return;
                        }
                        if (!TextUtils.isEmpty(headerViewBinding.endDate.getText())) {
                            // The start day's first second is compared with the end day's last
                            // second, so picking the same day for both passes: 00:00:00 comes
                            // before 23:59:59.
                            if (!DateUtils.isBefore(date + " 00:00:00", headerViewBinding.endDate.getText().toString() + " 23:59:59")) {
                                showToast("开始日期不能大于结束日期");
                                return;
                            }
                        }
                        headerViewBinding.startDate.setText(date);
                        // The list reloads only when the other bound is present, since the query
                        // needs both dates.
                        if (!TextUtils.isEmpty(headerViewBinding.endDate.getText())) {
                            onRefresh();
                        }
                    });
                    break;
                case R.id.endDateView:
                    WheelDatePickerDialog.build(mActivity, date -> {
                        if (!DateUtils.isPassDateTime(date + " 00:00:00")) {
                            showToast("不能选择将来时间");
                            return;
                        }
                        // Unlike the start-date check, this one is skipped unless both fields
                        // already hold text.
                        if (!TextUtils.isEmpty(headerViewBinding.startDate.getText()) && !TextUtils.isEmpty(headerViewBinding.endDate.getText())) {
                            if (!DateUtils.isBefore(headerViewBinding.startDate.getText().toString() + " 00:00:00", date + " 23:59:59")) {
                                showToast("开始日期不能大于结束日期");
                                return;
                            }
                        }
                        headerViewBinding.endDate.setText(date);
                        if (!TextUtils.isEmpty(headerViewBinding.startDate.getText())) {
                            onRefresh();
                        }
                    });
                    break;
            }
        }
    };
}
