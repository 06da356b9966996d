/*
 * Binds the gift dialog layout, a LinearLayout root with an ImageView and a RecyclerView, into
 * final typed references. Either inflate overload inflates the layout and calls bind, which looks
 * up close and then giftProductRv. bind calls the private constructor only when both are found; a
 * missing one ends in a NullPointerException carrying its resource name.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.retailer.R;

public final class ProductDetailGiftDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView giftProductRv;

  /**
   * Only bind calls this, after both lookups succeed, so neither field is ever null.
   */
  private ProductDetailGiftDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull RecyclerView giftProductRv) {
    this.rootView = rootView;
    this.close = close;
    this.giftProductRv = giftProductRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout parameters
    // while returning the root rather than parent.
    View root = inflater.inflate(R.layout.product_detail_gift_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailGiftDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // close is looked up before giftProductRv, so if both are missing the error names close.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.giftProductRv;
      RecyclerView giftProductRv = ViewBindings.findChildViewById(rootView, id);
      if (giftProductRv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails on this cast.
      return new ProductDetailGiftDialogBinding((LinearLayout) rootView, close, giftProductRv);
    }
    // id still holds whichever lookup broke out, converted here to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
