/*
 * Holds typed, non-null references to the views of the product_similar_activity layout. Both
 * inflate methods build the view tree and pass its root to bind. bind looks up each required child
 * by id in a fixed order, and either returns a binding that holds all of them or throws with the
 * first id it could not find. The constructor is private, so every instance comes from bind and
 * its fields never change after that.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FEditText;
import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.base.view.widget.productSort.ProductSortView;
import com.telrelin.retailer.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ProductSimilarActivityBinding implements ViewBinding {
  /**
   * Top-level view of the layout. It is the same object given to bind, narrowed to
   * CoordinatorLayout, and getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FEditText keyword;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FTextView search;

  @NonNull
  public final ProductSortView sortView;

  private ProductSimilarActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FEditText keyword,
      @NonNull RecyclerView recyclerView, @NonNull FTextView search,
      @NonNull ProductSortView sortView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.keyword = keyword;
    this.recyclerView = recyclerView;
    this.search = search;
    this.sortView = sortView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSimilarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout parameters from a parent and stays
    // detached, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSimilarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply to the new root. attachToRoot stays
    // false because with true the call would return parent instead of the inflated root, which
    // bind needs. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.product_similar_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSimilarActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup. A break out of this labeled block therefore
    // leaves id holding the first view that was not found, and later ids are never checked.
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

      id = R.id.sortView;
      ProductSortView sortView = ViewBindings.findChildViewById(rootView, id);
      if (sortView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a CoordinatorLayout, for
      // example when bind is handed a view from another layout.
      return new ProductSimilarActivityBinding((CoordinatorLayout) rootView, appBarLayout, keyword,
          recyclerView, search, sortView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
