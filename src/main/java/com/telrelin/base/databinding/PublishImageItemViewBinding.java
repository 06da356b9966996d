/*
 * Gives typed access to the picture tile layout: three image views named add, delete and image
 * under a RelativeLayout root. The inflate overloads inflate the layout and pass the root to bind.
 * bind requires all three children and builds the binding through the private constructor, or
 * throws naming the first one it did not find.
 */
package com.telrelin.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.R;

/**
 * Binds publish_image_item_view: a picked picture with its delete button, or the add tile.
 */
public final class PublishImageItemViewBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike most bindings in this package, and getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView image;

  private PublishImageItemViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView add,
      @NonNull ImageView delete, @NonNull ImageView image) {
    this.rootView = rootView;
    this.add = add;
    this.delete = delete;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishImageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishImageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.publish_image_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishImageItemViewBinding bind(@NonNull View rootView) {
    // All three image views are required, so a layout that leaves one out makes bind throw rather
    // than bind with a null field.
    int id;
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root, or ClassCastException is thrown.
      return new PublishImageItemViewBinding((RelativeLayout) rootView, add, delete, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
