/*
 * Binds the navigation_bar_bottom layout: a LinearLayout root with four BottomNavigationBarItem
 * children named homePage, my, placeOrder and product. All four share one type, so calling code
 * can treat them alike. The binding only holds references and sets no listeners or selection
 * state. inflate builds the tree and passes it to bind, which fails with a NullPointerException
 * naming the first item it cannot find.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.BottomNavigationBarItem;
import com.telrelin.retailer.R;

/**
 * 导航底部 自定义视图
 */
public final class NavigationBarBottomBinding implements ViewBinding {
  /**
   * The bar's root view, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields follow the alphabetical order of their IDs. The order the items appear in the bar
   * is set by the layout, not here.
   */
  @NonNull
  public final BottomNavigationBarItem homePage;

  @NonNull
  public final BottomNavigationBarItem my;

  @NonNull
  public final BottomNavigationBarItem placeOrder;

  @NonNull
  public final BottomNavigationBarItem product;

  /**
   * Receives views that bind has already checked for null, so it performs no checks of its own.
   */
  private NavigationBarBottomBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationBarItem homePage, @NonNull BottomNavigationBarItem my,
      @NonNull BottomNavigationBarItem placeOrder, @NonNull BottomNavigationBarItem product) {
    this.rootView = rootView;
    this.homePage = homePage;
    this.my = my;
    this.placeOrder = placeOrder;
    this.product = product;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationBarBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationBarBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but not attaching it gives the root layout parameters from that
    // parent. The following lines then attach it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.navigation_bar_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationBarBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run homePage, my, placeOrder, product, with id updated before each one, so a break
    // leaves id set to the item that was missing.
    missingId: {
      id = R.id.homePage;
      BottomNavigationBarItem homePage = ViewBindings.findChildViewById(rootView, id);
      if (homePage == null) {
        break missingId;
      }

      id = R.id.my;
      BottomNavigationBarItem my = ViewBindings.findChildViewById(rootView, id);
      if (my == null) {
        break missingId;
      }

      id = R.id.placeOrder;
      BottomNavigationBarItem placeOrder = ViewBindings.findChildViewById(rootView, id);
      if (placeOrder == null) {
        break missingId;
      }

      id = R.id.product;
      BottomNavigationBarItem product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new NavigationBarBottomBinding((LinearLayout) rootView, homePage, my, placeOrder,
          product);
    }
    // For example, a layout lacking the placeOrder item produces a message ending in
    // id/placeOrder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
