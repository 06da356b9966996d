/*
 * Binds the scan screen layout: a RelativeLayout root holding a SurfaceView, a ViewfinderView,
 * three ImageViews and a plain View, each exposed as a public final field. inflate builds the tree
 * from the layout resource and hands it to bind. bind checks all six children in order and throws
 * a NullPointerException naming the first absent one, so a returned binding has no null field.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.retailer.R;
import com.zxing.ViewfinderView;

public final class ScanActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView ivTorch;

  @NonNull
  public final ImageView openAlbum;

  @NonNull
  public final View statusBarView;

  /**
   * Bound as the view only. Its drawing surface exists only between the SurfaceHolder callbacks,
   * which this class does not register.
   */
  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final ViewfinderView viewfinderView;

  private ScanActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView ivTorch, @NonNull ImageView openAlbum, @NonNull View statusBarView,
      @NonNull SurfaceView surfaceView, @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.back = back;
    this.ivTorch = ivTorch;
    this.openAlbum = openAlbum;
    this.statusBarView = statusBarView;
    this.surfaceView = surfaceView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: nothing is attached and no parent LayoutParams are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned View is this layout's root, not parent; with
    // true, bind would be handed the parent.
    View root = inflater.inflate(R.layout.scan_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanActivityBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its ID for the error below.
    int id;
    // The checks run back, ivTorch, openAlbum, statusBarView, surfaceView, viewfinderView. With
    // ivTorch absent, the error names ivTorch even if later views are absent too.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ivTorch;
      ImageView ivTorch = ViewBindings.findChildViewById(rootView, id);
      if (ivTorch == null) {
        break missingId;
      }

      id = R.id.openAlbum;
      ImageView openAlbum = ViewBindings.findChildViewById(rootView, id);
      if (openAlbum == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // Runs only after all six lookups; the root must be a RelativeLayout or the cast throws.
      return new ScanActivityBinding((RelativeLayout) rootView, back, ivTorch, openAlbum,
          statusBarView, surfaceView, viewfinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
