/*
 * Binds the purchase_statistics_product_fragment layout, whose CoordinatorLayout root contains an
 * AppBarLayout, a RecyclerView, five FTextViews, a yearArrow ImageView and a yearView
 * LinearLayout. inflate creates the view tree and passes its root to bind. bind resolves the nine
 * child ids one after another and calls the private constructor only if none is missing, so a
 * binding's fields are never null. Any missing id ends in a NullPointerException that names it.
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

public final class PurchaseStatisticsProductFragmentBinding implements ViewBinding {
  /**
   * The root type differs from the item bindings: getRoot returns a CoordinatorLayout, and bind
   * casts the given view to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Shares its id name with the order item row binding. Each bind searches only under its own
   * root, so the two do not interfere.
   */
  @NonNull
  public final RecyclerView orderProductRv;

  @NonNull
  public final FTextView payTotal;

  @NonNull
  public final FTextView productCount;

  @NonNull
  public final FTextView realPayTotal;

  @NonNull
  public final FTextView returnTotal;

  @NonNull
  public final FTextView year;

  @NonNull
  public final ImageView yearArrow;

  @NonNull
  public final LinearLayout yearView;

  private PurchaseStatisticsProductFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView orderProductRv,
      @NonNull FTextView payTotal, @NonNull FTextView productCount,
      @NonNull FTextView realPayTotal, @NonNull FTextView returnTotal, @NonNull FTextView year,
      @NonNull ImageView yearArrow, @NonNull LinearLayout yearView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.orderProductRv = orderProductRv;
    this.payTotal = payTotal;
    this.productCount = productCount;
    this.realPayTotal = realPayTotal;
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
  public static PurchaseStatisticsProductFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseStatisticsProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build matching layout params while
    // returning the inflated view itself, which bind requires. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.purchase_statistics_product_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseStatisticsProductFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The nine lookups run in declaration order. If appBarLayout through productCount are present
    // and realPayTotal is absent, id is R.id.realPayTotal on exit and no later view is checked.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.orderProductRv;
      RecyclerView orderProductRv = ViewBindings.findChildViewById(rootView, id);
      if (orderProductRv == null) {
        break missingId;
      }

      id = R.id.payTotal;
      FTextView payTotal = ViewBindings.findChildViewById(rootView, id);
      if (payTotal == null) {
        break missingId;
      }

      id = R.id.productCount;
      FTextView productCount = ViewBindings.findChildViewById(rootView, id);
      if (productCount == null) {
        break missingId;
      }

      id = R.id.realPayTotal;
      FTextView realPayTotal = ViewBindings.findChildViewById(rootView, id);
      if (realPayTotal == null) {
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

      return new PurchaseStatisticsProductFragmentBinding((CoordinatorLayout) rootView, appBarLayout,
          orderProductRv, payTotal, productCount, realPayTotal, returnTotal, year, yearArrow,
          yearView);
    }
    // For the case above, the resource name ends in id/realPayTotal and is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
