/*
 * Shows two lists of TreatmentObject in two swipeable tabs, the first from the treatment extra and
 * the second from the register extra. goIntent passes both lists as Serializable extras.
 * getIntentData accepts the launch when at least one list is non-empty, so the other may be null
 * or empty and is still handed to its fragment. initView builds one ProductApplyObjectsFragment
 * per list, sets them on the pager and binds a MagicIndicator tab bar whose labels come from
 * titles.
 */
package com.telrelin.base.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.telrelin.base.R;
import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.TreatmentObject;
import com.telrelin.base.databinding.ProductApplyObjectsActivityBinding;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.view.adapter.FragmentStateAdapter2;
import com.telrelin.base.view.fragment.ProductApplyObjectsFragment;
import com.telrelin.base.view.widget.fview.util.TextSizeUtils;
import com.telrelin.base.view.widget.toolbar.Toolbar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ProductApplyObjectsActivity extends BaseActivity<ProductApplyObjectsActivityBinding, BasePresenter> {

    private static final String EXTRA_TREATMENT_OBJECT = "extra_treatment_object";
    private static final String EXTRA_REGISTER_OBJECT = "extra_register_object";

    private List<TreatmentObject> treatmentObject;
    private List<TreatmentObject> registerObject;

    /**
     * Tab labels in page order; getCount returns this length, so the array must stay aligned with
     * the fragments added in initView.
     */
    private final String[] titles = new String[]{"适用作物", "登记作物"};

    public static void goIntent(Context context, List<TreatmentObject> treatmentObject, List<TreatmentObject> registerObject) {
        Intent intent = new Intent(context, ProductApplyObjectsActivity.class);
        intent.putExtra(EXTRA_TREATMENT_OBJECT, (Serializable) treatmentObject);
        intent.putExtra(EXTRA_REGISTER_OBJECT, (Serializable) registerObject);
        context.startActivity(intent);
    }

    @Override
    public boolean getIntentData(Intent intent) {
        treatmentObject = (List<TreatmentObject>) intent.getSerializableExtra(EXTRA_TREATMENT_OBJECT);
        registerObject = (List<TreatmentObject>) intent.getSerializableExtra(EXTRA_REGISTER_OBJECT);

        return ListUtils.isListNotEmpty(treatmentObject) || ListUtils.isListNotEmpty(registerObject);
    }

    @Override
    public void initTitle() {
        Toolbar.setStatusBarDark(this, true);
    }

    @Override
    public void initView() {
        super.initView();
        List<Fragment> fragments = new ArrayList<>();
        // The first fragment gets true with the treatment list and the second gets false with the
        // register list, matching the order of titles.
        fragments.add(ProductApplyObjectsFragment.newInstance(true, treatmentObject));
        fragments.add(ProductApplyObjectsFragment.newInstance(false, registerObject));
        FragmentStateAdapter2 fragmentStateAdapter = new FragmentStateAdapter2(this, fragments);
        binding.viewPager.setAdapter(fragmentStateAdapter);
        // An offscreen limit equal to the page count keeps both fragments created while switching
        // tabs.
        binding.viewPager.setOffscreenPageLimit(fragments.size());

        initMagicIndicator();
        binding.back.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                finish();
            }
        });
    }

    private void initMagicIndicator() {
        CommonNavigator navigator = new CommonNavigator(mActivity);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setTypefaceMode(Typeface.BOLD);
                titleView.setText(titles[index]);
                // Title size in pixels is the size from TextSizeUtils plus the dp_17 dimension.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSizeUtils.getInstance().getPxTextSize(mActivity) + getResources().getDimension(R.dimen.dp_17));
                // Unselected titles use the primary color and the selected one turns white, so it
                // stays readable over the primary-colored indicator drawn behind it.
                titleView.setNormalColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
                titleView.setSelectedColor(ContextCompat.getColor(mActivity, R.color.white));
                titleView.setOnClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        // Tapping a title switches the pager to that page.
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_MATCH_EDGE stretches the line to the title's width, and with line height
                // dp_34 and corner radius dp_17 it draws as a rounded bar behind the selected
                // title rather than as an underline.
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                indicator.setRoundRadius(getResources().getDimension(R.dimen.dp_17));
                indicator.setLineHeight(getResources().getDimension(R.dimen.dp_34));
                indicator.setColors(ContextCompat.getColor(mActivity, R.color.colorPrimary));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(navigator);
        // Binding keeps the indicator's selection and scroll position in step with the pager,
        // including during swipes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }
}
