/*
 * Binds the product_add_item_view layout, rooted in a LinearLayout, to typed fields for an
 * ImageView add, an FTextView addStatus, a RoundedImageView productImage and an FTextView
 * productName. The root itself is also exposed as itemView, so itemView and getRoot() refer to one
 * object. inflate delegates to bind, which looks up the four children by id and throws naming the
 * first one missing.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.base.view.widget.roundImage.RoundedImageView;
import com.telrelin.retailer.R;

public final class ProductAddItemViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView add;

  public final FTextView addStatus;

  /**
   * Same object as rootView. bind casts the root instead of searching for a child.
   */
  public final LinearLayout itemView;

  public final RoundedImageView productImage;

  public final FTextView productName;

  private ProductAddItemViewBinding(LinearLayout rootView, ImageView add, FTextView addStatus,
      LinearLayout itemView, RoundedImageView productImage, FTextView productName) {
    this.rootView = rootView;
    this.add = add;
    this.addStatus = addStatus;
    this.itemView = itemView;
    this.productImage = productImage;
    this.productName = productName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ProductAddItemViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProductAddItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_add_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProductAddItemViewBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.addStatus;
      FTextView addStatus = ViewBindings.findChildViewById(rootView, id);
      if (addStatus == null) {
        break missingId;
      }

      // No lookup and no null check here, since the root view cannot be missing. A
      // ClassCastException follows if the root is not a LinearLayout. id still holds
      // R.id.addStatus at this point but is not used on this path.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.productImage;
      RoundedImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productName;
      FTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as itemView.
      return new ProductAddItemViewBinding((LinearLayout) rootView, add, addStatus, itemView,
          productImage, productName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
