/*
 * Shows the store's stock in/out records. They can be searched by keyword and filtered by type and
 * date range, chosen in a dialog opened from the toolbar menu. The filters live in fields and in
 * the keyword box, and selectStockRecord builds the request parameters from them on every call.
 * Because of that, refreshes and load-more pages always use the current filters. onRefresh resets
 * the page to 0 before querying; it runs on first load, after the dialog returns, after a search
 * and when the keyword is cleared.
 */
package com.telrelin.retailer.view.activity;

import android.graphics.Color;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.interfaces.FTextWatcher;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.base.view.widget.toolbar.Toolbar;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.StockRecordActivityBinding;
import com.telrelin.retailer.databinding.WaitReceiveOrderMenuViewBinding;
import com.telrelin.retailer.view.adapter.StockRecordAdapter;
import com.telrelin.retailer.view.dialog.WaitReceiveOrderFilterDialog;
import com.telrelin.retailer.view.presenter.StockRecordPresenter;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 出入库记录
 */
public class StockRecordActivity extends BaseActivity<StockRecordActivityBinding, StockRecordPresenter> {

    public StockRecordAdapter recordAdapter;
    private int pageNo;

    /**
     * Record type chosen in the filter dialog; 0 means all types and is not sent. The start and
     * end dates are sent only when both are set.
     */
    private int mType;
    private String mStartDate, mEndDate;

    @Override
    public StockRecordPresenter getPresenter() {
        return new StockRecordPresenter(this);
    }

    @Override
    public void initTitle() {
        super.initTitle();
        WaitReceiveOrderMenuViewBinding bindingView = WaitReceiveOrderMenuViewBinding.inflate(getLayoutInflater());
        bindingView.getRoot().setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                // The dialog opens with the current filter values. Its callback replaces all three
                // fields and restarts the list from page 0.
                WaitReceiveOrderFilterDialog.build(mActivity, true, mType, mStartDate, mEndDate, (type, startDate, endDate) -> {
                    StockRecordActivity.this.mType = type;
                    StockRecordActivity.this.mStartDate = startDate;
                    StockRecordActivity.this.mEndDate = endDate;
                    onRefresh();
                });
            }
        });

        new Toolbar.Builder(this)
                .setStatusBarDark(false)
                .setToolbarBack(R.color.colorPrimary)
                .setNavigationIcon(R.mipmap.ic_arrow_back_white)
                .setTitle(getTitle())
                .setTitleTextColor(Color.WHITE)
                .setMenuView(bindingView.getRoot())
                .build();
    }

    @Override
    public void initView() {
        super.initView();
        binding.stockRecordRv.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new StockRecordAdapter();
        recordAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.itemView) {
                // Tapping a row makes it the expanded row in the adapter.
                recordAdapter.setExpandIndex(position);
            }
        });
        recordAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo += 1;
            selectStockRecord();
        });
        binding.stockRecordRv.setAdapter(recordAdapter);

        binding.stockRecordRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness(DisplayUtils.dp2px(.7f))
                .build());

        // The keyboard's search key goes through the search button, so an empty keyword shows the
        // toast instead of querying.
        binding.keyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.search.performClick();
                return true;
            }
            return false;
        });
        binding.keyword.addTextChangedListener(new FTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Clearing the keyword reloads the list without a keyword.
                if (StringUtils.isNoChars(Objects.requireNonNull(binding.keyword.getText()).toString())) {
                    onRefresh();
                }
            }
        });
        binding.search.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                if (StringUtils.isNoChars(binding.keyword.getText())) {
                    showToast("请输入关键字");
                } else {
                    onRefresh();
                }
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        onRefresh();
    }

    private void onRefresh(){
        this.pageNo = 0;
        selectStockRecord();
    }

    private void selectStockRecord(){
        // Parameters are rebuilt on every call, so a filter removed since the last request is not
        // sent again.
        Map<String, String> params = new HashMap<>(16);
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", "20");
        //0=全部，不传type
        if (mType != 0){
            params.put("type", String.valueOf(mType));
        }
        // A date pair D1, D2 is sent as "D1 00:00:00" and "D2 23:59:59", so both end days are
        // covered in full. A single date on its own is ignored.
        if (!StringUtils.isNoChars(mStartDate) && !StringUtils.isNoChars(mEndDate)){
            params.put("start", mStartDate+" 00:00:00");
            params.put("end", mEndDate+" 23:59:59");
        }
        // The keyword is read from the box itself rather than from a saved copy. A load-more after
        // editing the text therefore uses the new text.
        if (!StringUtils.isNoChars(binding.keyword.getText())){
            params.put("keyword", binding.keyword.getText().toString());
        }
        mPresenter.selectStockRecord(params);
    }
}
