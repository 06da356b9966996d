/*
 * Binds the apply_return_reason_item_view layout: a root LinearLayout with an ImageView checkbox
 * and an FTextView reason. The inflate overloads build the tree and pass it to bind. bind looks up
 * both ids, checkbox first, and throws a NullPointerException naming the first one it cannot find.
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

public final class ApplyReturnReasonItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final FTextView reason;

  private ApplyReturnReasonItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkbox, @NonNull FTextView reason) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.reason = reason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyReturnReasonItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyReturnReasonItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true the root is added with
    // addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.apply_return_reason_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyReturnReasonItemViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.reason;
      FTextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ApplyReturnReasonItemViewBinding((LinearLayout) rootView, checkbox, reason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
