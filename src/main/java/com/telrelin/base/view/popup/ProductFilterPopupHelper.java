/*
 * Shows one shared filter popup below a ProductSortView, holding six filter pages in a ViewPager2.
 * If the page of the type asked for is already showing, build hides the popup. Otherwise it
 * creates the popup when none exists, shows it, and moves to the page matching the sort view's
 * filter type. Swiping writes the new page's type back to the sort view, and each page's listener
 * writes the chosen values into the sort view and dismisses. Dismissal clears the sort view's type
 * and the static reference, so the next build creates a fresh popup. The page order in onCreate
 * must match both index switches.
 */
package com.telrelin.base.view.popup;

import android.app.Activity;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.telrelin.base.R;
import com.telrelin.base.bean.SystemDict;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.view.adapter.FragmentStateAdapter2;
import com.telrelin.base.view.fragment.ProductFilterAttrNamesFragment;
import com.telrelin.base.view.fragment.ProductFilterCategoriesFragment;
import com.telrelin.base.view.fragment.ProductFilterCropsFragment;
import com.telrelin.base.view.fragment.ProductFilterDosageFragment;
import com.telrelin.base.view.fragment.ProductFilterIllnessFragment;
import com.telrelin.base.view.fragment.ProductFilterProcessFragment;
import com.telrelin.base.view.widget.productSort.ProductSortView;
import com.telrelin.base.view.widget.productSort.bean.ProductFilterType;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.List;

public class ProductFilterPopupHelper {

    /**
     * Single shared instance. onDismiss clears it only when it is still the same popup, so an old
     * popup's callback cannot drop a newer one.
     */
    private static ProductFilterPopup popupView;

