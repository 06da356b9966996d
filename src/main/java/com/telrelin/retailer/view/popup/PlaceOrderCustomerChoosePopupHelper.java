/*
 * Shows one shared customer-picking dropdown under an anchor view. A static field holds it, so
 * repeated build calls reuse the open popup instead of stacking new ones. The popup is sized to
 * fit between the toolbar and the soft keyboard, and a keyboard listener dismisses it when the
 * keyboard hides. On dismissal it clears the static field, drops focus from the keyword field,
 * hides the keyboard and removes the listener. Inside, CustomerChoosePopup hosts one
 * CustomerChoosePopupFragment in a ViewPager2 and gives it the popup, keyword field and selection
 * callback.
 */
package com.telrelin.retailer.view.popup;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.telrelin.base.constant.SpEditor;
import com.telrelin.base.interfaces.TypeCallback;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.utils.SoftKeyBoardUtil;
import com.telrelin.base.view.adapter.FragmentStateAdapter2;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.UserFarmer;
import com.telrelin.retailer.view.fragment.CustomerChoosePopupFragment;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.List;

public class PlaceOrderCustomerChoosePopupHelper {

    /**
     * Non-null from creation until onDismiss runs; build creates a new popup only while this is
     * null.
     */
    private static CustomerChoosePopup popupView;

    public static void build(FragmentActivity activity, InputMethodManager inputMethodManager,
                             View anchorView, EditText keywordEt, View notDismissView, TypeCallback<UserFarmer> callback) {
        if (popupView == null) {
            // A stored keyboard height of 200 or less is not used; the dp_300 dimension replaces
            // it.
            float keyboardHeight = SpEditor.getInstance().getKeyboardHeight() > 200 ?
                    SpEditor.getInstance().getKeyboardHeight() : activity.getResources().getDimension(R.dimen.dp_300);
            // The height is what remains of the available display after the toolbar, the dp_53
            // strip and the keyboard. For example, 2000 px available minus 150, 159 and 800 gives
            // 891 px.
            float popupHeight = DisplayUtils.getAvailableDisplayHeight(activity) -
                    activity.getResources().getDimension(R.dimen.tool_bar_height)
                    - activity.getResources().getDimension(R.dimen.dp_53)
                    - keyboardHeight;
            popupView = (CustomerChoosePopup) new XPopup.Builder(activity)
                    .atView(anchorView)
                    .isViewMode(true)
                    .notDismissWhenTouchInView(notDismissView)
                    .isClickThrough(true)
                    .popupHeight((int) popupHeight)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            // Clearing the static reference lets the next build create a fresh
                            // popup. Removing the keyboard listener stops it from acting after the
                            // popup has closed.
                            PlaceOrderCustomerChoosePopupHelper.popupView = null;
                            keywordEt.clearFocus();
                            inputMethodManager.hideSoftInputFromWindow(keywordEt.getWindowToken(), 0);
                            SoftKeyBoardUtil.setListener(activity, null);
                        }
                    })
                    .asCustom(new CustomerChoosePopup(activity, keywordEt, callback));
        }
        // The listener is registered on every build, including when an existing popup is reused.
        // Each registration replaces the earlier one, and dismissal sets it to null.
        SoftKeyBoardUtil.setListener(activity, new SoftKeyBoardUtil.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow() {

            }

            @Override
            public void keyBoardHide() {
                // The null and isShow checks prevent a dismiss call when the keyboard hides after
                // the popup is already gone.
                if (popupView != null && popupView.isShow()) {
                    popupView.dismiss();
                }
            }
        });
        popupView.show();
    }

    public static class CustomerChoosePopup extends PartShadowPopupView {
        private final FragmentActivity activity;
        private final TypeCallback<UserFarmer> callback;
        private final EditText keywordEt;

        public CustomerChoosePopup(FragmentActivity activity, EditText keywordEt, TypeCallback<UserFarmer> callback) {
            super(activity);
            this.activity = activity;
            this.keywordEt = keywordEt;
            this.callback = callback;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            ViewPager2 viewPager2 = (ViewPager2) findViewById(R.id.viewPager);
            List<Fragment> fragments = new ArrayList<>();
            CustomerChoosePopupFragment customerChoosePopupFragment = new CustomerChoosePopupFragment();
            fragments.add(customerChoosePopupFragment);
            FragmentStateAdapter2 adapter = new FragmentStateAdapter2(activity, fragments);
            viewPager2.setAdapter(adapter);
            // Called after the adapter is set; it passes this popup to the fragment together with
            // the keyword field and the selection callback.
            customerChoosePopupFragment.setInjectObj(this, keywordEt, callback);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.place_order_customer_choose_popup;
        }
    }
}
