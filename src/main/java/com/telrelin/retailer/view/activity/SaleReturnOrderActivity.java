/*
 * Lists sale return orders page by page with keyword search. onRefresh restarts at page 0 and
 * records the current keyword, and load-more asks for the next page with that recorded keyword. A
 * sticky EventBus event or an emptied search field triggers a refresh, and tapping a row opens its
 * detail screen by order id.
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
import com.telrelin.retailer.databinding.SaleReturnOrderActivityBinding;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.view.adapter.SaleReturnOrderAdapter;
import com.telrelin.retailer.view.presenter.SaleReturnOrderPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaleReturnOrderActivity extends BaseActivity<SaleReturnOrderActivityBinding, SaleReturnOrderPresenter> {

    public SaleReturnOrderAdapter returnOrderAdapter;
    /**
     * Zero-based page index, reset to 0 by onRefresh and advanced by load more.
     */
    private int pageNo;

    /**
     * Keyword sent with the last refresh, so later pages keep the same query.
     */
    private String refreshKeyword;

    @Override
    public SaleReturnOrderPresenter getPresenter() {
        return new SaleReturnOrderPresenter(this);
    }

    @Override
    public void initTitle() {
        new Toolbar.Builder(this)
                .setToolbarBack(R.color.colorPrimary)
                .setStatusBarDark(false) //设置字体颜色
                .setNavigationIcon(R.mipmap.ic_arrow_back_white)
                .setTitle(getTitle().toString())
                .setTitleTextColor(Color.WHITE)
                .build();
    }

    @Override
    public void initView() {
        super.initView();
        binding.saleReturnOrderRv.setLayoutManager(new LinearLayoutManager(this));
        returnOrderAdapter = new SaleReturnOrderAdapter();
        returnOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the detail screen with the row's id, and that screen treats an id of 0 as
            // invalid.
            SaleReturnOrderDetailActivity.goIntent(mActivity, returnOrderAdapter.getData().get(position).getId());
        });
        returnOrderAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Incremented before the request, so the next page is asked for with the keyword of
            // the last refresh.
            pageNo++;
            mPresenter.selectReturnOrderList(pageNo, refreshKeyword);
        });
        binding.saleReturnOrderRv.setAdapter(returnOrderAdapter);
        binding.saleReturnOrderRv.addItemDecoration(
                new SpacesItemDecoration.Builder(this)
                        .thickness(DisplayUtils.dp2px(0.6f))
                        .color(ContextCompat.getColor(this, R.color.color_dddddd))
                        .build()
        );

        // 搜索
        binding.keyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Routes the keyboard's search key through the button, so the empty-keyword check
                // is shared.
                binding.search.performClick();
                return true;
            }
            return false;
        });
        // 清除时刷新
        binding.keyword.addTextChangedListener(new FTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Refreshes only when the field becomes empty, for example after deleting the last
                // character, so the full list comes back without pressing search.
                if (StringUtils.isNoChars(s.toString())) {
                    onRefresh();
                }
            }
        });
        binding.search.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                String keyword = binding.keyword.getText().toString();
                if (StringUtils.isNoChars(keyword)) {
                    showToast("请输入搜索关键字");
                } else {
                    onRefresh();
                }
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // The subscriber is sticky, so on registering it also receives a refresh event posted
        // earlier as sticky, in addition to the refresh on the next line.
        EventBus.getDefault().register(this);
        onRefresh();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName eventName) {
        // Other event names are ignored.
        if (eventName == EventName.EVENT_REFRESH_RETURN_ORDER) {
            onRefresh();
        }
    }

    private void onRefresh() {
        pageNo = 0;
        // Blank text becomes null, so the request carries no keyword at all rather than an empty
        // one.
        refreshKeyword = StringUtils.isNoChars(binding.keyword.getText()) ? null : binding.keyword.getText().toString();
        mPresenter.selectReturnOrderList(pageNo, refreshKeyword);
    }
}
