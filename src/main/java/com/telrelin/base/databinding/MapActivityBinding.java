/*
 * Holds typed references to the four views of the map_activity layout: a LinearLayout root with a
 * MapView, an ImageView and two FTextViews. The inflate overloads build the view tree and pass its
 * root to bind, and bind can also be called on a tree inflated elsewhere. bind either returns a
 * binding whose fields are all non-null or throws, so code holding an instance never null-checks
 * its views.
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

import com.amap.api.maps.MapView;
import com.telrelin.base.R;
import com.telrelin.base.view.widget.fview.FTextView;

public final class MapActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView addressDetail;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView navi;

  @NonNull
  public final FTextView poiName;

  private MapActivityBinding(@NonNull LinearLayout rootView, @NonNull FTextView addressDetail,
      @NonNull MapView mapView, @NonNull ImageView navi, @NonNull FTextView poiName) {
    this.rootView = rootView;
    this.addressDetail = addressDetail;
    this.mapView = mapView;
    this.navi = navi;
    this.poiName = poiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the inflated root itself, which
    // is what bind needs. The parent still supplies layout params, and the addView below attaches
    // the root only when asked, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.map_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before every lookup, so on a break it holds the first view not found, and the
    // message names that view; later views are not searched for. A root that is not a LinearLayout
    // fails at the cast instead.
    missingId: {
      id = R.id.addressDetail;
      FTextView addressDetail = ViewBindings.findChildViewById(rootView, id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.navi;
      ImageView navi = ViewBindings.findChildViewById(rootView, id);
      if (navi == null) {
        break missingId;
      }

      id = R.id.poiName;
      FTextView poiName = ViewBindings.findChildViewById(rootView, id);
      if (poiName == null) {
        break missingId;
      }

      return new MapActivityBinding((LinearLayout) rootView, addressDetail, mapView, navi, poiName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
