/*
 * Binds a layout whose root is itself an ImageView, so the root and the single imageView field
 * refer to the same object and no child lookup is needed.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrelin.retailer.R;

public final class ProductDetailBannerImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageView;

  private ProductDetailBannerImageBinding(@NonNull ImageView rootView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_detail_banner_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailBannerImageBinding bind(@NonNull View rootView) {
    // There is no child id to report here, so this explicit null check takes the place of the
    // missing-id path and names the parameter instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with a ClassCastException if the root is not an ImageView; the same instance
    // then fills both constructor arguments.
    ImageView imageView = (ImageView) rootView;

    return new ProductDetailBannerImageBinding((ImageView) rootView, imageView);
  }
}