    /**
     * Example: with the crops page showing, asking for crops again dismisses the popup. Asking for
     * illness keeps it open and switches the page through setFilterType.
     */
    public static void build(Activity activity, final ProductSortView sortView, final String commonUrl) {

        // 点击已经显示的那个类型的筛选，隐藏
        if (popupView != null && popupView.isShow()
                && popupView.getFilterType() != null
                && popupView.getFilterType() == sortView.getFilterType()) {
            popupView.dismiss();
            return;
        }

        // A dismissed popup is destroyed on dismiss, so it is replaced rather than shown again.
        if (popupView == null || popupView.isDismiss()) {
            // Touch-through lets touches outside the popup reach the views below.
            // notDismissWhenTouchInView keeps taps on the sort view from closing it, so build can
            // decide whether to switch pages or hide.
            popupView = (ProductFilterPopup) new XPopup.Builder(activity)
                    .atView(sortView)
                    .isViewMode(false)
                    .isLightStatusBar(true)
                    .isTouchThrough(true)
                    .notDismissWhenTouchInView(sortView)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            // Clears the sort view's highlighted type whenever the popup goes
                            // away, whether after a selection or a tap outside.
                            sortView.setFilterType(null);
                            if (ProductFilterPopupHelper.popupView == popupView) {
                                ProductFilterPopupHelper.popupView = null;
                            }
                        }
                    })
                    .isDestroyOnDismiss(true)
                    .asCustom(new ProductFilterPopup(activity, sortView, commonUrl, new ViewPager2.OnPageChangeCallback() {
                                @Override
                                public void onPageSelected(int position) {
                                    super.onPageSelected(position);
                                    switch (position) {
                                        case 0:
                                            sortView.setFilterType(ProductFilterType.CROPS);
                                            break;
                                        case 1:
                                            sortView.setFilterType(ProductFilterType.ILLNESS);
                                            break;
                                        case 2:
                                            sortView.setFilterType(ProductFilterType.PROCESS);
                                            break;
                                        case 3:
                                            sortView.setFilterType(ProductFilterType.DOSAGE);
                                            break;
                                        case 4:
                                            sortView.setFilterType(ProductFilterType.SECOND_THIRD_CATEGORY);
                                            break;
                                        case 5:
                                            sortView.setFilterType(ProductFilterType.ATTR_NAME);
                                            break;
                                    }
                                }
                            })
                    );
        }

        // Shows the popup only when it is hidden, then always sets the type. For a new popup the
        // type is only stored here, and onCreate applies it once the pager exists.
        if (!popupView.isShow()) {
            popupView.show();
        }
        popupView.setFilterType(sortView.getFilterType());
    }


    /**
     * Part-shadow popup whose content is a pager of the six filter fragments.
     */
    public static class ProductFilterPopup extends PartShadowPopupView {

        private final String commonUrl;
        private final ProductSortView sortView;
        private final ViewPager2.OnPageChangeCallback callback;
        /**
         * Type of the page to display. It starts as the sort view's type at construction and
         * changes through setFilterType.
         */
        private ProductFilterType filterType;
        /**
         * Null until onCreate runs, which is why setFilterUI checks it.
         */
        private ViewPager2 viewPager;

        public ProductFilterPopup(final Activity activity, final ProductSortView sortView, final String commonUrl, final ViewPager2.OnPageChangeCallback callback) {
            super(activity);
            this.commonUrl = commonUrl;
            this.sortView = sortView;
            this.filterType = sortView.getFilterType();
            this.callback = callback;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.product_filter_popup;
        }

        @Override
        protected void onCreate() {
            super.onCreate();

            viewPager = findViewById(R.id.viewPager);
            // viewpager 高度设为屏幕宽度
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
            // Makes the pager height equal to the screen width in pixels, so the pager area is
            // square.
            params.height = DisplayUtils.getDisplayMetrics().widthPixels;
            List<Fragment> fragments = new ArrayList<>();

            // 作物
            ProductFilterCropsFragment cropsFragment = ProductFilterCropsFragment.newInstance(commonUrl, sortView.getCropClassify(), sortView.getCrop());
            cropsFragment.setOnCropChangeListener((classify, crop) -> {
                sortView.setCropChecked(classify, crop);
                dismiss();
            });
            fragments.add(cropsFragment);
            // 防治对象
            ProductFilterIllnessFragment illnessFragment = ProductFilterIllnessFragment.newInstance(commonUrl, sortView.getIllnessFirstClassify(), sortView.getIllnessSecondClassify(), sortView.getIllnessThirdClassify());
            illnessFragment.setOnIllnessChangeListener((firstClassify, secondClassify, thirdClassify) -> {
                sortView.setIllnessChecked(firstClassify, secondClassify, thirdClassify);
                dismiss();
            });
            fragments.add(illnessFragment);
            // 产品工艺
            ProductFilterProcessFragment processFragment = ProductFilterProcessFragment.newInstance(commonUrl, sortView.getProcessList());
            processFragment.setOnProcessChangeListener(processList -> {
                sortView.setProcessChecked(processList);
                dismiss();
            });
            fragments.add(processFragment);
            // 产品用量
            ProductFilterDosageFragment dosageFragment = ProductFilterDosageFragment.newInstance(commonUrl, sortView.getDosageList());
            dosageFragment.setOnDosageChangeListener(dosageList -> {
                sortView.setDosageChecked(dosageList);
                dismiss();
            });
            fragments.add(dosageFragment);
            // 产品分类
            ProductFilterCategoriesFragment categoriesFragment = ProductFilterCategoriesFragment.newInstance(commonUrl, sortView.getFirstCategory(), sortView.getSecondCategory(), sortView.getThirdCategory());
            categoriesFragment.setOnCategoriesChangeListener(new ProductFilterCategoriesFragment.OnCategoriesChangeListener() {
                @Override
                public void onCategoriesChange(SystemDict firstCategory, SystemDict secondCategory, SystemDict thirdCategory) {
                    sortView.setCategoriesChecked(firstCategory, secondCategory, thirdCategory);
                    dismiss();
                }
            });
            fragments.add(categoriesFragment);
            // 产品属性名称
            ProductFilterAttrNamesFragment attrNamesFragment = ProductFilterAttrNamesFragment.newInstance((ArrayList) sortView.getAttrNameList(), sortView.getAttrName());
            attrNamesFragment.setOnAttrNameChangeListener(new ProductFilterAttrNamesFragment.OnAttrNameChangeListener() {
                @Override
                public void onAttrNameChange(String attrName) {
                    sortView.setAttrNameChecked(attrName);
                    dismiss();
                }
            });
            fragments.add(attrNamesFragment);

            // Casting getContext means the Activity passed to build must be a FragmentActivity, or
            // this throws ClassCastException.
            FragmentStateAdapter2 viewPagerAdapter = new FragmentStateAdapter2((FragmentActivity) getContext(), fragments);
            viewPager.setAdapter(viewPagerAdapter);
            // A limit equal to the page count keeps all six fragments alive, so each one keeps its
            // state while the user swipes between pages.
            viewPager.setOffscreenPageLimit(fragments.size());
            viewPager.registerOnPageChangeCallback(callback);

            // Applies the type stored before the pager existed, from the constructor or from an
            // earlier setFilterType call.
            setFilterUI();
        }

        /* 暴露方法 */
        public void setFilterType(ProductFilterType filterType) {
            this.filterType = filterType;
            setFilterUI();
        }

        public ProductFilterType getFilterType() {
            return filterType;
        }

        /**
         * Jumps without animation. When the page changes, the registered callback writes the same
         * type back to the sort view.
         */
        private void setFilterUI() {
            if (filterType != null && viewPager != null) {
                switch (filterType) {
                    case CROPS:
                        viewPager.setCurrentItem(0, false);
                        break;
                    case ILLNESS:
                        viewPager.setCurrentItem(1, false);
                        break;
                    case PROCESS:
                        viewPager.setCurrentItem(2, false);
                        break;
                    case DOSAGE:
                        viewPager.setCurrentItem(3, false);
                        break;
                    case SECOND_THIRD_CATEGORY:
                        viewPager.setCurrentItem(4, false);
                        break;
                    case ATTR_NAME:
                        viewPager.setCurrentItem(5, false);
                        break;
                }
            }
        }

    }
}
