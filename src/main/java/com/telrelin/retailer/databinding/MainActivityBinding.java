/*
 * Binds the main_activity layout to a BottomNavigationBar and a FrameLayout held under a
 * LinearLayout root. Both inflate overloads end in bind. bind returns a binding only when both
 * children are found under the root, and otherwise throws a NullPointerException naming the
 * missing id.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.retailer.R;
import com.telrelin.retailer.view.widget.BottomNavigationBar;

/**
 * 主界面
 */
public final class MainActivityBinding implements ViewBinding {
  /**
   * Set from a cast of the view passed to bind, so a root that is not a LinearLayout fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationBar bottomNavi;

  @NonNull
  public final FrameLayout frameLayout;

  private MainActivityBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationBar bottomNavi, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.bottomNavi = bottomNavi;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens in the following addView,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the missing view. If both are
    // missing, bottomNavi is reported because it is checked first.
    missingId: {
      id = R.id.bottomNavi;
      BottomNavigationBar bottomNavi = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavi == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      return new MainActivityBinding((LinearLayout) rootView, bottomNavi, frameLayout);
    }
    // Converts the remaining id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
