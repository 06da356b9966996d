/*
 * Shows outbound orders in two tabs, sale outbound and purchase-return outbound, reusing the
 * OrderActivityBinding layout. A date filter sits in the toolbar and a keyword box above the tabs.
 * Keyword edits, the search button and the filter dialog all end in setKeyword, which hands the
 * box's current text and the stored start and end dates to both fragments. It then posts one
 * EventName.EVENT_REFRESH_ORDER_LIST. The dates persist across searches until the dialog changes
 * them, and setKeyword relies on the fragment fields that initView fills.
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
import com.telrelin.retailer.view.fragment.OutboundPurchaseReturnOrderFragment;
import com.telrelin.retailer.view.fragment.OutboundSaleOrderFragment;
import com.telrelin.retailer.view.presenter.OutboundOrderPresenter;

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

public class OutboundOrderActivity extends BaseActivity<OrderActivityBinding, OutboundOrderPresenter> {
    /**
     * Both are assigned in initView and used by setKeyword.
     */
    private OutboundSaleOrderFragment saleOrderFragment;
    private OutboundPurchaseReturnOrderFragment purchaseReturnOrderFragment;

    /**
     * Titles pair with pages by position: index 0 is the sale fragment and index 1 the
     * purchase-return one.
     */
    private final String[] titles = {"销售出库", "采购退货出库"};

    /**
     * Date range chosen in the filter dialog; it is null until the first choice and is passed
     * unchanged to both fragments.
     */
    private String mStartDate;
    private String mEndDate;

    @Override
    public OutboundOrderPresenter getPresenter() {
        return new OutboundOrderPresenter(this);
    }

    @Override
    public void initTitle() {
        // Menu view placed at the right of the toolbar; tapping it opens the date filter.
        WaitReceiveOrderMenuViewBinding headerRightBinding = WaitReceiveOrderMenuViewBinding.inflate(getLayoutInflater());
        headerRightBinding.getRoot().setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                // The dialog opens with the current dates so the user edits the existing range. On
                // a result the index argument is ignored, the dates are stored and both lists
                // refresh with the current keyword.
                WaitReceiveOrderFilterDialog.build(mActivity, mStartDate, mEndDate, (index, startDate, endDate) -> {
                    mStartDate = startDate;
                    mEndDate = endDate;
                    setKeyword();
                });
            }
        });

        // The toolbar shows the activity's title with a white back arrow on the primary colour,
        // and it carries the filter menu view.
        new Toolbar.Builder(this)
                .setStatusBarDark(false)
                .setToolbarBack(R.color.colorPrimary)
                .setNavigationIcon(R.mipmap.ic_arrow_back_white)
                .setTitle(getTitle())
                .setTitleTextColor(Color.WHITE)
                .setMenuView(headerRightBinding.getRoot())
                .build();
    }

    @Override
    public void initView() {
        super.initView();

        // The layout is shared with the order list screen, so this screen adds a top margin to the
        // search row by editing its existing layout params in place.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.searchView.getLayoutParams();
        lp.topMargin = (int) getResources().getDimension(R.dimen.dp_10);

        List<Fragment> fragmentList = new ArrayList<>();
        // Assigning inside add keeps the field and the list entry the same object.
        fragmentList.add(saleOrderFragment = new OutboundSaleOrderFragment());
        fragmentList.add(purchaseReturnOrderFragment = new OutboundPurchaseReturnOrderFragment());
        FragmentStateAdapter2 adapter = new FragmentStateAdapter2(this, fragmentList);
        binding.viewPager.setAdapter(adapter);
        // Asks the pager to keep both pages loaded.
        binding.viewPager.setOffscreenPageLimit(fragmentList.size());

        //初始化指示器
        initMagicIndicator();

        // The keyboard's search key triggers the search button so the same empty check applies;
        // other actions return false.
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
                // Clearing the box refreshes both tabs right away with an empty keyword, and any
                // chosen date range still applies.
                if (StringUtils.isNoChars(s.toString())) {
                    setKeyword();
                }
            }
        });
        binding.search.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                // requireNonNull throws if getText returns null; an empty box shows a toast and
                // sends nothing.
                if (StringUtils.isNoChars(Objects.requireNonNull(binding.keyword.getText()).toString())) {
                    showToast("请输入搜索关键字");
                    return;
                }
                setKeyword();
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
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setTypefaceMode(Typeface.BOLD);
                colorTransitionPagerTitleView.setText(titles[index]);
                // The size is in pixels: the dp_16 dimension plus the extra pixel amount
                // TextSizeUtils returns for the user's font setting.
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dp_16) + TextSizeUtils.getInstance().getPxTextSize(mActivity));
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(mActivity, R.color.color_333333));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(mActivity, R.color.black));
                colorTransitionPagerTitleView.setOnClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View view) {
                        // index is this title's captured position, so tapping the second title
                        // moves the pager to page 1.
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
                linePagerIndicator.setColors(ContextCompat.getColor(mActivity, R.color.colorPrimary));
                return linePagerIndicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        //设置共享滑动
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    /**
     * The keyword is passed as the box's Editable without trimming, so " abc " reaches both
     * fragments with its spaces. Both fragments get the keyword and the dates before the single
     * refresh event is posted.
     */
    private void setKeyword() {
        saleOrderFragment.setKeyword(binding.keyword.getText(), mStartDate, mEndDate);
        purchaseReturnOrderFragment.setKeyword(binding.keyword.getText(), mStartDate, mEndDate);

        EventBus.getDefault().post(EventName.EVENT_REFRESH_ORDER_LIST);
    }
}
