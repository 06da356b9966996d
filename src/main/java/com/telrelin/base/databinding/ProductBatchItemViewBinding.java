/*
 * Binds product_batch_item_view, a LinearLayout root with count and date texts. Both inflate
 * methods end in bind, which finds count and then date by id. It either returns a holder with both
 * fields set or throws, naming the first missing one.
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

public final class ProductBatchItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView count;

  @NonNull
  public final FTextView date;

  private ProductBatchItemViewBinding(@NonNull LinearLayout rootView, @NonNull FTextView count,
      @NonNull FTextView date) {
    this.rootView = rootView;
    this.count = count;
    this.date = date;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductBatchItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductBatchItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, so the inflated root is what bind receives.
    View root = inflater.inflate(R.layout.product_batch_item_view, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductBatchItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.count;
      // Each lookup casts its result to FTextView; a view of another type with this id throws
      // ClassCastException.
      FTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.date;
      FTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // Both children were found; the root still has to be a LinearLayout for this cast.
      return new ProductBatchItemViewBinding((LinearLayout) rootView, count, date);
    }
    // id is count if neither child was found, because count is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
