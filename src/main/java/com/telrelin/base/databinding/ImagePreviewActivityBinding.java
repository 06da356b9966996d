/*
 * Binds image_preview_activity, whose root is a FrameLayout rather than a LinearLayout, to five
 * typed children: backIcon, deleteImage, title, toolbarContent and the ViewPager2 viewPager.
 * inflate creates the tree and passes it to bind, which looks up the ids in that order and builds
 * the binding only when all five are present. Two fields take camelCase names from underscored
 * resource ids: back_icon becomes backIcon and delete_image becomes deleteImage.
 */
package com.telrelin.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telrelin.base.R;
import com.telrelin.base.view.widget.fview.FTextView;

/**
 * Binds image_preview_activity: the image pager under a toolbar with back, title and delete.
 */
public final class ImagePreviewActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final FTextView title;

  /**
   * toolbarContent is a LinearLayout, so callers get the container itself, not a plain View.
   */
  @NonNull
  public final LinearLayout toolbarContent;

  @NonNull
  public final ViewPager2 viewPager;

  private ImagePreviewActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIcon,
      @NonNull ImageView deleteImage, @NonNull FTextView title,
      @NonNull LinearLayout toolbarContent, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.deleteImage = deleteImage;
    this.title = title;
    this.toolbarContent = toolbarContent;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_preview_activity, parent, false);
    // Attaching is done by hand after a non-attaching inflate; a null parent with attachToParent
    // true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePreviewActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id holds the resource id, so a missing view is reported as back_icon, not as the field
      // name backIcon.
      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.delete_image;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.title;
      FTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarContent;
      LinearLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast; the five children were already checked
      // non-null.
      return new ImagePreviewActivityBinding((FrameLayout) rootView, backIcon, deleteImage, title,
          toolbarContent, viewPager);
    }
    // Reached only by a break, with id at the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
