/*
 * Wraps a gift-item layout whose root is a LinearLayout holding one text view and one
 * RecyclerView, both looked up by ID. Callers either inflate the layout with one of the two
 * inflate methods or pass an existing view to bind. Both paths end in bind, which checks every
 * required child before the private constructor stores them in final fields.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class ProductDetailGiftItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView fullNumber;

  @NonNull
  public final RecyclerView giftProductRv;

  private ProductDetailGiftItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView fullNumber, @NonNull RecyclerView giftProductRv) {
    this.rootView = rootView;
    this.fullNumber = fullNumber;
    this.giftProductRv = giftProductRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailGiftItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root's layout attributes against a container
    // until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailGiftItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attaching is
    // always false here. The addView below does the attaching instead, and it throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.product_detail_gift_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailGiftItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id is overwritten before each lookup, so at a break it still holds the ID that was not
    // found. For example, a missing giftProductRv puts that view's resource name in the message.
    missingId: {
      id = R.id.fullNumber;
      FTextView fullNumber = ViewBindings.findChildViewById(rootView, id);
      if (fullNumber == null) {
        break missingId;
      }

      id = R.id.giftProductRv;
      RecyclerView giftProductRv = ViewBindings.findChildViewById(rootView, id);
      if (giftProductRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ProductDetailGiftItemViewBinding((LinearLayout) rootView, fullNumber,
          giftProductRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
