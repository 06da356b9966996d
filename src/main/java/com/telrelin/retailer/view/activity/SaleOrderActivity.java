/*
 * Shows a paged list of sale orders, optionally filtered by a keyword. Each new query goes through
 * onRefresh, which resets the page to 0 and captures the keyword; load-more then advances pageNo
 * and reuses that captured keyword, so typing without searching does not change later pages. A
 * refresh comes from the search button or IME search action, from clearing the field, from
 * loadData, and from a sticky EVENT_REFRESH_SALE_ORDER event. Tapping a row opens the detail
 * screen with that order's id.
 */
package com.telrelin.retailer.view.activity;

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
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.SaleOrderActivityBinding;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.view.adapter.SaleOrderAdapter;
import com.telrelin.retailer.view.presenter.SaleOrderPresenter;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaleOrderActivity extends BaseActivity<SaleOrderActivityBinding, SaleOrderPresenter> {

    /**
     * Zero-based page index: onRefresh sets it to 0 and each load-more adds one before requesting.
     */
    private int pageNo;

    /**
     * Keyword sent with the last refresh, so later pages keep the same query.
     */
    private String refreshKeyword;
    public SaleOrderAdapter orderAdapter;

    @Override
    public SaleOrderPresenter getPresenter() {
        return new SaleOrderPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        binding.saleOrderRv.setLayoutManager(new LinearLayoutManager(this));
        orderAdapter = new SaleOrderAdapter();
        // Increments before requesting, so after a refresh at page 0 the first load-more asks for
        // page 1, still with refreshKeyword rather than the field's current text.
        orderAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            mPresenter.selectSaleOrderList(pageNo, refreshKeyword);
        });
        orderAdapter.setOnItemClickListener((adapter, view, position) ->
                SaleOrderDetailActivity.goIntent(mActivity, orderAdapter.getData().get(position).getId()));
        binding.saleOrderRv.setAdapter(orderAdapter);
        binding.saleOrderRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .thickness(DisplayUtils.dp2px(0.6f))
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .build());
        // Routes the keyboard's search action through the button so the empty-keyword check and
        // fast-click guard apply; returning true consumes it, other actions fall back to default
        // handling.
        binding.keyword.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.search.performClick();
                return true;
            }
            return false;
        });
        // The search button refuses an empty keyword, so clearing the field is the way back to the
        // unfiltered list: it refreshes as soon as the text counts as empty for
        // StringUtils.isNoChars.
        binding.keyword.addTextChangedListener(new FTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (StringUtils.isNoChars(s.toString())) {
                    onRefresh();
                }
            }
        });
        binding.search.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                // Objects.requireNonNull throws if the field's text is null rather than passing
                // null to isNoChars.
                if (StringUtils.isNoChars(Objects.requireNonNull(binding.keyword.getText()).toString())) {
                    showToast("请输入搜索关键字");
                    return;
                }
                onRefresh();
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Registering delivers any sticky EventName already posted, which may run onRefresh in
        // addition to the call below.
        EventBus.getDefault().register(this);
        onRefresh();
    }

    /**
     * MAIN thread mode lets onRefresh read the keyword view even when the event is posted from
     * another thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName name) {
        if (name == EventName.EVENT_REFRESH_SALE_ORDER)
            onRefresh();
    }

    private void onRefresh() {
        pageNo = 0;
        // An empty field becomes null, not an empty string, so the presenter gets no keyword at
        // all.
        refreshKeyword = StringUtils.isNoChars(binding.keyword.getText()) ? null :
                binding.keyword.getText().toString();
        mPresenter.selectSaleOrderList(pageNo, refreshKeyword);
    }
}
