/*
 * Wraps the map_search_activity layout, which has no bound children, so the binding carries only
 * its RelativeLayout root. inflate builds the tree, optionally adds it to a parent, and passes it
 * to bind, which only checks and casts.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrelin.retailer.R;

public final class MapSearchActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private MapSearchActivityBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent only supplies layout params. Attaching is the separate addView,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.map_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSearchActivityBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null argument at run time, so a null root is rejected here
    // with a NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root element is not a RelativeLayout.
    return new MapSearchActivityBinding((RelativeLayout) rootView);
  }
}
