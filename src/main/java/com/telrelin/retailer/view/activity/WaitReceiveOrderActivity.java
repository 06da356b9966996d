/*
 * Lists orders awaiting receipt in one OrderListFragment hosted in a ViewPager, filtered by a
 * typed keyword and a date range chosen in a toolbar filter dialog. Every filter change goes
 * through setKeyword, which pushes the keyword and dates into the fragment and then posts
 * EVENT_REFRESH_ORDER_LIST so the list reloads. A search runs from the search button, from the
 * keyboard search action, or automatically when the keyword box is cleared.
 */
package com.telrelin.retailer.view.activity;

import android.graphics.Color;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.interfaces.FTextWatcher;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.adapter.FragmentStateAdapter2;
import com.telrelin.base.view.widget.toolbar.Toolbar;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.WaitReceiveOrderActivityBinding;
import com.telrelin.retailer.databinding.WaitReceiveOrderMenuViewBinding;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.view.dialog.WaitReceiveOrderFilterDialog;
import com.telrelin.retailer.view.fragment.OrderListFragment;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * 待收货订单
 */
public class WaitReceiveOrderActivity extends BaseActivity<WaitReceiveOrderActivityBinding, RBasePresenter> {

    /**
     * Kept so setKeyword can reach the fragment directly; it is assigned in initView, so
     * setKeyword needs initView to have run first.
     */
    private OrderListFragment waitReceiveFragment;
    /**
     * Static, so the chosen range outlives this instance and seeds the filter dialog, even in a
     * new instance of the screen; both are null until a range is picked.
     */
    private static String mStartDate, mEndDate;

    @Override
    public void initTitle() {
        WaitReceiveOrderMenuViewBinding waitReceiveOrderMenuViewBinding = WaitReceiveOrderMenuViewBinding.inflate(getLayoutInflater());
        waitReceiveOrderMenuViewBinding.getRoot().setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                // The dialog opens with the current dates; its callback keeps only the two dates
                // and ignores the index.
                WaitReceiveOrderFilterDialog.build(WaitReceiveOrderActivity.this.mActivity, mStartDate, mEndDate, (index, startDate, endDate) -> {
                    mStartDate = startDate;
                    mEndDate = endDate;
                    setKeyword();
                });
            }
        });
        new Toolbar.Builder(this)
                .setStatusBarDark(false)
                .setToolbarBack(R.color.colorPrimary)
                .setNavigationIcon(R.mipmap.ic_arrow_back_white)
                .setTitle(getTitle())
                .setTitleTextColor(Color.WHITE)
                .setMenuView(waitReceiveOrderMenuViewBinding.getRoot())
                .build();
    }

    @Override
    public void initView() {
        super.initView();
        List<Fragment> fragments = new ArrayList<>();
        // Assigns the field and adds the fragment in one expression.
        fragments.add(waitReceiveFragment = OrderListFragment.newInstance(2));

        FragmentStateAdapter2 adapter = new FragmentStateAdapter2(this, fragments);
        binding.viewPager.setAdapter(adapter);

        // The limit equals the fragment count, so every page stays alive off screen.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.keyword.setOnEditorActionListener((v, actionId, event) -> {
            // Routing the IME search action through performClick reuses the empty-keyword check
            // and the fast-click guard.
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
                // Clearing the box re-runs the search with no keyword, restoring the unfiltered
                // list; non-empty edits wait for an explicit search.
                if (StringUtils.isNoChars(editable.toString())) {
                    setKeyword();
                }
            }
        });
        binding.search.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                // An empty keyword only shows a toast here, because the cleared case is already
                // handled by the text watcher.
                if (StringUtils.isNoChars(Objects.requireNonNull(binding.keyword.getText()).toString())) {
                    showToast("请输入搜索关键字");
                    return;
                }
                setKeyword();
            }
        });
    }

    private void setKeyword() {
        // Hands over the live Editable and the static dates; the refresh event must follow so the
        // list reloads with them.
        waitReceiveFragment.setKeyword(binding.keyword.getText(), mStartDate, mEndDate);
        EventBus.getDefault().post(EventName.EVENT_REFRESH_ORDER_LIST);
    }
}
