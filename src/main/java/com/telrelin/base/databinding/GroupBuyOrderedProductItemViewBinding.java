/*
 * Builds a holder for the group_buy_ordered_product_item_view layout, whose root is a
 * LinearLayout, and keeps its two price texts, image and name text as public fields. Both inflate
 * methods end in bind, and bind can also take a view inflated elsewhere. bind looks up each child
 * by id once. If any of the four is absent it throws instead of returning a partly filled holder,
 * so every field is non-null once an instance exists.
 */
package com.telrelin.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.R;
import com.telrelin.base.view.widget.fview.FTextView;

public final class GroupBuyOrderedProductItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView groupBuyPrice;

  @NonNull
  public final FTextView originPrice;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final FTextView productName;

  /**
   * Private, so an instance can only come from bind, after all four child views were found.
   */
  private GroupBuyOrderedProductItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView groupBuyPrice, @NonNull FTextView originPrice,
      @NonNull ImageView productImage, @NonNull FTextView productName) {
    this.rootView = rootView;
    this.groupBuyPrice = groupBuyPrice;
    this.originPrice = originPrice;
    this.productImage = productImage;
    this.productName = productName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupBuyOrderedProductItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into layout params; the
    // container decides them when the root is later added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupBuyOrderedProductItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params. Attaching is done separately below so
    // that bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.group_buy_ordered_product_item_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupBuyOrderedProductItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.group_buy_price;
      FTextView groupBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (groupBuyPrice == null) {
        break missingId;
      }

      id = R.id.origin_price;
      FTextView originPrice = ViewBindings.findChildViewById(rootView, id);
      if (originPrice == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      FTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type fails here with ClassCastException,
      // even after every id was found.
      return new GroupBuyOrderedProductItemViewBinding((LinearLayout) rootView, groupBuyPrice,
          originPrice, productImage, productName);
    }
    // Reached only through a break. If group_buy_price is found but origin_price is not, id still
    // holds origin_price, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
