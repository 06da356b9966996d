/*
 * Runs the home tab: a status bar spacer, search and message entries, an unread-message badge and
 * one page per product type. loadData registers for events and asks the presenter for the unread
 * count and the product types. The count comes back through onGetMessageUnreadCountSuccess, and
 * the types come back through setProductType. It is also asked for again when the tab is shown
 * again and when EVENT_REFRESH_MESSAGE_UNREAD arrives. setProductType rebuilds the shared titles
 * list and the pages together, then builds and binds the indicator strip with the static
 * initMagicIndicator, which HomeMainPageFragment also uses.
 */
package com.telrelin.retailer.view.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.gyf.immersionbar.ImmersionBar;
import com.telrelin.base.base.BaseFragment;
import com.telrelin.base.bean.SystemDict;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.view.adapter.FragmentStateAdapter2;
import com.telrelin.base.view.widget.fview.util.TextSizeUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.HomeFragmentBinding;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.view.activity.MessageActivity;
import com.telrelin.retailer.view.activity.SearchActivity;
import com.telrelin.retailer.view.presenter.HomePresenter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页：搜索框、消息入口，以及 首页 + 每个一级商品分类 的标签页
 */
public class HomeFragment extends BaseFragment<HomeFragmentBinding, HomePresenter> {
    /**
     * Index i is both the tab title and page i: "首页" first, then one per first-level type.
     */
    private final List<String> titles = new ArrayList<>();

    @Override
    public HomePresenter getPresenter() {
        // The presenter gets this fragment as its view.
        return new HomePresenter(this);
    }

    @Override
    public void initTitle() {
        super.initTitle();
        // ImmersionBar sizes binding.statusBar to the status bar height, so the content below
        // starts under the status bar.
        ImmersionBar.setStatusBarView(this, binding.statusBar);
    }

    @Override
    public void initView() {
        super.initView();
        // Both the container and its inner view respond, so a tap anywhere on the entry opens the
        // same screen.
        binding.searchView.setOnClickListener(onClick);
        binding.keyword.setOnClickListener(onClick);
        binding.messageView.setOnClickListener(onClick);
        binding.messageIcon.setOnClickListener(onClick);
        // INVISIBLE keeps the badge's space, so the layout does not shift when a count appears.
        binding.messageCount.setVisibility(View.INVISIBLE);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Registration must happen before any EVENT_REFRESH_MESSAGE_UNREAD can be received.
        EventBus.getDefault().register(this);
        mPresenter.selectMessageUnreadCount();
        // The tabs are built once the product types arrive; an empty list leaves the home page
        // tab alone.
        mPresenter.selectProductType(this::setProductType);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Coming back to the home tab refreshes the unread count.
        if (!hidden) {
            // Showing the tab again asks for the unread count once more.
            mPresenter.selectMessageUnreadCount();
        }
    }

    /**
     * The subscription is not sticky, so only events posted while registered arrive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventName eventName) {
        if (eventName == EventName.EVENT_REFRESH_MESSAGE_UNREAD) {
            mPresenter.selectMessageUnreadCount();
        }
    }

    public void onGetMessageUnreadCountSuccess(int count) {
        // A count of 0 or less hides the badge. A count of 7 shows "7", and 150 shows "99+".
        if (count > 0) {
            binding.messageCount.setVisibility(View.VISIBLE);
            binding.messageCount.setText(count > 99 ? "99+" : String.valueOf(count));
        } else {
            binding.messageCount.setVisibility(View.INVISIBLE);
        }
    }

    private void setProductType(List<SystemDict> productTypeList) {
        // Clearing first keeps a repeated call from adding to old titles, which keeps titles and
        // fragments the same length.
        titles.clear();
        List<Fragment> fragments = new ArrayList<>();
        // The main page is always at index 0, so type i is at index i + 1. For example, two types
        // give three tabs.
        titles.add("首页");
        fragments.add(new HomeMainPageFragment());
        if (ListUtils.isListNotEmpty(productTypeList)) {
            for (SystemDict productType : productTypeList) {
                // The dictionary value is the tab text.
                titles.add(productType.getValue());
                fragments.add(HomeProductFragment.newInstance(productType));
            }
        }
        // A new adapter replaces all the pages on every call.
        binding.viewPager.setAdapter(new FragmentStateAdapter2(this, fragments));
        // The navigator adapter holds on to titles and reads its size and entries from it, so the
        // list must already be complete at this point.
        initMagicIndicator(binding.magicIndicator, binding.viewPager, titles);
        // Links page scrolling and page selection on the ViewPager2 to the indicator strip.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    /**
     * Bold titles that keep their own width in a scrolling strip, with a fixed 15dp line under the
     * selected one; a tap on a title selects its page. Also used by HomeMainPageFragment.
     */
    static void initMagicIndicator(MagicIndicator magicIndicator, ViewPager2 viewPager, List<String> titles) {
        // The indicator's context supplies the resources used for sizes and colours.
        Context activity = magicIndicator.getContext();
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        // Titles keep their own width and the strip scrolls, since there may be many types.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // One title for each entry in titles.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setTypefaceMode(Typeface.BOLD);
                colorTransitionPagerTitleView.setText(titles.get(index));
                // The size in px is 16dp plus the enlargement for the saved font level from
                // TextSizeUtils, so the titles grow with the font-size setting.
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.dp_16) + TextSizeUtils.getInstance().getPxTextSize(activity));
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(activity, R.color.color_333333));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.black));
                colorTransitionPagerTitleView.setOnClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View view) {
                        // Each title keeps its own index, so a tap selects the matching page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the width set below rather than the title's
                // width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The line is 4dp high with 2dp rounded ends, drawn in the primary colour.
                linePagerIndicator.setRoundRadius(activity.getResources().getDimension(R.dimen.dp_2));
                linePagerIndicator.setLineHeight(activity.getResources().getDimension(R.dimen.dp_4));
                linePagerIndicator.setLineWidth(activity.getResources().getDimension(R.dimen.dp_15));
                linePagerIndicator.setColors(ContextCompat.getColor(activity, R.color.colorPrimary));
                return linePagerIndicator;
            }
        });
        // The strip is built from the adapter once it is set on the indicator.
        magicIndicator.setNavigator(commonNavigator);
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {
            // Both entries open their screens through a debounced click. Views other than these
            // four do nothing.
            switch (view.getId()) {
                case R.id.searchView:
                case R.id.keyword:
                    startActivity(SearchActivity.class);
                    break;
                case R.id.messageView:
                case R.id.messageIcon:
                    startActivity(MessageActivity.class);
                    break;
            }
        }
    };
}
