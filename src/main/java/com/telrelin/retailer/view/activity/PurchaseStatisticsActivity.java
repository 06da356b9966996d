/*
 * Shows two purchase statistics pages, one per fragment, in a swipeable pager with a
 * MagicIndicator tab bar on top. initView builds the pager first and then calls
 * initMagicIndicator, whose last step binds the tab bar to that pager. The titles array sets the
 * tab count, so it must match the fragment list in length and order: index 0 is the order fragment
 * and index 1 the product fragment.
 */
package com.telrelin.retailer.view.activity;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.view.adapter.FragmentStateAdapter2;
import com.telrelin.base.view.widget.fview.util.TextSizeUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.PurchaseStatisticsActivityBinding;
import com.telrelin.retailer.view.fragment.PurchaseStatisticsOrderFragment;
import com.telrelin.retailer.view.fragment.PurchaseStatisticsProductFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class PurchaseStatisticsActivity extends BaseActivity<PurchaseStatisticsActivityBinding, BasePresenter> {
    /**
     * Tab labels, read as "by order" and "by product"; entry i labels fragment i, and getCount
     * reports this array's length as the tab count.
     */
    private final String[] titles = {"按订单", "按商品"};

    @Override
    public void initView() {
        super.initView();

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new PurchaseStatisticsOrderFragment());
        fragmentList.add(new PurchaseStatisticsProductFragment());
        FragmentStateAdapter2 pagerAdapter = new FragmentStateAdapter2(this, fragmentList);
        binding.viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count (2 here), so neither fragment is destroyed when the user
        // swipes to the other.
        binding.viewPager.setOffscreenPageLimit(fragmentList.size());

        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator navigator = new CommonNavigator(mActivity);
        // Adjust mode spreads the titles across the navigator width instead of scrolling, and with
        // the equal weights below each of the two tabs takes half.
        navigator.setAdjustMode(true);
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public int getTitleSpace() {
                return (int) getResources().getDimension(R.dimen.dp_15);
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // Every index returns 1.0, so all tabs get the same share of width.
                switch (index) {
                    case 0:
                        return 1.0f;
                    case 1:
                        return 1.0f;
                    default:
                        return 1.0f;
                }
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                // The size is the scaled base size from TextSizeUtils plus the dp_17 dimension;
                // both are pixel values, hence COMPLEX_UNIT_PX.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSizeUtils.getInstance().getPxTextSize(mActivity) + getResources().getDimension(R.dimen.dp_17));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(mActivity, R.color.black));
                // White selected text sits on the colorPrimary indicator block drawn beneath it,
                // while unselected titles stay black.
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mActivity, R.color.white));
                simplePagerTitleView.setOnClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        // index is captured per title view, so each tab moves the pager to its own
                        // page.
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public int getTitleBackViewRes() {
                return R.drawable.solid_f3f3f3_corner_5_shape;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                indicator.setRoundRadius(getResources().getDimension(R.dimen.dp_5));
                // A 34dp line in MODE_MATCH_EDGE spans the full title width, so the indicator is a
                // rounded filled block rather than a thin underline.
                indicator.setLineHeight(getResources().getDimension(R.dimen.dp_34));
                indicator.setColors(ContextCompat.getColor(mActivity, R.color.colorPrimary));
                return indicator;
            }
        };
        navigator.setAdapter(commonNavigatorAdapter);
        binding.magicIndicator.setNavigator(navigator);
        // Binding forwards pager scroll and selection to the indicator, so a swipe also moves the
        // highlight and recolours the titles.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }
}
