/*
 * Wraps the views of the pay_order_activity layout in typed final fields so callers can reach them
 * without doing their own lookups. A caller gets an instance in one of two ways: inflate builds
 * the layout and hands its root to bind, or the caller calls bind directly on a root it already
 * has. bind looks up each of the nine child views by ID in a fixed order. It then either passes
 * them all to the private constructor or throws for the first one it cannot find, so a returned
 * binding never has a null field.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

/**
 * Instances come only from bind, because the constructor is private; every field is final and is
 * set once there.
 */
public final class PayOrderActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cashDeliveryCheckbox;

  @NonNull
  public final LinearLayout cashDeliveryView;

  @NonNull
  public final FTextView confirm;

  @NonNull
  public final FTextView creditLimit;

  @NonNull
  public final FTextView decimalDigits;

  @NonNull
  public final FTextView numberDigits;

  @NonNull
  public final ImageView scanQrcodeCheckbox;

  @NonNull
  public final LinearLayout scanQrcodeView;

  @NonNull
  public final FTextView symbol;

  private PayOrderActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cashDeliveryCheckbox, @NonNull LinearLayout cashDeliveryView,
      @NonNull FTextView confirm, @NonNull FTextView creditLimit, @NonNull FTextView decimalDigits,
      @NonNull FTextView numberDigits, @NonNull ImageView scanQrcodeCheckbox,
      @NonNull LinearLayout scanQrcodeView, @NonNull FTextView symbol) {
    this.rootView = rootView;
    this.cashDeliveryCheckbox = cashDeliveryCheckbox;
    this.cashDeliveryView = cashDeliveryView;
    this.confirm = confirm;
    this.creditLimit = creditLimit;
    this.decimalDigits = decimalDigits;
    this.numberDigits = numberDigits;
    this.scanQrcodeCheckbox = scanQrcodeCheckbox;
    this.scanQrcodeView = scanQrcodeView;
    this.symbol = symbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent: the inflater then has no container to derive the
   * root's layout parameters from, and nothing is attached.
   */
  @NonNull
  public static PayOrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates pay_order_activity with attachToParent false and attaches afterwards with addView
   * only when asked. parent is still passed to the inflater so the root gets layout parameters
   * suited to it. When attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static PayOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay_order_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in field order and stops at the first missing one. For example, if confirm is
   * absent, id holds R.id.confirm when the block is left, the message names confirm by its
   * resource name, and the remaining lookups never run. The root must itself be a LinearLayout, or
   * the cast in the constructor call throws ClassCastException.
   */
  @NonNull
  public static PayOrderActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cashDeliveryCheckbox;
      ImageView cashDeliveryCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (cashDeliveryCheckbox == null) {
        break missingId;
      }

      id = R.id.cashDeliveryView;
      LinearLayout cashDeliveryView = ViewBindings.findChildViewById(rootView, id);
      if (cashDeliveryView == null) {
        break missingId;
      }

      id = R.id.confirm;
      FTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.creditLimit;
      FTextView creditLimit = ViewBindings.findChildViewById(rootView, id);
      if (creditLimit == null) {
        break missingId;
      }

      id = R.id.decimalDigits;
      FTextView decimalDigits = ViewBindings.findChildViewById(rootView, id);
      if (decimalDigits == null) {
        break missingId;
      }

      id = R.id.numberDigits;
      FTextView numberDigits = ViewBindings.findChildViewById(rootView, id);
      if (numberDigits == null) {
        break missingId;
      }

      id = R.id.scanQrcodeCheckbox;
      ImageView scanQrcodeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (scanQrcodeCheckbox == null) {
        break missingId;
      }

      id = R.id.scanQrcodeView;
      LinearLayout scanQrcodeView = ViewBindings.findChildViewById(rootView, id);
      if (scanQrcodeView == null) {
        break missingId;
      }

      id = R.id.symbol;
      FTextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      return new PayOrderActivityBinding((LinearLayout) rootView, cashDeliveryCheckbox,
          cashDeliveryView, confirm, creditLimit, decimalDigits, numberDigits, scanQrcodeCheckbox,
          scanQrcodeView, symbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
