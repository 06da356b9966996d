/*
 * Keeps one product-picking dropdown alive across calls. The first build creates, shows and
 * returns it; later builds while it is open only forward the new keyword to its fragment and
 * return the same popup. isDestroyOnDismiss, together with the dismiss callback that nulls the
 * static field, means the first build after closing starts over with a new popup. Touches outside
 * do not close it, and clicks pass through to the views behind. PlaceOrderProductChoosePopup hosts
 * a single ProductChoosePopupFragment in a ViewPager2 and gives it the starting keyword and
 * selection callback.
 */
package com.telrelin.retailer.view.popup;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.telrelin.base.interfaces.TypeCallback;
import com.telrelin.base.view.adapter.FragmentStateAdapter2;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.UserStoreProductAttr;
import com.telrelin.retailer.view.fragment.ProductChoosePopupFragment;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.List;

public class PlaceOrderProductChoosePopupHelper {

    private static PlaceOrderProductChoosePopup popupView;

    public static PlaceOrderProductChoosePopup build(FragmentActivity activity,
                                                     View anchorView, String keyword, TypeCallback<UserStoreProductAttr> callback) {
        if (popupView == null) {
            popupView = (PlaceOrderProductChoosePopup) new XPopup.Builder(activity)
                    .atView(anchorView)
                    .isViewMode(true)
                    .dismissOnTouchOutside(false)
                    .isClickThrough(true)
                    .isDestroyOnDismiss(true)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            super.onDismiss(popupView);
                            PlaceOrderProductChoosePopupHelper.popupView = null;
                        }
                    })
                    .asCustom(new PlaceOrderProductChoosePopup(activity, keyword, callback));
            if (!popupView.isShow()) {
                popupView.show();
            }
        } else {
            // On reuse the constructor keyword stays the initial one, so later keywords reach the
            // fragment only through setKeyword.
            popupView.setKeyword(keyword);
        }
        return popupView;
    }

    public static class PlaceOrderProductChoosePopup extends PartShadowPopupView {
        private final FragmentActivity activity;
        /**
         * Assigned only in onCreate. setKeyword dereferences it, so setKeyword must run after the
         * popup has been created.
         */
        private ProductChoosePopupFragment productChoosePopupFragment;
        private final String keyword;
        private final TypeCallback<UserStoreProductAttr> callback;

        public PlaceOrderProductChoosePopup(FragmentActivity activity, String keyword, TypeCallback<UserStoreProductAttr> callback) {
            super(activity);
            this.activity = activity;
            this.keyword = keyword;
            this.callback = callback;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            ViewPager2 viewPager2 = (ViewPager2) findViewById(R.id.viewPager);
            List<Fragment> fragments = new ArrayList<>();
            productChoosePopupFragment = new ProductChoosePopupFragment();
            // The fragment gets the keyword and callback before it is added to the adapter.
            productChoosePopupFragment.setCallback(keyword, callback);
            fragments.add(productChoosePopupFragment);
            FragmentStateAdapter2 adapter = new FragmentStateAdapter2(activity, fragments);
            viewPager2.setAdapter(adapter);
        }

        public void setKeyword(String keyword) {
            productChoosePopupFragment.setKeyword(keyword);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.place_order_product_choose_popup;
        }
    }
}
