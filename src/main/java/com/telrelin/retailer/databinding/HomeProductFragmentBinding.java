/*
 * Binds home_product_fragment, whose root is a CoordinatorLayout with an AppBarLayout, a
 * ProductSortView, a NestedScrollableHost and two RecyclerViews among its descendants. inflate
 * builds the tree, and bind resolves the five views by id, in the order they are declared, into
 * final public fields. A binding exists only when every view was found, so fragment code can use
 * all five fields directly once it has one.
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

import com.telrelin.base.view.widget.NestedScrollableHost;
import com.telrelin.base.view.widget.productSort.ProductSortView;
import com.telrelin.retailer.R;
import com.google.android.material.appbar.AppBarLayout;

public final class HomeProductFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView secondClassifyRv;

  @NonNull
  public final NestedScrollableHost secondClassifyView;

  @NonNull
  public final ProductSortView sortView;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private HomeProductFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView secondClassifyRv, @NonNull NestedScrollableHost secondClassifyView,
      @NonNull ProductSortView sortView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.recyclerView = recyclerView;
    this.secondClassifyRv = secondClassifyRv;
    this.secondClassifyView = secondClassifyView;
    this.sortView = sortView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeProductFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params to the inflated root, and attach is false so
    // the root itself is returned for bind. The root is added only by the addView below, which
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_product_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeProductFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each of the five lookups can break out. For example, with a layout lacking
    // secondClassifyView, the first three lookups succeed and id is left at
    // R.id.secondClassifyView. sortView is then never searched for, and the message names
    // secondClassifyView.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.secondClassifyRv;
      RecyclerView secondClassifyRv = ViewBindings.findChildViewById(rootView, id);
      if (secondClassifyRv == null) {
        break missingId;
      }

      id = R.id.secondClassifyView;
      NestedScrollableHost secondClassifyView = ViewBindings.findChildViewById(rootView, id);
      if (secondClassifyView == null) {
        break missingId;
      }

      id = R.id.sortView;
      ProductSortView sortView = ViewBindings.findChildViewById(rootView, id);
      if (sortView == null) {
        break missingId;
      }

      // Because the cast comes last, a root of another type fails with ClassCastException only
      // after all five lookups have passed.
      return new HomeProductFragmentBinding((CoordinatorLayout) rootView, appBarLayout,
          recyclerView, secondClassifyRv, secondClassifyView, sortView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
