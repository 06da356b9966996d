/*
 * Builds one invalid-product row in the shopping cart from
 * R.layout.shop_car_invalid_product_item_view, rooted at an EasySwipeMenuLayout, and holds typed
 * references to five views inside it. inflate creates the tree and passes it to bind, which finds
 * each id in turn and passes the set to the private constructor. A missing id ends the lookup with
 * an exception, so every returned binding is fully populated.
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

import com.telrelin.base.view.widget.EasySwipeMenuLayout;
import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.base.view.widget.roundImage.RoundedImageView;
import com.telrelin.retailer.R;

public final class ShopCarInvalidProductItemViewBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot with its EasySwipeMenuLayout type so callers can use that
   * class without a cast.
   */
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final FTextView delete;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final RoundedImageView productImage;

  @NonNull
  public final FTextView productName;

  /**
   * Called only from bind, once all five child views are known to be non-null.
   */
  private ShopCarInvalidProductItemViewBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull ImageView checkbox, @NonNull FTextView delete, @NonNull LinearLayout itemView,
      @NonNull RoundedImageView productImage, @NonNull FTextView productName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.delete = delete;
    this.itemView = itemView;
    this.productImage = productImage;
    this.productName = productName;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the row is neither attached nor given parent layout params; the caller has
   * to add getRoot() where it belongs.
   */
  @NonNull
  public static ShopCarInvalidProductItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopCarInvalidProductItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to work out layout params; attachment is deferred so the returned
    // view is the row root and not the parent.
    View root = inflater.inflate(R.layout.shop_car_invalid_product_item_view, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopCarInvalidProductItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first missing id in field order, so if checkbox and delete are both
      // absent only checkbox is reported.
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.delete;
      FTextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.itemView;
      LinearLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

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

      // The root passed in must be an EasySwipeMenuLayout; otherwise this cast throws
      // ClassCastException after all the lookups have succeeded.
      return new ShopCarInvalidProductItemViewBinding((EasySwipeMenuLayout) rootView, checkbox,
          delete, itemView, productImage, productName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller can hold a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
