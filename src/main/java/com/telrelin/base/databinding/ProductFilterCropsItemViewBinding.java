/*
 * Gives typed access to one crop row layout, whose only required child is the name text view. The
 * inflate overloads inflate the layout and pass the root to bind, which builds the binding once
 * that child is found.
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
 * Binds product_filter_crops_item_view: one crop name row.
 */
public final class ProductFilterCropsItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView cropsName;

  private ProductFilterCropsItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView cropsName) {
    this.rootView = rootView;
    this.cropsName = cropsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductFilterCropsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are generated for the root from a container and it
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductFilterCropsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_filter_crops_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductFilterCropsItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cropsName;
      FTextView cropsName = ViewBindings.findChildViewById(rootView, id);
      if (cropsName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException; a missing
      // cropsName instead ends in the NullPointerException below, whose message carries the id's
      // resource name.
      return new ProductFilterCropsItemViewBinding((LinearLayout) rootView, cropsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
