/*
 * Lists transaction records for one year, page by page. The user can toggle the date sort, pick a
 * year, filter by type, and open detail or order screens from a row. year, mFilterType, sort and
 * pageNo are shared state. Every list query passes all four of them to
 * mPresenter.selectTransactionRecord. onRefresh resets pageNo to 0, and the adapter's load-more
 * callback increments it. initView builds the year and filter lists and wires the listeners.
 * loadData then fetches the year's statistics and the first page. Any change of sort, year or
 * filter triggers a new query starting at page 0.
 */
package com.telrelin.retailer.view.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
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
import com.telrelin.retailer.bean.UserBill;
import com.telrelin.retailer.databinding.TransactionRecordActivityBinding;
import com.telrelin.retailer.view.adapter.TransactionRecordAdapter;
import com.telrelin.retailer.view.presenter.TransactionRecordPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 类功能描述：交易记录
 */

public class TransactionRecordActivity extends BaseActivity<TransactionRecordActivityBinding, TransactionRecordPresenter> {

    @Override
    public TransactionRecordPresenter getPresenter() {
        // Builds the presenter for this screen and passes this activity to it.
        return new TransactionRecordPresenter(this);
    }

    /**
     * Handles the header controls (sort, year, filter) and the two feedback buttons.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {
            switch (view.getId()) {
                case R.id.dateView:
                    // sort starts as "asc" and is only ever set to "asc" or "desc", so each tap
                    // switches between them. After the switch, the arrows are recoloured and the
                    // list is reloaded from page 0.
                    if (TextUtils.equals("desc", sort)) {
                        sort = "asc";
                    } else if (TextUtils.equals("asc", sort)) {
                        sort = "desc";
                    }
                    setSortUI();
                    onRefresh();
                    break;
                case R.id.yearView:
                    // The arrow points up while the picker is open, and the dismiss listener
                    // points it down again.
                    binding.yearArrow.setImageResource(R.mipmap.ic_product_filter_to_top);
                    WheelDataPickerDialog.build(mActivity,
                            "选择时间",
                            yearList,
                            new OnDataCheckedListener() {
                                @Override
                                public <T extends WheelData> void onChecked(List<T> dataList) {
                                    binding.year.setText(dataList.get(0).getData());
                                    // Removes the 年 suffix that initView appends, which turns the
                                    // chosen label back into an int year. The picker only offers
                                    // entries from yearList, so every label has that form.
                                    year = Integer.parseInt(dataList
                                            .get(0)
                                            .getData()
                                            .replace("年", ""));
                                    // When a new year is chosen, both the yearly statistics and
                                    // the list are reloaded.
                                    mPresenter.selectTransactionStatistics(year);
                                    onRefresh();
                                }
                            },
                            new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    binding.yearArrow.setImageResource(R.mipmap.ic_product_filter_to_bottom);
                                }
                            });
                    break;
                case R.id.filterView:
                    // The popup receives the current mFilterType so it can mark the current
                    // selection. The callback stores the chosen type, updates the label and
                    // reloads from page 0.
                    TransactionRecordFilterPopupHelper.build(mActivity,
                            view,
                            binding.filterArrow,
                            filterTypeList,
                            mFilterType,
                            type -> {
                                mFilterType = type;
                                binding.filterTypeName.setText(mFilterType.getName());
                                onRefresh();
                            });
                    break;
                case R.id.billRight:
                    // Each feedback button passes its own label text to FeedbackActivity.
                    FeedbackActivity.goIntent(mActivity, binding.billRight.getText().toString());
                    break;
                case R.id.billWrong:
                    FeedbackActivity.goIntent(mActivity, binding.billWrong.getText().toString());
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The selected year, set to the current calendar year in initView.
     */
    private int year;
    /**
     * Zero-based index of the most recently requested page.
     */
    private int pageNo;
    /**
     * Stays null until a filter is picked in the popup, so queries before that pass null.
     */
    private FilterType mFilterType;
    private final List<WheelStringData> yearList = new ArrayList<>();
    private final List<FilterType> filterTypeList = new ArrayList<>();
    public TransactionRecordAdapter recordAdapter;
    /**
     * Only ever holds "asc" or "desc"; initView's setSortUI call colours the arrows for "asc".
     */
    private String sort = "asc";

    @Override
    public void initView() {
        super.initView();
        year = Calendar.getInstance().get(Calendar.YEAR);
        binding.year.setText(year + "年");
        // Holds ten entries, newest first: if the current year is Y, the list runs from Y年 down to
        // (Y-9)年.
        for (int i = 0; i < 10; i++) {
            yearList.add(new WheelStringData((year - i) + "年"));
        }
        // The non-zero codes are the tableType values that TransactionRecordDetailActivity turns
        // into labels; 0 belongs to the 全部 entry.
        filterTypeList.add(new FilterType("全部", 0));
        filterTypeList.add(new FilterType("订货单", -1));
        filterTypeList.add(new FilterType("收款", -2));
        filterTypeList.add(new FilterType("退货单", 2));
        filterTypeList.add(new FilterType("付款", 3));
        filterTypeList.add(new FilterType("平台调账", 1));
        binding.transactionRecordRv.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new TransactionRecordAdapter();
        recordAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Gets the tapped bill by its position in the adapter's current data.
                UserBill mUserBill = ((List<UserBill>) recordAdapter.getData()).get(position);
                switch (view.getId()) {
                    case R.id.type:
                        // Only tableType -1 and tableType 2 have a linked document screen; tapping
                        // the type view on any other row does nothing.
                        if (mUserBill.getTableType() == -1) {
                            OrderDetailActivity.goIntent(TransactionRecordActivity.this, mUserBill.getTableId());
                        } else if (mUserBill.getTableType() == 2) {
                            ReturnOrderDetailActivity.goIntent(TransactionRecordActivity.this, mUserBill.getTableId());
                        }
                        break;
                    case R.id.itemView:
                        // Passes the whole bill; the detail screen reads it back from the Intent
                        // instead of loading it again.
                        TransactionRecordDetailActivity.goIntent(TransactionRecordActivity.this, mUserBill);

                        break;
                }
            }
        });
        recordAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Moves to the next page before the request, using the current year, filter and
                // sort. Only onRefresh sets the counter back to 0.
                pageNo++;
                mPresenter.selectTransactionRecord(pageNo, year, mFilterType, sort);
            }
        });
        binding.transactionRecordRv.setAdapter(recordAdapter);
        // Draws a 0.7dp divider in color_dddddd between rows.
        binding.transactionRecordRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness(DisplayUtils.dp2px(0.7f))
                .build());
        binding.dateView.setOnClickListener(onClick);
        binding.yearView.setOnClickListener(onClick);
        binding.filterView.setOnClickListener(onClick);
        binding.billRight.setOnClickListener(onClick);
        binding.billWrong.setOnClickListener(onClick);
        // Colours the arrows for the starting sort before any data arrives.
        setSortUI();

    }

    @Override
    public void loadData() {
        super.loadData();
        // First load: the statistics for the current year, then page 0 of the list.
        mPresenter.selectTransactionStatistics(year);
        onRefresh();
    }


    /**
     * The active direction's arrow is drawn in the darker color_333333 and the other in
     * color_999999. For "asc", the up arrow is the dark one.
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
        // Shows a dialog and sets the page back to 0 before the query, so the next load-more
        // requests page 1.
        showDialog();
        pageNo = 0;
        mPresenter.selectTransactionRecord(pageNo, year, mFilterType, sort);
    }

}
