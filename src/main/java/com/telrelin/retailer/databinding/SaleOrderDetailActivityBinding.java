/*
 * Binds sale_order_detail_activity. The inflate overloads build the tree from that layout, and
 * bind resolves eight views under its LinearLayout root: six FTextViews, the callPhone ImageView
 * and the productRv RecyclerView. The private constructor stores them in final public fields, and
 * getRoot returns the root. One binding object therefore gives typed access to the whole layout
 * for as long as it is held.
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

public final class SaleOrderDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView attrName;

  @NonNull
  public final ImageView callPhone;

  @NonNull
  public final FTextView cancelOrder;

  @NonNull
  public final FTextView customerName;

  @NonNull
  public final FTextView number;

  @NonNull
  public final FTextView print;

  @NonNull
  public final RecyclerView productRv;

  @NonNull
  public final FTextView totalPrice;

  private SaleOrderDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView attrName, @NonNull ImageView callPhone, @NonNull FTextView cancelOrder,
      @NonNull FTextView customerName, @NonNull FTextView number, @NonNull FTextView print,
      @NonNull RecyclerView productRv, @NonNull FTextView totalPrice) {
    this.rootView = rootView;
    this.attrName = attrName;
    this.callPhone = callPhone;
    this.cancelOrder = cancelOrder;
    this.customerName = customerName;
    this.number = number;
    this.print = print;
    this.productRv = productRv;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleOrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent. The root then has no layout params from a container
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleOrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sale_order_detail_activity, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // before bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleOrderDetailActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      // The eight ids are tried alphabetically, attrName first and totalPrice last. A layout
      // missing both callPhone and print is reported as missing callPhone, because the block is
      // left at the first failure.
      id = R.id.attrName;
      FTextView attrName = ViewBindings.findChildViewById(rootView, id);
      if (attrName == null) {
        break missingId;
      }

      id = R.id.callPhone;
      // The lookup result is typed by this assignment. A view of another widget type under this id
      // would fail with ClassCastException here, not with the missing-view error.
      ImageView callPhone = ViewBindings.findChildViewById(rootView, id);
      if (callPhone == null) {
        break missingId;
      }

      id = R.id.cancelOrder;
      FTextView cancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrder == null) {
        break missingId;
      }

      id = R.id.customerName;
      FTextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.number;
      FTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.print;
      FTextView print = ViewBindings.findChildViewById(rootView, id);
      if (print == null) {
        break missingId;
      }

      id = R.id.productRv;
      RecyclerView productRv = ViewBindings.findChildViewById(rootView, id);
      if (productRv == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      FTextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // Only runs when none of the eight lookups broke out of the block.
      return new SaleOrderDetailActivityBinding((LinearLayout) rootView, attrName, callPhone,
          cancelOrder, customerName, number, print, productRv, totalPrice);
    }
    // id still holds the last id tried, which after a break is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
