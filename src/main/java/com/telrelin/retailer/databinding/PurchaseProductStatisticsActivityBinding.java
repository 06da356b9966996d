/*
 * Maps the views of the purchase_product_statistics_activity layout onto eight typed fields under
 * a CoordinatorLayout root. Callers get an instance from inflate, which inflates and then binds,
 * or from bind on an existing view. bind resolves the ids in declaration order and stops at the
 * first absent one, throwing a NullPointerException that names it. A returned binding therefore
 * has every field non-null and fixed.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;
import com.google.android.material.appbar.AppBarLayout;

public final class PurchaseProductStatisticsActivityBinding implements ViewBinding {
  /**
   * The tree's top-level view, narrowed to CoordinatorLayout by the cast in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FTextView buyTotal;

  @NonNull
  public final RecyclerView productAttrRv;

  @NonNull
  public final FTextView realBuy;

  @NonNull
  public final FTextView returnTotal;

  @NonNull
  public final FTextView year;

  @NonNull
  public final ImageView yearArrow;

  @NonNull
  public final LinearLayout yearView;

  private PurchaseProductStatisticsActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FTextView buyTotal,
      @NonNull RecyclerView productAttrRv, @NonNull FTextView realBuy,
      @NonNull FTextView returnTotal, @NonNull FTextView year, @NonNull ImageView yearArrow,
      @NonNull LinearLayout yearView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buyTotal = buyTotal;
    this.productAttrRv = productAttrRv;
    this.realBuy = realBuy;
    this.returnTotal = returnTotal;
    this.year = year;
    this.yearArrow = yearArrow;
    this.yearView = yearView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseProductStatisticsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that leaves the inflated root without a parent and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseProductStatisticsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies the parent's layout parameters to the root while still
    // returning the root, which bind requires. The addView below then attaches it, and that needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.purchase_product_statistics_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is appBarLayout, buyTotal, productAttrRv, realBuy, returnTotal, year, yearArrow,
   * yearView. For example, if only realBuy and yearView are missing, the first three lookups
   * succeed, realBuy fails, and it alone is reported.
   */
  @NonNull
  public static PurchaseProductStatisticsActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buyTotal;
      FTextView buyTotal = ViewBindings.findChildViewById(rootView, id);
      if (buyTotal == null) {
        break missingId;
      }

      id = R.id.productAttrRv;
      RecyclerView productAttrRv = ViewBindings.findChildViewById(rootView, id);
      if (productAttrRv == null) {
        break missingId;
      }

      id = R.id.realBuy;
      FTextView realBuy = ViewBindings.findChildViewById(rootView, id);
      if (realBuy == null) {
        break missingId;
      }

      id = R.id.returnTotal;
      FTextView returnTotal = ViewBindings.findChildViewById(rootView, id);
      if (returnTotal == null) {
        break missingId;
      }

      id = R.id.year;
      FTextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      id = R.id.yearArrow;
      ImageView yearArrow = ViewBindings.findChildViewById(rootView, id);
      if (yearArrow == null) {
        break missingId;
      }

      id = R.id.yearView;
      LinearLayout yearView = ViewBindings.findChildViewById(rootView, id);
      if (yearView == null) {
        break missingId;
      }

      // Every lookup succeeded here. A root that is not a CoordinatorLayout still fails, with
      // ClassCastException.
      return new PurchaseProductStatisticsActivityBinding((CoordinatorLayout) rootView, appBarLayout,
          buyTotal, productAttrRv, realBuy, returnTotal, year, yearArrow, yearView);
    }
    // The missing-view case always surfaces as a NullPointerException, not a resource or state
    // exception. Callers that catch it should expect that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
