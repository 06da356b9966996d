/*
 * Binds the product_all_activity layout, rooted in a CoordinatorLayout, and exposes six views as
 * typed final fields: appBarLayout, searchView, keyword, search, sortView and recyclerView.
 * Callers get a binding either from inflate, which builds the views and calls bind, or from bind
 * on an existing tree. bind checks the ids in field order and aborts at the first lookup that
 * returns null, throwing a NullPointerException that names the id. A returned binding therefore
 * has every field set.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FEditText;
import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.base.view.widget.productSort.ProductSortView;
import com.telrelin.retailer.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ProductAllActivityBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout so that getRoot returns that type without a caller cast.
   */
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBarLayout;

  public final FEditText keyword;

  public final RecyclerView recyclerView;

  public final FTextView search;

  public final LinearLayout searchView;

  public final ProductSortView sortView;

  private ProductAllActivityBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout,
      FEditText keyword, RecyclerView recyclerView, FTextView search, LinearLayout searchView,
      ProductSortView sortView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.keyword = keyword;
    this.recyclerView = recyclerView;
    this.search = search;
    this.searchView = searchView;
    this.sortView = sortView;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ProductAllActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params. With attachToParent false the
   * caller must attach the returned root; with true the root is added to parent here.
   */
  public static ProductAllActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_all_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProductAllActivityBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.keyword;
      FEditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search;
      FTextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchView;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.sortView;
      ProductSortView sortView = ViewBindings.findChildViewById(rootView, id);
      if (sortView == null) {
        break missingId;
      }

      return new ProductAllActivityBinding((CoordinatorLayout) rootView, appBarLayout, keyword,
          recyclerView, search, searchView, sortView);
    }
    // Only reached through a break, so id always names a view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
