/*
 * Binds the views of the sale_rebate_product_attr_item_view layout to typed fields, so callers do
 * not have to look each one up themselves. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds seven FTextView children by id and hands them, with the LinearLayout
 * root, to the private constructor. Every field of a returned instance comes from that one tree
 * and is never reassigned.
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

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class SaleRebateProductAttrItemViewBinding implements ViewBinding {
  /**
   * getRoot returns this top-level view; bind casts whatever root it receives to LinearLayout, so
   * a layout whose top element is another class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView attrName;

  @NonNull
  public final FTextView buyAmount;

  @NonNull
  public final FTextView buyNumber;

  @NonNull
  public final FTextView realBuyAmount;

  @NonNull
  public final FTextView realBuyNumber;

  @NonNull
  public final FTextView returnAmount;

  @NonNull
  public final FTextView returnNumber;

  private SaleRebateProductAttrItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView attrName, @NonNull FTextView buyAmount, @NonNull FTextView buyNumber,
      @NonNull FTextView realBuyAmount, @NonNull FTextView realBuyNumber,
      @NonNull FTextView returnAmount, @NonNull FTextView returnNumber) {
    this.rootView = rootView;
    this.attrName = attrName;
    this.buyAmount = buyAmount;
    this.buyNumber = buyNumber;
    this.realBuyAmount = realBuyAmount;
    this.realBuyNumber = realBuyNumber;
    this.returnAmount = returnAmount;
    this.returnNumber = returnNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); with no parent, the inflater has nothing to build the
   * root's layout params from.
   */
  @NonNull
  public static SaleRebateProductAttrItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleRebateProductAttrItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout params here and the attaching
    // is done by addView below; a true attachToParent with a null parent throws
    // NullPointerException at that call.
    View root = inflater.inflate(R.layout.sale_rebate_product_attr_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a required child is missing, the root is already in
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static SaleRebateProductAttrItemViewBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the first missing view.
    int id;
    missingId: {
      id = R.id.attrName;
      // Lookups run in field order from attrName to returnNumber; if buyAmount and returnNumber
      // were both absent, id would still hold R.id.buyAmount when the block exits, so only that
      // one is reported.
      FTextView attrName = ViewBindings.findChildViewById(rootView, id);
      if (attrName == null) {
        break missingId;
      }

      id = R.id.buyAmount;
      FTextView buyAmount = ViewBindings.findChildViewById(rootView, id);
      if (buyAmount == null) {
        break missingId;
      }

      id = R.id.buyNumber;
      FTextView buyNumber = ViewBindings.findChildViewById(rootView, id);
      if (buyNumber == null) {
        break missingId;
      }

      id = R.id.realBuyAmount;
      FTextView realBuyAmount = ViewBindings.findChildViewById(rootView, id);
      if (realBuyAmount == null) {
        break missingId;
      }

      id = R.id.realBuyNumber;
      FTextView realBuyNumber = ViewBindings.findChildViewById(rootView, id);
      if (realBuyNumber == null) {
        break missingId;
      }

      id = R.id.returnAmount;
      FTextView returnAmount = ViewBindings.findChildViewById(rootView, id);
      if (returnAmount == null) {
        break missingId;
      }

      id = R.id.returnNumber;
      FTextView returnNumber = ViewBindings.findChildViewById(rootView, id);
      if (returnNumber == null) {
        break missingId;
      }

      return new SaleRebateProductAttrItemViewBinding((LinearLayout) rootView, attrName, buyAmount,
          buyNumber, realBuyAmount, realBuyNumber, returnAmount, returnNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
