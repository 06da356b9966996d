/*
 * Wraps the pay_success_activity layout, whose root is a LinearLayout, and exposes its finish and
 * previewOrder text views as final fields. inflate builds the layout and passes its root to bind,
 * which finds both views by ID and throws rather than return a binding with a missing view.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class PaySuccessActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView finish;

  @NonNull
  public final FTextView previewOrder;

  private PaySuccessActivityBinding(@NonNull LinearLayout rootView, @NonNull FTextView finish,
      @NonNull FTextView previewOrder) {
    this.rootView = rootView;
    this.finish = finish;
    this.previewOrder = previewOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaySuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the caller must supply a non-null parent, since the view is added
   * with addView after inflation rather than by the inflater.
   */
  @NonNull
  public static PaySuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay_success_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up finish and then previewOrder. If finish is missing, previewOrder is never searched
   * and the exception names finish. A root that is not a LinearLayout makes the cast throw
   * ClassCastException.
   */
  @NonNull
  public static PaySuccessActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.finish;
      FTextView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.previewOrder;
      FTextView previewOrder = ViewBindings.findChildViewById(rootView, id);
      if (previewOrder == null) {
        break missingId;
      }

      return new PaySuccessActivityBinding((LinearLayout) rootView, finish, previewOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
