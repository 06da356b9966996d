/*
 * Binds the outbound_order_detail_activity layout, whose root is a NestedScrollView, to ten typed
 * fields. The inflate overloads inflate the layout and delegate to bind, and bind can also be
 * called on a tree that is already inflated. bind checks each id in turn and builds the binding
 * only if all ten are present; otherwise it throws, naming the first id it could not find.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class OutboundOrderDetailActivityBinding implements ViewBinding {
  /**
   * Held as NestedScrollView because bind casts the passed root to that class; getRoot returns it
   * without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FTextView copy;

  @NonNull
  public final FTextView createDate;

  @NonNull
  public final FTextView number;

  @NonNull
  public final FTextView orderNo;

  @NonNull
  public final FTextView outDate;

  /**
   * Bound with no adapter or layout manager; the caller must attach both before any rows appear.
   */
  @NonNull
  public final RecyclerView productRv;

  @NonNull
  public final FTextView symbol;

  @NonNull
  public final FTextView total;

  @NonNull
  public final FTextView transactUnit;

  @NonNull
  public final FTextView type;

  private OutboundOrderDetailActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull FTextView copy, @NonNull FTextView createDate, @NonNull FTextView number,
      @NonNull FTextView orderNo, @NonNull FTextView outDate, @NonNull RecyclerView productRv,
      @NonNull FTextView symbol, @NonNull FTextView total, @NonNull FTextView transactUnit,
      @NonNull FTextView type) {
    this.rootView = rootView;
    this.copy = copy;
    this.createDate = createDate;
    this.number = number;
    this.orderNo = orderNo;
    this.outDate = outDate;
    this.productRv = productRv;
    this.symbol = symbol;
    this.total = total;
    this.transactUnit = transactUnit;
    this.type = type;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OutboundOrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and its layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutboundOrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root; attaching by
    // hand afterwards means a non-null parent is needed whenever attachToParent is true.
    View root = inflater.inflate(R.layout.outbound_order_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutboundOrderDetailActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    // Lookups run in the order written and stop at the first gap. For example, if copy, createDate
    // and number exist but orderNo does not, id is left as R.id.orderNo and the exception names
    // that entry.
    missingId: {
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

      id = R.id.outDate;
      FTextView outDate = ViewBindings.findChildViewById(rootView, id);
      if (outDate == null) {
        break missingId;
      }

      id = R.id.productRv;
      // The generic return of findChildViewById is cast on assignment, so a non-RecyclerView view
      // under this id throws ClassCastException rather than reaching the null check.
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

      id = R.id.transactUnit;
      FTextView transactUnit = ViewBindings.findChildViewById(rootView, id);
      if (transactUnit == null) {
        break missingId;
      }

      id = R.id.type;
      FTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Only reached when every lookup has succeeded; a root that is not a NestedScrollView throws
      // ClassCastException here.
      return new OutboundOrderDetailActivityBinding((NestedScrollView) rootView, copy, createDate,
          number, orderNo, outDate, productRv, symbol, total, transactUnit, type);
    }
    // id still holds the id that caused the break; getResourceName expands it to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
