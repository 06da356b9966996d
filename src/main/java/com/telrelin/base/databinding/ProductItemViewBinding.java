/*
 * Holds typed references to six required views of the product_item_view layout, whose root is a
 * CardView. inflate builds the view tree and hands its root to bind. bind finds buy, image,
 * itemView, price, productName and saleOutView by id in that order and builds the binding only if
 * all are present; otherwise it throws a NullPointerException naming the first missing id. Every
 * field is final, assigned once, and never null afterwards.
 */
package com.telrelin.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.R;
import com.telrelin.base.view.widget.fview.FTextView;

public final class ProductItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView buy;

  @NonNull
  public final ImageView image;

  /**
   * itemView is a child LinearLayout found by id, not the root; the root is rootView, which
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final FTextView price;

  @NonNull
  public final FTextView productName;

  @NonNull
  public final RelativeLayout saleOutView;

  private ProductItemViewBinding(@NonNull CardView rootView, @NonNull ImageView buy,
      @NonNull ImageView image, @NonNull LinearLayout itemView, @NonNull FTextView price,
      @NonNull FTextView productName, @NonNull RelativeLayout saleOutView) {
    this.rootView = rootView;
    this.buy = buy;
    this.image = image;
    this.itemView = itemView;
    this.price = price;
    this.productName = productName;
    this.saleOutView = saleOutView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies LayoutParams here. Adding the view to it happens below, so
    // bind receives the CardView root and not the parent.
    View root = inflater.inflate(R.layout.product_item_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it names the view that just failed.
      id = R.id.buy;
      ImageView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.itemView;
      LinearLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.price;
      FTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.productName;
      FTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.saleOutView;
      RelativeLayout saleOutView = ViewBindings.findChildViewById(rootView, id);
      if (saleOutView == null) {
        break missingId;
      }

      // The cast needs a CardView root; any other root type throws ClassCastException.
      return new ProductItemViewBinding((CardView) rootView, buy, image, itemView, price,
          productName, saleOutView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
