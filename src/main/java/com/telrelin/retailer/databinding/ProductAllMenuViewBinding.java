/*
 * Binds the product_all_menu_view layout, a FrameLayout root with an ImageView messageIcon, an
 * FTextView shopCarNumber and a RelativeLayout shopCarView. inflate builds the tree and optionally
 * attaches it, then bind resolves the three children by id. bind either returns the binding or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class ProductAllMenuViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView messageIcon;

  public final FTextView shopCarNumber;

  public final RelativeLayout shopCarView;

  private ProductAllMenuViewBinding(FrameLayout rootView, ImageView messageIcon,
      FTextView shopCarNumber, RelativeLayout shopCarView) {
    this.rootView = rootView;
    this.messageIcon = messageIcon;
    this.shopCarNumber = shopCarNumber;
    this.shopCarView = shopCarView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the returned root is detached and carries no parent-derived
   * layout params.
   */
  public static ProductAllMenuViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProductAllMenuViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_all_menu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProductAllMenuViewBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.messageIcon;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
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

      // Casting the root to FrameLayout assumes the layout root has that type.
      return new ProductAllMenuViewBinding((FrameLayout) rootView, messageIcon, shopCarNumber,
          shopCarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
