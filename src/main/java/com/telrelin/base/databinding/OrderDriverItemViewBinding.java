/*
 * Gives typed access to the views of an inflated order_driver_item_view tree: five FTextViews and
 * the nested orderNoView LinearLayout under a LinearLayout root. Both inflate overloads end in
 * bind, which resolves the six ids one after another and either returns a binding with all of them
 * non-null or throws. Each inflate call creates a fresh tree, so every binding made that way holds
 * its own views.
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
 * Binds order_driver_item_view: one delivery of an order (driver, car, dates, number).
 */
public final class OrderDriverItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView cardNo;

  @NonNull
  public final FTextView namePhone;

  @NonNull
  public final FTextView orderNo;

  /**
   * Typed as LinearLayout, so the id in the layout must belong to a LinearLayout or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout orderNoView;

  @NonNull
  public final FTextView receivedDate;

  @NonNull
  public final FTextView sendTime;

  private OrderDriverItemViewBinding(@NonNull LinearLayout rootView, @NonNull FTextView cardNo,
      @NonNull FTextView namePhone, @NonNull FTextView orderNo, @NonNull LinearLayout orderNoView,
      @NonNull FTextView receivedDate, @NonNull FTextView sendTime) {
    this.rootView = rootView;
    this.cardNo = cardNo;
    this.namePhone = namePhone;
    this.orderNo = orderNo;
    this.orderNoView = orderNoView;
    this.receivedDate = receivedDate;
    this.sendTime = sendTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDriverItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDriverItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; adding to it is done separately and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.order_driver_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDriverItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks is cardNo, namePhone, orderNo, orderNoView, receivedDate, sendTime; a break
    // keeps the id of the first null result, so with orderNo and sendTime both absent the message
    // names orderNo.
    missingId: {
      id = R.id.cardNo;
      FTextView cardNo = ViewBindings.findChildViewById(rootView, id);
      if (cardNo == null) {
        break missingId;
      }

      id = R.id.namePhone;
      FTextView namePhone = ViewBindings.findChildViewById(rootView, id);
      if (namePhone == null) {
        break missingId;
      }

      id = R.id.orderNo;
      FTextView orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.orderNoView;
      LinearLayout orderNoView = ViewBindings.findChildViewById(rootView, id);
      if (orderNoView == null) {
        break missingId;
      }

      id = R.id.receivedDate;
      FTextView receivedDate = ViewBindings.findChildViewById(rootView, id);
      if (receivedDate == null) {
        break missingId;
      }

      id = R.id.sendTime;
      FTextView sendTime = ViewBindings.findChildViewById(rootView, id);
      if (sendTime == null) {
        break missingId;
      }

      return new OrderDriverItemViewBinding((LinearLayout) rootView, cardNo, namePhone, orderNo,
          orderNoView, receivedDate, sendTime);
    }
    // Looks up the entry name of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
