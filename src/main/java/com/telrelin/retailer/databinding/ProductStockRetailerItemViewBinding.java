/*
 * Binds the two text views of the product_stock_retailer_item_view layout under a LinearLayout
 * root. Inflation funnels into bind, which checks retailerName and then stock, returning a binding
 * only if both exist.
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

public final class ProductStockRetailerItemViewBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the row, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView retailerName;

  @NonNull
  public final FTextView stock;

  private ProductStockRetailerItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView retailerName, @NonNull FTextView stock) {
    this.rootView = rootView;
    this.retailerName = retailerName;
    this.stock = stock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductStockRetailerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductStockRetailerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the row itself. The optional addView afterwards
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.product_stock_retailer_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductStockRetailerItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.retailerName;
      FTextView retailerName = ViewBindings.findChildViewById(rootView, id);
      if (retailerName == null) {
        break missingId;
      }

      // This is reached only after retailerName was found. If both views are missing, the error
      // names retailerName.
      id = R.id.stock;
      FTextView stock = ViewBindings.findChildViewById(rootView, id);
      if (stock == null) {
        break missingId;
      }

      return new ProductStockRetailerItemViewBinding((LinearLayout) rootView, retailerName, stock);
    }
    // id still holds the value set just before the failed lookup, so the message names that exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
