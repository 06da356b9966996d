/*
 * Binds the place_order_product_attr_item_view layout, a LinearLayout holding the six views
 * attrName, delete, deleteLine, number, totalPrice and unitPrice. inflate creates the layout and
 * calls bind, which resolves each child by ID. bind then either builds the binding through the
 * private constructor or throws for the first missing view. Every field is therefore non-null and
 * fixed for the life of the binding.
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

public final class PlaceOrderProductAttrItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView attrName;

  @NonNull
  public final ImageView delete;

  /**
   * deleteLine is typed as plain View, so bind accepts any view class under that ID. The FTextView
   * and ImageView fields differ: their assignments throw ClassCastException for a mismatched
   * class.
   */
  @NonNull
  public final View deleteLine;

  @NonNull
  public final FTextView number;

  @NonNull
  public final FTextView totalPrice;

  @NonNull
  public final FTextView unitPrice;

  private PlaceOrderProductAttrItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView attrName, @NonNull ImageView delete, @NonNull View deleteLine,
      @NonNull FTextView number, @NonNull FTextView totalPrice, @NonNull FTextView unitPrice) {
    this.rootView = rootView;
    this.attrName = attrName;
    this.delete = delete;
    this.deleteLine = deleteLine;
    this.number = number;
    this.totalPrice = totalPrice;
    this.unitPrice = unitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceOrderProductAttrItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached and attached with addView only when requested, so a
   * null parent is acceptable only with attachToParent false.
   */
  @NonNull
  public static PlaceOrderProductAttrItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.place_order_product_attr_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. For example, if number is missing, attrName, delete and deleteLine
   * are found first, id is left at R.id.number and the message names number. totalPrice and
   * unitPrice are never searched.
   */
  @NonNull
  public static PlaceOrderProductAttrItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.attrName;
      FTextView attrName = ViewBindings.findChildViewById(rootView, id);
      if (attrName == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.deleteLine;
      View deleteLine = ViewBindings.findChildViewById(rootView, id);
      if (deleteLine == null) {
        break missingId;
      }

      id = R.id.number;
      FTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      FTextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.unitPrice;
      FTextView unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      return new PlaceOrderProductAttrItemViewBinding((LinearLayout) rootView, attrName, delete,
          deleteLine, number, totalPrice, unitPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
