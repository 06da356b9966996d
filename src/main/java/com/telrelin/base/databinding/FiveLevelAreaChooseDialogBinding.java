/*
 * Binds the five_level_area_choose_dialog layout, which pairs each of five area levels (province,
 * city, district, town, village) with a text view and a LinearLayout container, and adds a close
 * image, a ProgressBar and one RecyclerView. inflate creates the tree and hands its root to bind,
 * which resolves all thirteen children by id and either returns the binding or throws naming the
 * first absent id.
 */
package com.telrelin.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.R;
import com.telrelin.base.view.widget.fview.FTextView;

/**
 * Layout ids use underscores (city_view, recycler_view) while fields use camelCase (cityView,
 * recyclerView); renaming an id in the layout means changing the matching R.id reference in bind.
 */
public final class FiveLevelAreaChooseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView city;

  @NonNull
  public final LinearLayout cityView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FTextView district;

  @NonNull
  public final LinearLayout districtView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FTextView province;

  @NonNull
  public final LinearLayout provinceView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FTextView town;

  @NonNull
  public final LinearLayout townView;

  @NonNull
  public final FTextView village;

  @NonNull
  public final LinearLayout villageView;

  /**
   * Takes the root and the thirteen children in the order the fields are declared; only bind calls
   * it, after every lookup has returned non-null.
   */
  private FiveLevelAreaChooseDialogBinding(@NonNull LinearLayout rootView, @NonNull FTextView city,
      @NonNull LinearLayout cityView, @NonNull ImageView close, @NonNull FTextView district,
      @NonNull LinearLayout districtView, @NonNull ProgressBar progress,
      @NonNull FTextView province, @NonNull LinearLayout provinceView,
      @NonNull RecyclerView recyclerView, @NonNull FTextView town, @NonNull LinearLayout townView,
      @NonNull FTextView village, @NonNull LinearLayout villageView) {
    this.rootView = rootView;
    this.city = city;
    this.cityView = cityView;
    this.close = close;
    this.district = district;
    this.districtView = districtView;
    this.progress = progress;
    this.province = province;
    this.provinceView = provinceView;
    this.recyclerView = recyclerView;
    this.town = town;
    this.townView = townView;
    this.village = village;
    this.villageView = villageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiveLevelAreaChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiveLevelAreaChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params but returns
    // the root itself, so bind receives the layout's top view; a true attachToParent then adds it
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.five_level_area_choose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiveLevelAreaChooseDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go alphabetically by field name rather than by level, so when several views are
    // missing the one reported is the first in this order, e.g. city before province.
    missingId: {
      id = R.id.city;
      FTextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      // Each container is looked up separately from its text; a layout with the city text but no
      // city_view still fails here.
      id = R.id.city_view;
      LinearLayout cityView = ViewBindings.findChildViewById(rootView, id);
      if (cityView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.district;
      FTextView district = ViewBindings.findChildViewById(rootView, id);
      if (district == null) {
        break missingId;
      }

      id = R.id.district_view;
      LinearLayout districtView = ViewBindings.findChildViewById(rootView, id);
      if (districtView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.province;
      FTextView province = ViewBindings.findChildViewById(rootView, id);
      if (province == null) {
        break missingId;
      }

      id = R.id.province_view;
      LinearLayout provinceView = ViewBindings.findChildViewById(rootView, id);
      if (provinceView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.town;
      FTextView town = ViewBindings.findChildViewById(rootView, id);
      if (town == null) {
        break missingId;
      }

      id = R.id.town_view;
      LinearLayout townView = ViewBindings.findChildViewById(rootView, id);
      if (townView == null) {
        break missingId;
      }

      id = R.id.village;
      FTextView village = ViewBindings.findChildViewById(rootView, id);
      if (village == null) {
        break missingId;
      }

      id = R.id.village_view;
      LinearLayout villageView = ViewBindings.findChildViewById(rootView, id);
      if (villageView == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; the root is cast to LinearLayout without a check, so
      // another top-level type ends in ClassCastException.
      return new FiveLevelAreaChooseDialogBinding((LinearLayout) rootView, city, cityView, close,
          district, districtView, progress, province, provinceView, recyclerView, town, townView,
          village, villageView);
    }
    // The id left over from the failed lookup is turned into its resource name for the message, so
    // the exception tells which view the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
