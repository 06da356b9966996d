/*
 * Binds a gift-product row whose LinearLayout root holds a rounded image and three text views. The
 * inflate methods load the row layout and may attach it, then defer to bind. bind resolves the
 * four children in a fixed order and builds the binding only once all of them are present. The
 * fields are final and set once, so each binding keeps the child views that bind found.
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

public final class ProductDetailGiftProductItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final FTextView productName;

  @NonNull
  public final FTextView remindCount;

  @NonNull
  public final FTextView sortNumber;

  private ProductDetailGiftProductItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView image, @NonNull FTextView productName,
      @NonNull FTextView remindCount, @NonNull FTextView sortNumber) {
    this.rootView = rootView;
    this.image = image;
    this.productName = productName;
    this.remindCount = remindCount;
    this.sortNumber = sortNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailGiftProductItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout attributes unresolved until the caller
    // places the view in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailGiftProductItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call so that addView alone decides attachment. Passing
    // attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.product_detail_gift_product_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailGiftProductItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The lookup order is image, productName, remindCount, sortNumber. If remindCount is missing,
    // id still holds R.id.remindCount at the break, so the exception names it and sortNumber is
    // never searched.
    missingId: {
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

      id = R.id.remindCount;
      FTextView remindCount = ViewBindings.findChildViewById(rootView, id);
      if (remindCount == null) {
        break missingId;
      }

      id = R.id.sortNumber;
      FTextView sortNumber = ViewBindings.findChildViewById(rootView, id);
      if (sortNumber == null) {
        break missingId;
      }

      return new ProductDetailGiftProductItemViewBinding((LinearLayout) rootView, image,
          productName, remindCount, sortNumber);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message, which is
    // thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
