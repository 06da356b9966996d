/*
 * Shows a retailer's orders in three swipeable tabs, each an OrderListFragment built with its own
 * integer argument, with a title strip and a search box above them. initView builds the pages
 * first, then initMagicIndicator links the title strip to the pager, then the search box is wired.
 * Both searching and clearing the box go through setKeyword. It pushes the same keyword to the
 * three fragments held in fields and then posts one EventName.EVENT_REFRESH_ORDER_LIST on the
 * default EventBus. initView must run before any keyword change, since setKeyword uses those three
 * fields.
 */
package com.telrelin.retailer.view.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.interfaces.FTextWatcher;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.adapter.FragmentStateAdapter2;
import com.telrelin.base.view.widget.fview.util.TextSizeUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.OrderActivityBinding;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.view.fragment.OrderListFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单列表页
 */
public class OrderActivity extends BaseActivity<OrderActivityBinding, BasePresenter> {

    /**
     * Kept as fields so setKeyword can reach every tab; they stay null until initView assigns
     * them.
     */
    private OrderListFragment allOrderFragment , waitSendFragment , completeFragment;

    /**
     * Titles pair with pages by position, so this order must follow fragmentList: index 0 is the
     * fragment built with 99, index 1 the one built with 1, and index 2 the one built with 4.
     */
    private final String[] titles = { "全部" , "待发货", "已完成" };

    @Override
    public void initView() {
        super.initView();

        // The order of the adds decides the page order and must line up with titles.
        List<Fragment> fragmentList = new ArrayList<>();
        allOrderFragment = OrderListFragment.newInstance(99);
        fragmentList.add(allOrderFragment);
        waitSendFragment = OrderListFragment.newInstance(1);
        fragmentList.add(waitSendFragment);
        completeFragment = OrderListFragment.newInstance(4);
        fragmentList.add(completeFragment);
        FragmentStateAdapter2 adapter = new FragmentStateAdapter2(this, fragmentList);
        binding.viewPager.setAdapter(adapter);
        // Asks the pager to keep all three pages loaded, not only those next to the current one.
        binding.viewPager.setOffscreenPageLimit(fragmentList.size());

        //初始化指示器
        initMagicIndicator();

        // The keyboard's search key triggers the search button, so the empty check and the trim
        // live in one place; any other action returns false and keeps the default handling.
        binding.keyword.setOnEditorActionListener((v , actionId , event) -> {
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
                // Runs after each edit. Once the box holds no characters, for example after the
                // last letter is deleted, every tab's keyword is reset to null and a refresh is
                // posted without pressing search.
                if (StringUtils.isNoChars(s.toString())){
                    setKeyword(null);
                }
            }
        });
        binding.search.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                if (view.getId() == R.id.search){
                    // An empty box only shows a toast and leaves the current keyword as it was.
                    if (StringUtils.isNoChars(binding.keyword.getText())){
                        showToast("请输入搜索关键字");
                        return;
                    }
                    // Trims before sending, so typing "  abc " sets "abc" on all three tabs.
                    setKeyword(binding.keyword.getText().toString().trim());
                }
            }
        });

    }

    /**
     * 初始化指示器
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        //如果用户开启了字体放大 就关闭adjustMode，标题可滑动
        //otherwise，就平分宽度
        commonNavigator.setAdjustMode(!TextSizeUtils.getInstance().isEnlarge(this));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context , int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setTypefaceMode(Typeface.BOLD);
                colorTransitionPagerTitleView.setText(titles[index]);
                // The size is in pixels: the dp_16 dimension plus the extra pixel amount
                // TextSizeUtils returns for the user's font setting.
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX , getResources().getDimension(R.dimen.dp_16) + TextSizeUtils.getInstance().getPxTextSize(mActivity));
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(mActivity , R.color.color_333333));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(mActivity , R.color.black));
                colorTransitionPagerTitleView.setOnClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View view) {
                        // index is the position captured for this title, so tapping the second
                        // title moves the pager to page 1.
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setRoundRadius(getResources().getDimension(R.dimen.dp_2));
                linePagerIndicator.setLineHeight(getResources().getDimension(R.dimen.dp_4));
                linePagerIndicator.setLineWidth(getResources().getDimension(R.dimen.dp_15));
                linePagerIndicator.setColors(ContextCompat.getColor(mActivity , R.color.colorPrimary));
                return linePagerIndicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        //设置共享滑动
        ViewPagerHelper.bind(binding.magicIndicator , binding.viewPager);
    }

    /**
     * The same keyword, including null, is set on every tab before the single refresh event is
     * posted.
     */
    private void setKeyword(String keyword){
        allOrderFragment.setKeyword(keyword);
        waitSendFragment.setKeyword(keyword);
        completeFragment.setKeyword(keyword);
        EventBus.getDefault().post(EventName.EVENT_REFRESH_ORDER_LIST);
    }

}
