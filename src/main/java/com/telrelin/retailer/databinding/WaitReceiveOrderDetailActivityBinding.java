/*
 * Holds direct references to the views of the wait_receive_order_detail_activity layout, whose
 * root is a LinearLayout. Both inflate overloads inflate that layout and pass the result to bind;
 * a caller may also hand bind a view it has already inflated. bind looks up eight required
 * children by id and builds the holder only when every one is found, otherwise it throws naming
 * the first id that was missing. The fields are final, so each reference is fixed once bind
 * returns.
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

public final class WaitReceiveOrderDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView confirm;

  @NonNull
  public final FTextView copy;

  @NonNull
  public final FTextView createDate;

  @NonNull
  public final FTextView number;

  @NonNull
  public final FTextView orderNo;

  /**
   * productRv is the only child bound as a RecyclerView; the other seven bound children are
   * FTextView.
   */
  @NonNull
  public final RecyclerView productRv;

  @NonNull
  public final FTextView symbol;

  @NonNull
  public final FTextView total;

  private WaitReceiveOrderDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView confirm, @NonNull FTextView copy, @NonNull FTextView createDate,
      @NonNull FTextView number, @NonNull FTextView orderNo, @NonNull RecyclerView productRv,
      @NonNull FTextView symbol, @NonNull FTextView total) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.copy = copy;
    this.createDate = createDate;
    this.number = number;
    this.orderNo = orderNo;
    this.productRv = productRv;
    this.symbol = symbol;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitReceiveOrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitReceiveOrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout params, and attaching is
    // done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.wait_receive_order_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitReceiveOrderDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and the break leaves this block,
    // id still names the failing view; e.g. with confirm and copy found but createDate absent, the
    // message names createDate and the remaining lookups never run.
    missingId: {
      id = R.id.confirm;
      FTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.copy;
      FTextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.createDate;
      FTextView createDate = ViewBindings.findChildViewById(rootView, id);
      if (createDate == null) {
        break missingId;
      }

      id = R.id.number;
      FTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.orderNo;
      FTextView orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.productRv;
      RecyclerView productRv = ViewBindings.findChildViewById(rootView, id);
      if (productRv == null) {
        break missingId;
      }

      id = R.id.symbol;
      FTextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.total;
      FTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // All eight lookups succeeded; the cast requires the root itself to be a LinearLayout, or it
      // throws ClassCastException here.
      return new WaitReceiveOrderDetailActivityBinding((LinearLayout) rootView, confirm, copy,
          createDate, number, orderNo, productRv, symbol, total);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
