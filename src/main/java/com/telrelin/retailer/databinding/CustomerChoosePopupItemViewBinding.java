/*
 * Wraps the customer_choose_popup_item_view layout, whose root is itself an FTextView with no
 * child views to look up. inflate creates that view and passes it to bind. bind only checks it for
 * null and casts it.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class CustomerChoosePopupItemViewBinding implements ViewBinding {
  /**
   * The root is the only view, so there are no child fields; callers use getRoot to reach the
   * FTextView.
   */
  @NonNull
  private final FTextView rootView;

  private CustomerChoosePopupItemViewBinding(@NonNull FTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerChoosePopupItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerChoosePopupItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.customer_choose_popup_item_view, parent, false);
    // attachToParent set to true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerChoosePopupItemViewBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard against a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FTextView throws a ClassCastException here.
    return new CustomerChoosePopupItemViewBinding((FTextView) rootView);
  }
}
