/*
 * Binds product_batch_v2_item_view, a LinearLayout root with count, date and name texts. Both
 * inflate methods end in bind, which resolves the children in the order count, date, name and
 * stops at the first absent one. Either the holder comes back with all three fields non-null, or a
 * NullPointerException names the missing id.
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

public final class ProductBatchV2ItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView count;

  @NonNull
  public final FTextView date;

  @NonNull
  public final FTextView name;

  private ProductBatchV2ItemViewBinding(@NonNull LinearLayout rootView, @NonNull FTextView count,
      @NonNull FTextView date, @NonNull FTextView name) {
    this.rootView = rootView;
    this.count = count;
    this.date = date;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductBatchV2ItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductBatchV2ItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the return value is the layout root; the parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.product_batch_v2_item_view, parent, false);
    // Calling with attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductBatchV2ItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.count;
      FTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.date;
      FTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // name is checked last, so it is reported only when count and date are both present.
      id = R.id.name;
      FTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ProductBatchV2ItemViewBinding((LinearLayout) rootView, count, date, name);
    }
    // For example, a layout with count and name but no date reports date, since that is where the
    // first break happens.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
