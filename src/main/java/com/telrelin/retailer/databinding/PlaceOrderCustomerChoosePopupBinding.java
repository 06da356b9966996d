/*
 * Binds the place_order_customer_choose_popup layout, whose root is itself a ViewPager2, so no
 * child lookups are needed. rootView and viewPager refer to the same object, so either field
 * reaches the same pager.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.telrelin.retailer.R;

public final class PlaceOrderCustomerChoosePopupBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  @NonNull
  public final ViewPager2 viewPager;

  private PlaceOrderCustomerChoosePopupBinding(@NonNull ViewPager2 rootView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceOrderCustomerChoosePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceOrderCustomerChoosePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.place_order_customer_choose_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceOrderCustomerChoosePopupBinding bind(@NonNull View rootView) {
    // This explicit check stands in for the ID lookups used by the other bindings: a null root
    // fails here with a message naming rootView instead of failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a ViewPager2; the same object
    // is then stored in both fields.
    ViewPager2 viewPager = (ViewPager2) rootView;

    return new PlaceOrderCustomerChoosePopupBinding((ViewPager2) rootView, viewPager);
  }
}
