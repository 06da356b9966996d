/*
 * Binds the purchase_statistics_product_item_view layout: a LinearLayout root with three
 * FTextViews for amount, count and product name. inflate loads the layout and calls bind. bind
 * checks the three ids in that order and returns a binding only when all exist; otherwise it
 * throws with the first missing id's name.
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

public final class PurchaseStatisticsProductItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView amount;

  @NonNull
  public final FTextView count;

  @NonNull
  public final FTextView productName;

  private PurchaseStatisticsProductItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView amount, @NonNull FTextView count, @NonNull FTextView productName) {
    this.rootView = rootView;
    this.amount = amount;
    this.count = count;
    this.productName = productName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseStatisticsProductItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseStatisticsProductItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call. A true attachToParent is honoured by addView
    // afterwards, and then parent must be non-null.
    View root = inflater.inflate(R.layout.purchase_statistics_product_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseStatisticsProductItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If only productName is missing, both earlier lookups succeed and the block exits with id
    // equal to R.id.productName.
    missingId: {
      id = R.id.amount;
      FTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.count;
      FTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.productName;
      FTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // The unchecked cast requires the root to be a LinearLayout.
      return new PurchaseStatisticsProductItemViewBinding((LinearLayout) rootView, amount, count,
          productName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message ends with the resource name of that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
