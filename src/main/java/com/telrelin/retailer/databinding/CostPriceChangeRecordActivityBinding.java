/*
 * Exposes the cost_price_change_record_activity layout through five typed child views under a
 * LinearLayout root. Inflating goes through either inflate overload into bind, which finds each
 * child by id in declaration order. The first absent child aborts binding with a
 * NullPointerException that names its resource. The result holds references only, with no further
 * state.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class CostPriceChangeRecordActivityBinding implements ViewBinding {
  /**
   * The LinearLayout root is private and returned by getRoot without a cast at the call site.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView attrName;

  @NonNull
  public final FTextView costPrice;

  @NonNull
  public final FTextView productName;

  @NonNull
  public final RecyclerView stockChangeRecordRv;

  @NonNull
  public final FTextView unitRadio;

  private CostPriceChangeRecordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView attrName, @NonNull FTextView costPrice, @NonNull FTextView productName,
      @NonNull RecyclerView stockChangeRecordRv, @NonNull FTextView unitRadio) {
    this.rootView = rootView;
    this.attrName = attrName;
    this.costPrice = costPrice;
    this.productName = productName;
    this.stockChangeRecordRv = stockChangeRecordRv;
    this.unitRadio = unitRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CostPriceChangeRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no parent layout params are applied and the view starts out
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CostPriceChangeRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent. Attaching is
    // left to the check below.
    View root = inflater.inflate(R.layout.cost_price_change_record_activity, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CostPriceChangeRecordActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so after a break it holds the id that failed, and the
    // later ids are skipped. For example, a missing stockChangeRecordRv stops binding before
    // unitRadio is looked up.
    missingId: {
      id = R.id.attrName;
      FTextView attrName = ViewBindings.findChildViewById(rootView, id);
      if (attrName == null) {
        break missingId;
      }

      id = R.id.costPrice;
      FTextView costPrice = ViewBindings.findChildViewById(rootView, id);
      if (costPrice == null) {
        break missingId;
      }

      id = R.id.productName;
      FTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // The lookup only finds the RecyclerView. Setting its layout manager and adapter is left to
      // the caller.
      id = R.id.stockChangeRecordRv;
      RecyclerView stockChangeRecordRv = ViewBindings.findChildViewById(rootView, id);
      if (stockChangeRecordRv == null) {
        break missingId;
      }

      id = R.id.unitRadio;
      FTextView unitRadio = ViewBindings.findChildViewById(rootView, id);
      if (unitRadio == null) {
        break missingId;
      }

      // The four FTextView arguments share one type, so their order must match the constructor's
      // parameters. The cast requires the root to be a LinearLayout.
      return new CostPriceChangeRecordActivityBinding((LinearLayout) rootView, attrName, costPrice,
          productName, stockChangeRecordRv, unitRadio);
    }
    // Builds the message from the readable resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
