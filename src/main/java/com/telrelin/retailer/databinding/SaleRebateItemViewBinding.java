/*
 * Binds sale_rebate_item_view, a LinearLayout with four FTextViews: amount, productName,
 * rebateRatio and rebateTotal. inflate builds the layout and calls bind, which resolves the four
 * ids in that order and passes them to the private constructor. getRoot returns the root. A
 * missing id stops bind with a NullPointerException naming it.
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

public final class SaleRebateItemViewBinding implements ViewBinding {
  /**
   * The inflated root, cast to LinearLayout in bind, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView amount;

  @NonNull
  public final FTextView productName;

  @NonNull
  public final FTextView rebateRatio;

  @NonNull
  public final FTextView rebateTotal;

  /**
   * Fields are final and assigned only here, so they keep pointing at the same views for the life
   * of the binding.
   */
  private SaleRebateItemViewBinding(@NonNull LinearLayout rootView, @NonNull FTextView amount,
      @NonNull FTextView productName, @NonNull FTextView rebateRatio,
      @NonNull FTextView rebateTotal) {
    this.rootView = rootView;
    this.amount = amount;
    this.productName = productName;
    this.rebateRatio = rebateRatio;
    this.rebateTotal = rebateTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleRebateItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleRebateItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here with attachToRoot false sizes the root by the parent's layout params
    // without adding it.
    View root = inflater.inflate(R.layout.sale_rebate_item_view, parent, false);
    if (attachToParent) {
      // Adds the root only on request, and requires a non-null parent when it does.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleRebateItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      // Order is amount, productName, rebateRatio, rebateTotal. If only rebateTotal is absent, the
      // first three lookups pass and id holds R.id.rebateTotal at the break.
      id = R.id.amount;
      FTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.productName;
      FTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.rebateRatio;
      FTextView rebateRatio = ViewBindings.findChildViewById(rootView, id);
      if (rebateRatio == null) {
        break missingId;
      }

      id = R.id.rebateTotal;
      FTextView rebateTotal = ViewBindings.findChildViewById(rootView, id);
      if (rebateTotal == null) {
        break missingId;
      }

      return new SaleRebateItemViewBinding((LinearLayout) rootView, amount, productName,
          rebateRatio, rebateTotal);
    }
    // Builds the message from the resource name of the first id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
