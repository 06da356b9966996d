/*
 * Binds the purchase_statistics_order_product_item_view layout, a LinearLayout row of four
 * FTextViews for amount, count, product name and single price. inflate loads the layout and hands
 * the root to bind. bind resolves the four ids in order and builds the binding only when all are
 * found; otherwise it throws, naming the first missing id.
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

public final class PurchaseStatisticsOrderProductItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView amount;

  @NonNull
  public final FTextView count;

  @NonNull
  public final FTextView productName;

  @NonNull
  public final FTextView singlePrice;

  /**
   * Private, so instances come only from bind, with every view already checked non-null.
   */
  private PurchaseStatisticsOrderProductItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView amount, @NonNull FTextView count, @NonNull FTextView productName,
      @NonNull FTextView singlePrice) {
    this.rootView = rootView;
    this.amount = amount;
    this.count = count;
    this.productName = productName;
    this.singlePrice = singlePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseStatisticsOrderProductItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseStatisticsOrderProductItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach off even when a parent is given. addView then attaches it, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.purchase_statistics_order_product_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseStatisticsOrderProductItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // With amount present but count absent, the block is left holding R.id.count, and nothing
    // after it is looked up.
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

      id = R.id.singlePrice;
      FTextView singlePrice = ViewBindings.findChildViewById(rootView, id);
      if (singlePrice == null) {
        break missingId;
      }

      // rootView is cast, not checked, so a root of another class throws ClassCastException here.
      return new PurchaseStatisticsOrderProductItemViewBinding((LinearLayout) rootView, amount,
          count, productName, singlePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Appending the resource name gives the full message, which ends in id/count for the case
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
