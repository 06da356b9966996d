/*
 * Binds sale_rebate_detail_activity under a LinearLayout root. The views are the buyTotal, realBuy
 * and returnTotal FTextViews, the rebateRv RecyclerView, and the yearView, year and yearArrow
 * views. inflate produces the tree and calls bind, which resolves the seven ids in order. bind
 * then either builds the binding or throws, naming the first id it could not find.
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

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class SaleRebateDetailActivityBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; the other fields are views found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView buyTotal;

  @NonNull
  public final FTextView realBuy;

  @NonNull
  public final RecyclerView rebateRv;

  @NonNull
  public final FTextView returnTotal;

  @NonNull
  public final FTextView year;

  @NonNull
  public final ImageView yearArrow;

  @NonNull
  public final LinearLayout yearView;

  /**
   * Every argument reaches here already checked non-null by bind.
   */
  private SaleRebateDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView buyTotal, @NonNull FTextView realBuy, @NonNull RecyclerView rebateRv,
      @NonNull FTextView returnTotal, @NonNull FTextView year, @NonNull ImageView yearArrow,
      @NonNull LinearLayout yearView) {
    this.rootView = rootView;
    this.buyTotal = buyTotal;
    this.realBuy = realBuy;
    this.rebateRv = rebateRv;
    this.returnTotal = returnTotal;
    this.year = year;
    this.yearArrow = yearArrow;
    this.yearView = yearView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleRebateDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. attachToParent is false, so no parent is needed for the addView
    // step.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleRebateDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.sale_rebate_detail_activity, parent, false);
    if (attachToParent) {
      // Must not run with a null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleRebateDetailActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      // Seven lookups in alphabetical order, buyTotal first and yearView last. If realBuy and year
      // are both absent, the break happens at realBuy and only that id is named.
      id = R.id.buyTotal;
      FTextView buyTotal = ViewBindings.findChildViewById(rootView, id);
      if (buyTotal == null) {
        break missingId;
      }

      id = R.id.realBuy;
      FTextView realBuy = ViewBindings.findChildViewById(rootView, id);
      if (realBuy == null) {
        break missingId;
      }

      id = R.id.rebateRv;
      RecyclerView rebateRv = ViewBindings.findChildViewById(rootView, id);
      if (rebateRv == null) {
        break missingId;
      }

      id = R.id.returnTotal;
      FTextView returnTotal = ViewBindings.findChildViewById(rootView, id);
      if (returnTotal == null) {
        break missingId;
      }

      id = R.id.year;
      FTextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      id = R.id.yearArrow;
      ImageView yearArrow = ViewBindings.findChildViewById(rootView, id);
      if (yearArrow == null) {
        break missingId;
      }

      id = R.id.yearView;
      LinearLayout yearView = ViewBindings.findChildViewById(rootView, id);
      if (yearView == null) {
        break missingId;
      }

      // Argument order follows the constructor: root, then the views alphabetically.
      return new SaleRebateDetailActivityBinding((LinearLayout) rootView, buyTotal, realBuy,
          rebateRv, returnTotal, year, yearArrow, yearView);
    }
    // Turns the numeric id left at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
