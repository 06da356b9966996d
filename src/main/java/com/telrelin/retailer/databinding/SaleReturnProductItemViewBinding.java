/*
 * Binds the sale_return_product_item_view layout: an ImageView and six FTextViews under a
 * LinearLayout root become public final fields. Either inflate overload passes the new root to
 * bind, which finds the seven ids in field order and builds the binding, or throws naming the
 * first id it could not find.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class SaleReturnProductItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView attrName;

  @NonNull
  public final FTextView costPrice;

  /**
   * An ImageView rather than an FTextView, so bind casts the view under this id to ImageView on
   * assignment.
   */
  @NonNull
  public final ImageView delete;

  @NonNull
  public final FTextView number;

  @NonNull
  public final FTextView productName;

  @NonNull
  public final FTextView total;

  @NonNull
  public final FTextView unitPrice;

  private SaleReturnProductItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView attrName, @NonNull FTextView costPrice, @NonNull ImageView delete,
      @NonNull FTextView number, @NonNull FTextView productName, @NonNull FTextView total,
      @NonNull FTextView unitPrice) {
    this.rootView = rootView;
    this.attrName = attrName;
    this.costPrice = costPrice;
    this.delete = delete;
    this.number = number;
    this.productName = productName;
    this.total = total;
    this.unitPrice = unitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleReturnProductItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params, as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleReturnProductItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; when attachToParent is true, addView below does it,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.sale_return_product_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static SaleReturnProductItemViewBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the first missing view.
    int id;
    missingId: {
      id = R.id.attrName;
      // Lookups go attrName, costPrice, delete, number, productName, total, unitPrice; a gap at
      // costPrice stops the sequence before delete is tried.
      FTextView attrName = ViewBindings.findChildViewById(rootView, id);
      if (attrName == null) {
        break missingId;
      }

      id = R.id.costPrice;
      FTextView costPrice = ViewBindings.findChildViewById(rootView, id);
      if (costPrice == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.number;
      FTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.productName;
      FTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.total;
      FTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.unitPrice;
      FTextView unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast also requires the layout's root element to be a
      // LinearLayout.
      return new SaleReturnProductItemViewBinding((LinearLayout) rootView, attrName, costPrice,
          delete, number, productName, total, unitPrice);
    }
    // For a missing total view, id equals R.id.total, and the message ends with its resource name,
    // id/total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
