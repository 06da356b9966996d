/*
 * Binds a cart-menu layout whose root is a FrameLayout. That root holds a plain back view, an
 * icon, a count text and a RelativeLayout container. Inflation goes through inflate, which may
 * attach the root to a parent and then calls bind. bind finds each of the four children by ID
 * under the root and throws if one is absent, so a returned binding always has every field set.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class ProductDetailMenuViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View shopCarBack;

  @NonNull
  public final ImageView shopCarIcon;

  @NonNull
  public final FTextView shopCarNumber;

  @NonNull
  public final RelativeLayout shopCarView;

  private ProductDetailMenuViewBinding(@NonNull FrameLayout rootView, @NonNull View shopCarBack,
      @NonNull ImageView shopCarIcon, @NonNull FTextView shopCarNumber,
      @NonNull RelativeLayout shopCarView) {
    this.rootView = rootView;
    this.shopCarBack = shopCarBack;
    this.shopCarIcon = shopCarIcon;
    this.shopCarNumber = shopCarNumber;
    this.shopCarView = shopCarView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params without the root being added yet. The explicit addView
    // that follows is the only place the root gets attached.
    View root = inflater.inflate(R.layout.product_detail_menu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailMenuViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each step records the ID before searching, so a missing shopCarNumber breaks out with id set
    // to R.id.shopCarNumber and the later shopCarView lookup is skipped.
    missingId: {
      id = R.id.shopCarBack;
      View shopCarBack = ViewBindings.findChildViewById(rootView, id);
      if (shopCarBack == null) {
        break missingId;
      }

      id = R.id.shopCarIcon;
      // The result is assigned to ImageView, so a view of another class with this ID fails with
      // ClassCastException rather than the missing-ID error.
      ImageView shopCarIcon = ViewBindings.findChildViewById(rootView, id);
      if (shopCarIcon == null) {
        break missingId;
      }

      id = R.id.shopCarNumber;
      FTextView shopCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (shopCarNumber == null) {
        break missingId;
      }

      id = R.id.shopCarView;
      RelativeLayout shopCarView = ViewBindings.findChildViewById(rootView, id);
      if (shopCarView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ProductDetailMenuViewBinding((FrameLayout) rootView, shopCarBack, shopCarIcon,
          shopCarNumber, shopCarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
