/*
 * Binds the stock_activity layout to typed, non-null references to its eight child views under a
 * CoordinatorLayout root. Both inflate overloads build the tree from R.layout.stock_activity and
 * pass it to bind. bind can also be called directly on a tree inflated elsewhere. It looks each
 * view up by ID in a fixed order and hands them to the private constructor, so every instance
 * holds a complete set of views and the final fields are never reassigned.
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
import com.telrelin.retailer.R;
import com.google.android.material.appbar.AppBarLayout;

public final class StockActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FTextView count;

  @NonNull
  public final FEditText keyword;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FTextView search;

  @NonNull
  public final RecyclerView secondClassifyRv;

  @NonNull
  public final FTextView symbol;

  @NonNull
  public final FTextView total;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked each
   * argument for null.
   */
  private StockActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FTextView count, @NonNull FEditText keyword,
      @NonNull RecyclerView recyclerView, @NonNull FTextView search,
      @NonNull RecyclerView secondClassifyRv, @NonNull FTextView symbol, @NonNull FTextView total) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.count = count;
    this.keyword = keyword;
    this.recyclerView = recyclerView;
    this.search = search;
    this.secondClassifyRv = secondClassifyRv;
    this.symbol = symbol;
    this.total = total;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A non-null parent is still used to build the root's
    // layout params, and attaching happens through the addView call below.
    View root = inflater.inflate(R.layout.stock_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockActivityBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the ID that
      // failed. For example, if count is absent, id equals R.id.count and symbol and total are
      // never looked up.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.count;
      FTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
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

      id = R.id.secondClassifyRv;
      RecyclerView secondClassifyRv = ViewBindings.findChildViewById(rootView, id);
      if (secondClassifyRv == null) {
        break missingId;
      }

      id = R.id.symbol;
      FTextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.total;
      FTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The cast requires the root view to be a CoordinatorLayout; any other root type throws
      // ClassCastException here even when all eight views were found.
      return new StockActivityBinding((CoordinatorLayout) rootView, appBarLayout, count, keyword,
          recyclerView, search, secondClassifyRv, symbol, total);
    }
    // Reached only through a break. getResourceName turns the failing ID into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
