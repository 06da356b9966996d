/*
 * Binds an order_item_view tree, a LinearLayout root with date, orderCount and orderMoney text
 * views, to final fields. The inflate path builds the tree and calls bind; bind alone can wrap a
 * root that already exists.
 */
package com.telrelin.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.R;
import com.telrelin.base.view.widget.fview.FTextView;

/**
 * Binds order_item_view: an order row with its date, piece count and money.
 */
public final class OrderItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView date;

  @NonNull
  public final FTextView orderCount;

  @NonNull
  public final FTextView orderMoney;

  private OrderItemViewBinding(@NonNull LinearLayout rootView, @NonNull FTextView date,
      @NonNull FTextView orderCount, @NonNull FTextView orderMoney) {
    this.rootView = rootView;
    this.date = date;
    this.orderCount = orderCount;
    this.orderMoney = orderMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from attaching; the explicit addView below does it
    // instead and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.order_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits on the first missing child, checked as date, then orderCount, then
    // orderMoney, leaving id set to that child's id.
    missingId: {
      id = R.id.date;
      FTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.orderCount;
      FTextView orderCount = ViewBindings.findChildViewById(rootView, id);
      if (orderCount == null) {
        break missingId;
      }

      id = R.id.orderMoney;
      FTextView orderMoney = ViewBindings.findChildViewById(rootView, id);
      if (orderMoney == null) {
        break missingId;
      }

      // Reached only when all three children were found; the root must be a LinearLayout for the
      // cast.
      return new OrderItemViewBinding((LinearLayout) rootView, date, orderCount, orderMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
