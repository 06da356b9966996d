/*
 * Binds the map_search_poi_item_view layout: two FTextView fields and one ImageView under a
 * LinearLayout root. inflate builds the view tree and defers to bind. bind looks up the three
 * children in order and constructs the binding only when all of them exist, so no field of a
 * returned binding is null.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class MapSearchPoiItemViewBinding implements ViewBinding {
  /**
   * Comes from casting the view given to bind, so the layout must have a LinearLayout at its top
   * or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView addressDetail;

  @NonNull
  public final FTextView addressTitle;

  @NonNull
  public final ImageView point;

  private MapSearchPoiItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView addressDetail, @NonNull FTextView addressTitle, @NonNull ImageView point) {
    this.rootView = rootView;
    this.addressDetail = addressDetail;
    this.addressTitle = addressTitle;
    this.point = point;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSearchPoiItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSearchPoiItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is done by the addView
    // below, which throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.map_search_poi_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSearchPoiItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so a break leaves id pointing at the first
    // missing view. For example, if addressTitle and point are both absent, addressTitle is the
    // one reported.
    missingId: {
      id = R.id.addressDetail;
      FTextView addressDetail = ViewBindings.findChildViewById(rootView, id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      FTextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.point;
      ImageView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      return new MapSearchPoiItemViewBinding((LinearLayout) rootView, addressDetail, addressTitle,
          point);
    }
    // getResourceName gives a readable name for that id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
