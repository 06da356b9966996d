/*
 * Price-adjustment record list with keyword search and paging. onRefresh resets the page to 0,
 * snapshots the keyword and asks AdjustPriceRecordPresenter for that page; load-more increments
 * the page and reuses the same snapshot. Search starts from the keyboard action or the search
 * button, and clearing the box reloads the unfiltered list. Tapping a record opens a dialog built
 * from its audit fields, whose confirm button asks the presenter for customer service.
 */
package com.telrelin.retailer.view.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.interfaces.FTextWatcher;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.dialog.OperateConfirmDialog;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.base.view.widget.toolbar.Toolbar;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.PriceAudit;
import com.telrelin.retailer.databinding.AdjustPriceRecordActivityBinding;
import com.telrelin.retailer.view.adapter.AdjustPriceRecordAdapter;
import com.telrelin.retailer.view.presenter.AdjustPriceRecordPresenter;

import java.util.Objects;

/**
 * 调价记录界面
 */
public class AdjustPriceRecordActivity extends BaseActivity<AdjustPriceRecordActivityBinding, AdjustPriceRecordPresenter> {

    /**
     * Item clicks read records from this adapter's data, and load-more is driven by its load-more
     * module.
     */
    public AdjustPriceRecordAdapter adjustPriceRecordAdapter;

    /**
     * Zero-based page index: onRefresh sets 0, and each load-more increments first, so the first
     * extra request asks for page 1.
     */
    private int pageNo;

    /**
     * Keyword sent with the last refresh, so later pages keep the same query.
     */
    private String refreshKeyword;

    /*******************************************长方法********************************************/

    @Override
    public AdjustPriceRecordPresenter getPresenter() {
        return new AdjustPriceRecordPresenter(this);
    }

    @Override
    public void initTitle() {
        // White back icon and title drawn on the primary color.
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

        binding.adjustPriceRecordRv.setLayoutManager(new LinearLayoutManager(this));

        adjustPriceRecordAdapter = new AdjustPriceRecordAdapter();
        adjustPriceRecordAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the adapter's current data, which holds every page loaded since the
            // last refresh.
            PriceAudit priceAudit = adjustPriceRecordAdapter.getData().get(position);
            StringBuilder stringBuilder = new StringBuilder();
            // Each line is a grey label followed by its value in a font tag; optional lines start
            // with a br, so a record with no audit date and no reason shows only the application
            // time.
            stringBuilder
                    .append("<font color='").append(ContextCompat.getColor(mActivity, R.color.color_999999)).append("'>")
                    .append("申请时间：").append("</font>")
                    .append("<font color='").append(ContextCompat.getColor(mActivity, R.color.black)).append("'>")
                    .append(priceAudit.getCreateDate()).append("</font>");
            // The audit time line appears only once the record has an audit date.
            if (!StringUtils.isNoChars(priceAudit.getAuditDate())) {
                stringBuilder
                        .append("<br>")
                        .append("<font color='").append(ContextCompat.getColor(mActivity, R.color.color_999999)).append("'>")
                        .append("审核时间：").append("</font>")
                        .append("<font color='").append(ContextCompat.getColor(mActivity, R.color.black)).append("'>")
                        .append(priceAudit.getAuditDate()).append("</font>");
            }
            // The rejection reason, when present, uses the red resource color instead of black.
            if (!StringUtils.isNoChars(priceAudit.getAuditReason())) {
                stringBuilder
                        .append("<br>")
                        .append("<font color='").append(ContextCompat.getColor(mActivity, R.color.color_999999)).append("'>")
                        .append("驳回原因：").append("</font>")
                        .append("<font color='").append(ContextCompat.getColor(mActivity, R.color.color_f54c4c)).append("'>")
                        .append(priceAudit.getAuditReason()).append("</font>");
            }
            // The confirmed flag is true only for the second button, labelled for contacting
            // customer service; the first button just closes the dialog.
            OperateConfirmDialog.build(mActivity, Gravity.NO_GRAVITY, "审核信息", Html.fromHtml(stringBuilder.toString(), 0), Gravity.START,
                    "我知道了", "联系客服", confirmed -> {
                        if (confirmed) {
                            mPresenter.selectCustomerService();
                        }
                    });
        });

        adjustPriceRecordAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The next page is requested with the keyword of the last refresh.
            pageNo++;
            // Using the snapshot instead of the live text means typing in the box without
            // searching cannot mix two queries into one paged list.
            mPresenter.selectAdjustPriceRecord(pageNo, refreshKeyword);
        });
        binding.adjustPriceRecordRv.setAdapter(adjustPriceRecordAdapter);

        binding.adjustPriceRecordRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .thickness(DisplayUtils.dp2px(0.7f))
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .build());

        // 关键字监听
        binding.keyword.setOnEditorActionListener((v, actionId, event) -> {
            // The keyboard search key goes through the button's click logic, so the empty-keyword
            // check applies there too.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.search.performClick();
                return true;
            }
            return false;
        });
        binding.keyword.addTextChangedListener(new FTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // 关键字为空
                if (StringUtils.isNoChars(Objects.requireNonNull(binding.keyword.getText()).toString())) {
                    // Only clearing the box triggers a reload, bringing back the unfiltered list;
                    // typing non-empty text waits for an explicit search.
                    onRefresh();
                }
            }
        });

        // 查询
        binding.search.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                // 关键字为空
                if (StringUtils.isNoChars(binding.keyword.getText())) {
                    // An empty search is refused here, since the text watcher already reloads the
                    // list when the box is emptied.
                    showToast("请输入关键字");
                    return;
                }
                onRefresh();
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // The first load uses whatever the keyword box holds at that moment.
        onRefresh();
    }


    /*******************************************功能********************************************/
    /**
     * 刷新数据
     */
    private void onRefresh() {
        // Restarting at page 0 and storing the keyword keeps later load-more requests on the same
        // query as this refresh.
        pageNo = 0;
        refreshKeyword = binding.keyword.getText().toString();
        mPresenter.selectAdjustPriceRecord(pageNo, refreshKeyword);
    }
}
