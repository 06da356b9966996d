/*
 * Binds adjust_price_record_item_view, a LinearLayout holding five FTextView fields for
 * adjustPrice, attrName, previousPrice, productName and status. inflate builds the tree and bind
 * resolves all five children or throws, so code that fills a row can use every field without null
 * checks.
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

public final class AdjustPriceRecordItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView adjustPrice;

  @NonNull
  public final FTextView attrName;

  @NonNull
  public final FTextView previousPrice;

  @NonNull
  public final FTextView productName;

  @NonNull
  public final FTextView status;

  private AdjustPriceRecordItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView adjustPrice, @NonNull FTextView attrName,
      @NonNull FTextView previousPrice, @NonNull FTextView productName, @NonNull FTextView status) {
    this.rootView = rootView;
    this.adjustPrice = adjustPrice;
    this.attrName = attrName;
    this.previousPrice = previousPrice;
    this.productName = productName;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdjustPriceRecordItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdjustPriceRecordItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the row's root layout params come from it while the view stays
    // unattached. A RecyclerView adds rows itself, so adapters pass false here; true adds the row
    // at once.
    View root = inflater.inflate(R.layout.adjust_price_record_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdjustPriceRecordItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The block exits through break at the first null lookup, leaving id set to that view's id.
    // Control reaches the return only when all five views are found.
    missingId: {
      id = R.id.adjustPrice;
      FTextView adjustPrice = ViewBindings.findChildViewById(rootView, id);
      if (adjustPrice == null) {
        break missingId;
      }

      id = R.id.attrName;
      FTextView attrName = ViewBindings.findChildViewById(rootView, id);
      if (attrName == null) {
        break missingId;
      }

      id = R.id.previousPrice;
      FTextView previousPrice = ViewBindings.findChildViewById(rootView, id);
      if (previousPrice == null) {
        break missingId;
      }

      id = R.id.productName;
      FTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.status;
      FTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Arguments follow the constructor's alphabetical parameter order. Swapping two FTextView
      // arguments would still compile but would bind the wrong views.
      return new AdjustPriceRecordItemViewBinding((LinearLayout) rootView, adjustPrice, attrName,
          previousPrice, productName, status);
    }
    // The thrown message names the first missing id; for example, it ends in id/status when only
    // status is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
