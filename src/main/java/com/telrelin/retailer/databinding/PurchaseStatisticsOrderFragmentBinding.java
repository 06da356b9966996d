/*
 * Provides typed fields for the ten views of the purchase_statistics_order_fragment layout, with a
 * CoordinatorLayout root. inflate builds the tree, attaches it only when asked, and passes the
 * root to bind. bind resolves the nine child ids in a fixed order and either builds the binding or
 * throws a NullPointerException naming the first missing id. Because of that check and the private
 * constructor, every field of an existing instance is non-null and final.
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

public final class PurchaseStatisticsOrderFragmentBinding implements ViewBinding {
  /**
   * The layout's top-level view, the same object passed to bind, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FTextView orderCount;

  @NonNull
  public final FTextView payTotal;

  @NonNull
  public final FTextView realPayTotal;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FTextView returnTotal;

  @NonNull
  public final FTextView year;

  @NonNull
  public final ImageView yearArrow;

  @NonNull
  public final LinearLayout yearView;

  /**
   * Private, so bind is the only way an instance gets built, after every view has been checked for
   * presence.
   */
  private PurchaseStatisticsOrderFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FTextView orderCount,
      @NonNull FTextView payTotal, @NonNull FTextView realPayTotal,
      @NonNull RecyclerView recyclerView, @NonNull FTextView returnTotal, @NonNull FTextView year,
      @NonNull ImageView yearArrow, @NonNull LinearLayout yearView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.orderCount = orderCount;
    this.payTotal = payTotal;
    this.realPayTotal = realPayTotal;
    this.recyclerView = recyclerView;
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
  public static PurchaseStatisticsOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseStatisticsOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false because with true inflate would return parent rather than the new
    // root. Attaching is done below, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.purchase_statistics_order_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is appBarLayout, orderCount, payTotal, realPayTotal, recyclerView, returnTotal,
   * year, yearArrow, yearView. For example, if recyclerView and year are both missing, the first
   * four lookups succeed, the fifth fails, and the exception names recyclerView; year is not
   * looked up.
   */
  @NonNull
  public static PurchaseStatisticsOrderFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it identifies exactly the view whose
    // lookup returned null.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.orderCount;
      FTextView orderCount = ViewBindings.findChildViewById(rootView, id);
      if (orderCount == null) {
        break missingId;
      }

      id = R.id.payTotal;
      FTextView payTotal = ViewBindings.findChildViewById(rootView, id);
      if (payTotal == null) {
        break missingId;
      }

      id = R.id.realPayTotal;
      FTextView realPayTotal = ViewBindings.findChildViewById(rootView, id);
      if (realPayTotal == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // Reached only after all nine lookups returned views. A root of a type other than
      // CoordinatorLayout makes this cast throw ClassCastException.
      return new PurchaseStatisticsOrderFragmentBinding((CoordinatorLayout) rootView, appBarLayout,
          orderCount, payTotal, realPayTotal, recyclerView, returnTotal, year, yearArrow, yearView);
    }
    // The failing id is resolved through the root's resources into its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
