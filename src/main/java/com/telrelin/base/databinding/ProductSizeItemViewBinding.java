/*
 * Gives typed access to the specification row layout: a name text view and three dimension text
 * views under a LinearLayout root. inflate inflates the layout and calls bind, which finds the
 * four children in a fixed order and builds the binding only when all are there. The first child
 * not found is named in the exception bind throws.
 */
package com.telrelin.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.R;
import com.telrelin.base.view.widget.fview.FTextView;

/**
 * Binds product_size_item_view: one specification with its width, thickness and length.
 */
public final class ProductSizeItemViewBinding implements ViewBinding {
  /**
   * The inflated root, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView attrName;

  @NonNull
  public final FTextView length;

  @NonNull
  public final FTextView thickness;

  @NonNull
  public final FTextView width;

  private ProductSizeItemViewBinding(@NonNull LinearLayout rootView, @NonNull FTextView attrName,
      @NonNull FTextView length, @NonNull FTextView thickness, @NonNull FTextView width) {
    this.rootView = rootView;
    this.attrName = attrName;
    this.length = length;
    this.thickness = thickness;
    this.width = width;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSizeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation, but attaching is left to addView. With
   * attachToParent true the root is added to parent, and a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static ProductSizeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_size_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSizeItemViewBinding bind(@NonNull View rootView) {
    // The lookup order is attrName, length, thickness, width. For example, with thickness and
    // width both absent, id is left at thickness and width is never searched.
    int id;
    missingId: {
      id = R.id.attrName;
      FTextView attrName = ViewBindings.findChildViewById(rootView, id);
      if (attrName == null) {
        break missingId;
      }

      id = R.id.length;
      FTextView length = ViewBindings.findChildViewById(rootView, id);
      if (length == null) {
        break missingId;
      }

      id = R.id.thickness;
      FTextView thickness = ViewBindings.findChildViewById(rootView, id);
      if (thickness == null) {
        break missingId;
      }

      id = R.id.width;
      FTextView width = ViewBindings.findChildViewById(rootView, id);
      if (width == null) {
        break missingId;
      }

      return new ProductSizeItemViewBinding((LinearLayout) rootView, attrName, length, thickness,
          width);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
