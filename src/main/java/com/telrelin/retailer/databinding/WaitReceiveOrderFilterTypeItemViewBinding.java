/*
 * Binds the wait_receive_order_filter_type_item_view layout, whose root is itself the only bound
 * view, an FTextView. bind does no child lookup: it checks the root for null and casts it, so
 * itemType and getRoot return the same object.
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

public final class WaitReceiveOrderFilterTypeItemViewBinding implements ViewBinding {
  @NonNull
  private final FTextView rootView;

  @NonNull
  public final FTextView itemType;

  private WaitReceiveOrderFilterTypeItemViewBinding(@NonNull FTextView rootView,
      @NonNull FTextView itemType) {
    this.rootView = rootView;
    this.itemType = itemType;
  }

  @Override
  @NonNull
  public FTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitReceiveOrderFilterTypeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitReceiveOrderFilterTypeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wait_receive_order_filter_type_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitReceiveOrderFilterTypeItemViewBinding bind(@NonNull View rootView) {
    // Unlike the lookups in other bindings, the root is the only thing that can be missing, so a
    // null root is rejected with its own message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as itemType; a root that is not an FTextView throws ClassCastException
    // here.
    FTextView itemType = (FTextView) rootView;

    return new WaitReceiveOrderFilterTypeItemViewBinding((FTextView) rootView, itemType);
  }
}
