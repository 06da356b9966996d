/*
 * Shows received stock-in orders on two swipeable tabs: purchase stock-in and sales-return
 * stock-in, with a shared keyword search box and a date-range filter in the toolbar. The two list
 * fragments are created once in initView and kept in fields, so setKeyword can push the current
 * keyword and dates into both of them. setKeyword then posts EVENT_REFRESH_ORDER_LIST on EventBus
 * to ask the lists to reload. The tab strip reads the titles array, and a tab's position is used
 * directly as the pager index, so titles and fragments must stay in the same order.
 */
package com.telrelin.retailer.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.interfaces.FTextWatcher;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.adapter.FragmentStateAdapter2;
import com.telrelin.base.view.widget.fview.util.TextSizeUtils;
import com.telrelin.base.view.widget.toolbar.Toolbar;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.OrderActivityBinding;
import com.telrelin.retailer.databinding.WaitReceiveOrderMenuViewBinding;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.view.dialog.WaitReceiveOrderFilterDialog;
import com.telrelin.retailer.view.fragment.HadReceiveSaleReturnFragment;
import com.telrelin.retailer.view.fragment.OrderListFragment;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;

public class HadReceiveOrderActivity extends BaseActivity<OrderActivityBinding, RBasePresenter> {
    /**
     * Tab labels by position; index 0 must match the first fragment added in initView and index 1
     * the second.
     */
    private final String[] titles = new String[]{"采购入库", "销售退货入库"};
    /**
     * Static, so the chosen range outlives this activity instance and is offered again by the
     * filter dialog the next time the screen opens.
     */
    private static String mStartDate; //开始时间
    private static String mEndDate; //结束时间
    /**
     * Holds the purchase stock-in list (tab 0) despite its name; setKeyword calls it directly, so
     * it must be assigned before any filter or search fires.
     */
    private OrderListFragment allOrderFragment;
    /**
     * Holds the sales-return stock-in list (tab 1) despite its name.
     */
    private HadReceiveSaleReturnFragment waitSendFragment;

    @Override
    public void initTitle() {
        WaitReceiveOrderMenuViewBinding menuView = WaitReceiveOrderMenuViewBinding.inflate(getLayoutInflater());
        menuView.getRoot().setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                // Opens the filter seeded with the current range; the callback's type argument is
                // ignored and only the two dates are stored before both lists are re-filtered.
                WaitReceiveOrderFilterDialog.build(
                        mActivity,
                        mStartDate,
                        mEndDate,
                        (type, startDate, endDate) -> {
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
                .setMenuView(menuView.getRoot())
                .build();
    }

    @Override
    public void initView() {
        super.initView();
        ((LinearLayout.LayoutParams)binding.searchView.getLayoutParams()).topMargin = (int) getResources().getDimension(R.dimen.dp_10);

        List<Fragment> fragments = new ArrayList<>();
        // Assigned inline so the field and the pager list refer to the same instance that
        // setKeyword later updates.
        fragments.add(allOrderFragment = OrderListFragment.newInstance(3));
        fragments.add(waitSendFragment = new HadReceiveSaleReturnFragment());
        FragmentStateAdapter2 adapter = new FragmentStateAdapter2(this, fragments);
        binding.viewPager.setAdapter(adapter);
        // Offscreen limit equals the page count (2), so both pages stay created rather than being
        // dropped while the other tab is shown.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        initMagicIndicator();

        // The keyboard's search action is routed through the search button so it passes the same
        // empty-keyword check; other actions return false and keep their default handling.
        binding.keyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.search.performClick();
                return true;
            } else {
                return false;
            }
        });
        binding.keyword.addTextChangedListener(new FTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Clearing the box re-applies the filter at once, so the lists return to the
                // unfiltered state without pressing search; non-empty edits wait for an explicit
                // search.
                if (StringUtils.isNoChars(s.toString())) {
                    setKeyword();
                }
            }
        });
        binding.search.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                // An empty keyword is rejected with a toast here, since clearing is already
                // handled by the text watcher above.
                if (StringUtils.isNoChars(Objects.requireNonNull(binding.keyword.getText()).toString())) {
                    showToast("请输入搜索关键字");
                    return;
                }

                setKeyword();
            }
        });
    }

    /**
     * Builds the tab strip from titles and binds it to the pager so the highlight follows swipes
     * and taps switch pages.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        // Adjust mode spreads the tabs evenly over the width; it is turned off when the user has
        // enlarged text, so the larger labels keep their natural width instead.
        commonNavigator.setAdjustMode(!TextSizeUtils.getInstance().isEnlarge(this));

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setTypefaceMode(Typeface.BOLD);
                titleView.setText(titles[index]);
                // Size in pixels is the 16dp base plus the extra pixel size TextSizeUtils adds for
                // the user's text-size setting.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimension(R.dimen.dp_16) + TextSizeUtils.getInstance().getPxTextSize(mActivity));
                titleView.setNormalColor(ContextCompat.getColor(mActivity, R.color.color_333333));
                titleView.setSelectedColor(ContextCompat.getColor(mActivity, R.color.black));
                titleView.setOnClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        // The tab index doubles as the pager position, which relies on titles and
                        // fragments sharing one order.
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode sizes the underline to the title text; setLineWidth below is
                // kept as given.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setRoundRadius(getResources().getDimension(R.dimen.dp_2));
                indicator.setLineHeight(getResources().getDimension(R.dimen.dp_4));
                indicator.setLineWidth(getResources().getDimension(R.dimen.dp_15));
                indicator.setColors(ContextCompat.getColor(mActivity, R.color.colorPrimary));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    /**
     * Sends the same keyword and date range to both tabs, so the hidden tab is already filtered
     * when the user switches to it.
     */
    private void setKeyword() {
        allOrderFragment.setKeyword(binding.keyword.getText(), mStartDate, mEndDate);
        waitSendFragment.setKeyword(binding.keyword.getText(), mStartDate, mEndDate);
        // Setting the keyword alone does not reload; this event is what makes the lists fetch
        // again.
        EventBus.getDefault().post(EventName.EVENT_REFRESH_ORDER_LIST);
    }
}
