/*
 * Wraps the popup item layout, whose root is a LinearLayout, and exposes its three FTextView
 * children as final fields. Both inflate overloads end in bind, which looks up each child by id in
 * a fixed order. If all are found, bind builds the instance through the private constructor;
 * otherwise it throws, naming the first id it could not find.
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

public final class ProductChoosePopupItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView attrName;

  @NonNull
  public final FTextView productName;

  @NonNull
  public final FTextView stock;

  /**
   * Private so that instances only come from bind, which has already checked that every argument
   * is non-null.
   */
  private ProductChoosePopupItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView attrName, @NonNull FTextView productName, @NonNull FTextView stock) {
    this.rootView = rootView;
    this.attrName = attrName;
    this.productName = productName;
    this.stock = stock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductChoosePopupItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductChoosePopupItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout parameters come from it, but attach stays false so the
    // inflater returns the item root itself rather than the parent; the root is added by hand
    // below when asked.
    View root = inflater.inflate(R.layout.product_choose_popup_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductChoosePopupItemViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order and only the first missing view is reported: with attrName found
    // but productName absent, id still holds R.id.productName when the block exits.
    missingId: {
      id = R.id.attrName;
      FTextView attrName = ViewBindings.findChildViewById(rootView, id);
      if (attrName == null) {
        break missingId;
      }

      id = R.id.productName;
      FTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.stock;
      FTextView stock = ViewBindings.findChildViewById(rootView, id);
      if (stock == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type fails here with
      // a ClassCastException instead of the missing-view message.
      return new ProductChoosePopupItemViewBinding((LinearLayout) rootView, attrName, productName,
          stock);
    }
    // getResourceName turns the stored int id into its readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
