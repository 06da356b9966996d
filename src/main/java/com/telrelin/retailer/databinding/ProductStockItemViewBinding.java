/*
 * Gives typed access to the three text views of the product_stock_item_view layout, whose root is
 * a LinearLayout. Instances come only from bind, directly or through inflate. bind fails fast,
 * naming the first required id it cannot find.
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

public final class ProductStockItemViewBinding implements ViewBinding {
  /**
   * The row's top-level LinearLayout, the same view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView attrName;

  @NonNull
  public final FTextView stock;

  @NonNull
  public final FTextView wholesalePrice;

  private ProductStockItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView attrName, @NonNull FTextView stock, @NonNull FTextView wholesalePrice) {
    this.rootView = rootView;
    this.attrName = attrName;
    this.stock = stock;
    this.wholesalePrice = wholesalePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductStockItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the returned root is not yet in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductStockItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the call returns the new row rather than parent. Attaching, if asked for,
    // is done just below, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.product_stock_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductStockItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById returns null when no view under rootView has this id. The result's type
      // is enforced by a cast, so a view of another class with this id would throw
      // ClassCastException.
      id = R.id.attrName;
      FTextView attrName = ViewBindings.findChildViewById(rootView, id);
      if (attrName == null) {
        break missingId;
      }

      id = R.id.stock;
      FTextView stock = ViewBindings.findChildViewById(rootView, id);
      if (stock == null) {
        break missingId;
      }

      id = R.id.wholesalePrice;
      FTextView wholesalePrice = ViewBindings.findChildViewById(rootView, id);
      if (wholesalePrice == null) {
        break missingId;
      }

      // All three text views were found at this point, so the binding never holds a null field.
      return new ProductStockItemViewBinding((LinearLayout) rootView, attrName, stock,
          wholesalePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message carries the resolved resource name of the id that broke out of the block
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
