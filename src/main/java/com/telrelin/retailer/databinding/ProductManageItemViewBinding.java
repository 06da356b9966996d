/*
 * Binds a product row whose LinearLayout root also serves as the itemView field, together with an
 * operate icon, a rounded product image and a name text. inflate loads the row and optionally
 * attaches it before calling bind. bind casts the root first, then resolves the three children in
 * order. Because the root is cast before any lookup, a wrong root type fails with
 * ClassCastException before any missing-ID check runs.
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
import com.telrelin.base.view.widget.roundImage.RoundedImageView;
import com.telrelin.retailer.R;

public final class ProductManageItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, not a separate child, so changes through either field affect one
   * view.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final ImageView operate;

  @NonNull
  public final RoundedImageView productImage;

  @NonNull
  public final FTextView productName;

  private ProductManageItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemView, @NonNull ImageView operate,
      @NonNull RoundedImageView productImage, @NonNull FTextView productName) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.operate = operate;
    this.productImage = productImage;
    this.productName = productName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductManageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductManageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the parent only lends layout params. A null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.product_manage_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductManageItemViewBinding bind(@NonNull View rootView) {
    // The root layout itself serves as itemView; lookup stops at the first missing child view.
    LinearLayout itemView = (LinearLayout) rootView;

    int id;
    // itemView needs no lookup, so only operate, productImage and productName can trigger the
    // break. A missing productImage, for example, reports R.id.productImage's name.
    missingId: {
      id = R.id.operate;
      ImageView operate = ViewBindings.findChildViewById(rootView, id);
      if (operate == null) {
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

      // rootView and itemView are passed as the same object, so getRoot() and itemView return one
      // view.
      return new ProductManageItemViewBinding((LinearLayout) rootView, itemView, operate,
          productImage, productName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
