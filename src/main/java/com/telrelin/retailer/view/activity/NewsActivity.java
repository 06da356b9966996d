/*
 * Shows news in swipeable tabs with a scrolling title strip. loadData asks the presenter for
 * categories, and onGetNewsTypeSuccess builds titles and page fragments side by side. A fixed
 * first tab comes first, followed by one tab for each category. It then sets the pager adapter and
 * builds the indicator, which reads titles, so initMagicIndicator must run after titles is filled.
 * The indicator is bound to the pager, so swipes and title taps keep the two in step.
 */
package com.telrelin.retailer.view.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.bean.SystemDict;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.view.adapter.FragmentStateAdapter2;
import com.telrelin.base.view.widget.fview.util.TextSizeUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.NewsActivityBinding;
import com.telrelin.retailer.view.fragment.NewsListFragment;
import com.telrelin.retailer.view.presenter.NewsPresenter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;

public class NewsActivity extends BaseActivity<NewsActivityBinding, NewsPresenter> {
    /**
     * Index i matches fragment i in the pager; null until the success callback runs.
     */
    private List<SystemDict> titles;

    @Override
    public NewsPresenter getPresenter() {
        return new NewsPresenter(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        mPresenter.selectNewsClassify();
    }

    public void onGetNewsTypeSuccess(List<SystemDict> base) {
        titles = new ArrayList<>();

        List<Fragment> fragments = new ArrayList<>();
        // The fixed first tab is a dictionary entry with only its value set, paired with a
        // NewsListFragment created without a category.
        SystemDict systemDict = new SystemDict();
        systemDict.setValue("热点资讯");
        titles.add(systemDict);
        fragments.add(new NewsListFragment());

        // A null or empty category list leaves only the fixed first tab.
        if (ListUtils.isListNotEmpty(base)) {
            titles.addAll(base);
            for (int i = 0; i < base.size(); i++) {
                // Each category's fragment is added in the same order as its title, keeping the
                // indices aligned.
                fragments.add(NewsListFragment.newInstance(base.get(i)));
            }
        }

        FragmentStateAdapter2 adapter = new FragmentStateAdapter2(this, fragments);
        binding.viewPager.setAdapter(adapter);
        // The limit equals the page count, for example 4 for one fixed tab and three categories,
        // so pages are kept instead of recreated while swiping.
        binding.viewPager.setOffscreenPageLimit(fragments.size());

        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        // With adjust mode off, titles keep their natural width and the strip scrolls, instead of
        // sharing the width equally.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                scaleTransitionPagerTitleView.setTypefaceMode(Typeface.BOLD);
                // Unselected titles shrink to 0.8 of the selected size.
                scaleTransitionPagerTitleView.setMinScale(0.8f);
                scaleTransitionPagerTitleView.setText(titles.get(index).getValue());
                // The size is the base dimension plus the extra pixel size TextSizeUtils returns
                // for this activity.
                scaleTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dp_20) + TextSizeUtils.getInstance().getPxTextSize(mActivity));
                scaleTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(mActivity, R.color.color_333333));
                scaleTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(mActivity, R.color.black));
                scaleTransitionPagerTitleView.setOnClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        // Tapping a title selects the page at the same index, because titles and
                        // pages share positions.
                        binding.viewPager.setCurrentItem(index);
                    }
                });

                return scaleTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY gives the line the fixed width set below rather than the title's
                // width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setRoundRadius(getResources().getDimension(R.dimen.dp_2));
                linePagerIndicator.setLineHeight(getResources().getDimension(R.dimen.dp_4));
                linePagerIndicator.setLineWidth(getResources().getDimension(R.dimen.dp_15));
                linePagerIndicator.setColors(ContextCompat.getColor(mActivity, R.color.colorPrimary));
                return linePagerIndicator;
            }
        });

        binding.magicIndicator.setNavigator(commonNavigator);
        // Binding makes the indicator follow the pager's scrolling and selection.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }
}
