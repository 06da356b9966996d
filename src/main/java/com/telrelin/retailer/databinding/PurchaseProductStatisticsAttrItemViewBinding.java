/*
 * Holds the seven text views of the purchase_product_statistics_attr_item_view layout under a
 * LinearLayout root. inflate builds the tree and delegates to bind. bind resolves each id in turn
 * and returns a complete binding, or throws with the first id that has no matching view.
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

public final class PurchaseProductStatisticsAttrItemViewBinding implements ViewBinding {
  /**
   * Row root, passed to bind and returned by getRoot. It must be a LinearLayout for the cast in
   * bind to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView attrName;

  @NonNull
  public final FTextView buyAmount;

  @NonNull
  public final FTextView buyNumber;

  @NonNull
  public final FTextView realBuyAmount;

  @NonNull
  public final FTextView realBuyNumber;

  @NonNull
  public final FTextView returnAmount;

  @NonNull
  public final FTextView returnNumber;

  private PurchaseProductStatisticsAttrItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView attrName, @NonNull FTextView buyAmount, @NonNull FTextView buyNumber,
      @NonNull FTextView realBuyAmount, @NonNull FTextView realBuyNumber,
      @NonNull FTextView returnAmount, @NonNull FTextView returnNumber) {
    this.rootView = rootView;
    this.attrName = attrName;
    this.buyAmount = buyAmount;
    this.buyNumber = buyNumber;
    this.realBuyAmount = realBuyAmount;
    this.realBuyNumber = realBuyNumber;
    this.returnAmount = returnAmount;
    this.returnNumber = returnNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseProductStatisticsAttrItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is detached and the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseProductStatisticsAttrItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated row instead of parent. This holds even when the
    // row is attached afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.purchase_product_statistics_attr_item_view, parent, false
    );
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in this order: attrName, buyAmount, buyNumber, realBuyAmount, realBuyNumber,
   * returnAmount, returnNumber. For example, if realBuyNumber is the only absent view, four
   * lookups succeed, the fifth breaks out, and the error names realBuyNumber.
   */
  @NonNull
  public static PurchaseProductStatisticsAttrItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each lookup is what lets the code after this block report which view was
    // absent, without a separate flag.
    missingId: {
      id = R.id.attrName;
      FTextView attrName = ViewBindings.findChildViewById(rootView, id);
      if (attrName == null) {
        break missingId;
      }

      id = R.id.buyAmount;
      FTextView buyAmount = ViewBindings.findChildViewById(rootView, id);
      if (buyAmount == null) {
        break missingId;
      }

      id = R.id.buyNumber;
      FTextView buyNumber = ViewBindings.findChildViewById(rootView, id);
      if (buyNumber == null) {
        break missingId;
      }

      id = R.id.realBuyAmount;
      FTextView realBuyAmount = ViewBindings.findChildViewById(rootView, id);
      if (realBuyAmount == null) {
        break missingId;
      }

      id = R.id.realBuyNumber;
      FTextView realBuyNumber = ViewBindings.findChildViewById(rootView, id);
      if (realBuyNumber == null) {
        break missingId;
      }

      id = R.id.returnAmount;
      FTextView returnAmount = ViewBindings.findChildViewById(rootView, id);
      if (returnAmount == null) {
        break missingId;
      }

      id = R.id.returnNumber;
      FTextView returnNumber = ViewBindings.findChildViewById(rootView, id);
      if (returnNumber == null) {
        break missingId;
      }

      // Reached only when all seven views exist. Each field is then guaranteed non-null, matching
      // the NonNull annotations.
      return new PurchaseProductStatisticsAttrItemViewBinding((LinearLayout) rootView, attrName,
          buyAmount, buyNumber, realBuyAmount, realBuyNumber, returnAmount, returnNumber);
    }
    // getResourceName resolves the id through the root's resources into its full name for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
