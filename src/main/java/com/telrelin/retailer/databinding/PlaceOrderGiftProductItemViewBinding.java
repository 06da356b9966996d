/*
 * Binds the place_order_gift_product_item_view layout: a LinearLayout holding three FTextView
 * fields and a RoundedImageView named image. inflate creates the layout and passes it to bind,
 * which finds the four children by ID and builds the binding, or throws naming the first absent
 * one.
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
import com.telrelin.base.view.widget.roundImage.RoundedImageView;
import com.telrelin.retailer.R;

public final class PlaceOrderGiftProductItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView attrName;

  @NonNull
  public final FTextView giveCount;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final FTextView productName;

  private PlaceOrderGiftProductItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView attrName, @NonNull FTextView giveCount, @NonNull RoundedImageView image,
      @NonNull FTextView productName) {
    this.rootView = rootView;
    this.attrName = attrName;
    this.giveCount = giveCount;
    this.image = image;
    this.productName = productName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceOrderGiftProductItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a container as parent with attachToParent false gives the root layout parameters from
   * that container without adding it. Passing true adds the root at once and needs a non-null
   * parent.
   */
  @NonNull
  public static PlaceOrderGiftProductItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.place_order_gift_product_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up attrName, giveCount, image and productName in that order. If image is missing, the
   * first two succeed, id is left at R.id.image and the message names image; productName is not
   * searched.
   */
  @NonNull
  public static PlaceOrderGiftProductItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.attrName;
      FTextView attrName = ViewBindings.findChildViewById(rootView, id);
      if (attrName == null) {
        break missingId;
      }

      id = R.id.giveCount;
      FTextView giveCount = ViewBindings.findChildViewById(rootView, id);
      if (giveCount == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.productName;
      FTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root
      // class.
      return new PlaceOrderGiftProductItemViewBinding((LinearLayout) rootView, attrName, giveCount,
          image, productName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
