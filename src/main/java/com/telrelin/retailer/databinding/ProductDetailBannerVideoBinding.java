/*
 * Wraps the banner video layout, a FrameLayout root holding an ImageView and a VideoView from the
 * doikki player library, as typed final references. The inflate overloads inflate the layout and
 * delegate to bind. bind resolves videoThumb and then videoView. It builds the instance only if
 * both exist; otherwise it throws with the missing id's resource name.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.retailer.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class ProductDetailBannerVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView videoThumb;

  @NonNull
  public final VideoView videoView;

  /**
   * Private, so the only instances are those bind creates after confirming both child views exist.
   */
  private ProductDetailBannerVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView videoThumb, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.videoThumb = videoThumb;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailBannerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailBannerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but attach stays false, so the returned view is the
    // FrameLayout root; attaching happens on the next line when requested.
    View root = inflater.inflate(R.layout.product_detail_banner_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailBannerVideoBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // videoThumb is checked first, so when both children are absent the message names videoThumb.
    missingId: {
      id = R.id.videoThumb;
      ImageView videoThumb = ViewBindings.findChildViewById(rootView, id);
      if (videoThumb == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout for this cast to succeed; a different root type
      // raises a ClassCastException.
      return new ProductDetailBannerVideoBinding((FrameLayout) rootView, videoThumb, videoView);
    }
    // id still holds whichever lookup failed, and getResourceName turns it into package:type/entry
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
