/*
 * Wraps the place_order_product_choose_popup layout, whose root is itself a ViewPager2, so the
 * same object is returned by getRoot and exposed as viewPager. Both inflate overloads end in bind,
 * which looks up no children and only rejects null and casts.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.telrelin.retailer.R;

public final class PlaceOrderProductChoosePopupBinding implements ViewBinding {
  private final ViewPager2 rootView;

  public final ViewPager2 viewPager;

  private PlaceOrderProductChoosePopupBinding(ViewPager2 rootView, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  public ViewPager2 getRoot() {
    return rootView;
  }

  public static PlaceOrderProductChoosePopupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PlaceOrderProductChoosePopupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.place_order_product_choose_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PlaceOrderProductChoosePopupBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so a failed cast here is the only way this binding can fail apart
    // from a null root.
    ViewPager2 viewPager = (ViewPager2) rootView;

    return new PlaceOrderProductChoosePopupBinding((ViewPager2) rootView, viewPager);
  }
}
