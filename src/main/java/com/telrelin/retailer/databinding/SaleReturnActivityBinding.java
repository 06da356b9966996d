/*
 * Binds the sale_return_activity layout: nine views under its LinearLayout root are found by id
 * and kept in public final fields. They are two FEditText fields, two ImageViews, a nested
 * LinearLayout, a RecyclerView, a plain View and two FTextViews. inflate creates the tree and
 * forwards its root to bind, which can also take a tree inflated by other means. Lookup stops at
 * the first absent id and throws, so any returned binding holds all nine views.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FEditText;
import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class SaleReturnActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FEditText customerName;

  @NonNull
  public final ImageView customerNameClear;

  @NonNull
  public final LinearLayout customerNameView;

  @NonNull
  public final FEditText keyword;

  @NonNull
  public final ImageView productNameClear;

  /**
   * Typed only as View, so callers get no widget-specific methods from it, and bind accepts any
   * view class under this id.
   */
  @NonNull
  public final View productPopupAtView;

  /**
   * Only bound here; no adapter or layout manager is set, so the caller has to attach both before
   * it can show rows.
   */
  @NonNull
  public final RecyclerView productRv;

  @NonNull
  public final FTextView settle;

  @NonNull
  public final FTextView totalPrice;

  private SaleReturnActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FEditText customerName, @NonNull ImageView customerNameClear,
      @NonNull LinearLayout customerNameView, @NonNull FEditText keyword,
      @NonNull ImageView productNameClear, @NonNull View productPopupAtView,
      @NonNull RecyclerView productRv, @NonNull FTextView settle, @NonNull FTextView totalPrice) {
    this.rootView = rootView;
    this.customerName = customerName;
    this.customerNameClear = customerNameClear;
    this.customerNameView = customerNameView;
    this.keyword = keyword;
    this.productNameClear = productNameClear;
    this.productPopupAtView = productPopupAtView;
    this.productRv = productRv;
    this.settle = settle;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleReturnActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleReturnActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent only provides layout params, and attaching is
    // done explicitly below.
    View root = inflater.inflate(R.layout.sale_return_activity, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleReturnActivityBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the first missing view.
    int id;
    missingId: {
      id = R.id.customerName;
      // The generic result is cast to the declared type on assignment, so a view of the wrong
      // class under this id raises ClassCastException instead of counting as missing.
      FEditText customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.customerNameClear;
      ImageView customerNameClear = ViewBindings.findChildViewById(rootView, id);
      if (customerNameClear == null) {
        break missingId;
      }

      id = R.id.customerNameView;
      LinearLayout customerNameView = ViewBindings.findChildViewById(rootView, id);
      if (customerNameView == null) {
        break missingId;
      }

      id = R.id.keyword;
      FEditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.productNameClear;
      ImageView productNameClear = ViewBindings.findChildViewById(rootView, id);
      if (productNameClear == null) {
        break missingId;
      }

      id = R.id.productPopupAtView;
      View productPopupAtView = ViewBindings.findChildViewById(rootView, id);
      if (productPopupAtView == null) {
        break missingId;
      }

      id = R.id.productRv;
      RecyclerView productRv = ViewBindings.findChildViewById(rootView, id);
      if (productRv == null) {
        break missingId;
      }

      id = R.id.settle;
      FTextView settle = ViewBindings.findChildViewById(rootView, id);
      if (settle == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      FTextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast of the root to LinearLayout is the
      // last step that can fail.
      return new SaleReturnActivityBinding((LinearLayout) rootView, customerName,
          customerNameClear, customerNameView, keyword, productNameClear, productPopupAtView,
          productRv, settle, totalPrice);
    }
    // id holds the first id not found; getResourceName turns it into a package:id/name string, so
    // a missing keyword view gives a message ending in id/keyword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
