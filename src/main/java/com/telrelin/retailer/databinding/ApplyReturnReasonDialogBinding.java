/*
 * Binds the apply_return_reason_dialog layout: a root LinearLayout holding a RecyclerView
 * applyReturnReasonRv, an ImageView close and an FTextView confirm. Inflating through either
 * inflate overload ends in bind, which can also be used on a tree that already exists. bind checks
 * the three ids in order and returns a fully populated binding or throws a NullPointerException
 * naming the first absent id.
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

public final class ApplyReturnReasonDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView applyReturnReasonRv;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FTextView confirm;

  private ApplyReturnReasonDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView applyReturnReasonRv, @NonNull ImageView close,
      @NonNull FTextView confirm) {
    this.rootView = rootView;
    this.applyReturnReasonRv = applyReturnReasonRv;
    this.close = close;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyReturnReasonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyReturnReasonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation. Attaching happens separately through
    // addView when attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.apply_return_reason_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyReturnReasonDialogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.applyReturnReasonRv;
      RecyclerView applyReturnReasonRv = ViewBindings.findChildViewById(rootView, id);
      if (applyReturnReasonRv == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      FTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // For example, if applyReturnReasonRv and close are found but confirm is not, control never
      // reaches this line; id holds R.id.confirm and the exception below reports it. The root must
      // also be a LinearLayout for the cast.
      return new ApplyReturnReasonDialogBinding((LinearLayout) rootView, applyReturnReasonRv,
          close, confirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
