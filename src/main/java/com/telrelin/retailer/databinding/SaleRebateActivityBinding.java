/*
 * Binds sale_rebate_activity. Its LinearLayout root holds the rebateRv list, the rebateTotal and
 * rebateTotalTitle texts, a status text, the toolbarParent FrameLayout, and the yearView, year and
 * yearArrow views. inflate builds the tree, and bind resolves these eight ids before the private
 * constructor stores them. Any id that cannot be found stops bind with an exception naming it. No
 * binding is returned with a field left unset.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class SaleRebateActivityBinding implements ViewBinding {
  /**
   * Held privately; callers reach it through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rebateRv;

  @NonNull
  public final FTextView rebateTotal;

  @NonNull
  public final FTextView rebateTotalTitle;

  @NonNull
  public final FTextView status;

  @NonNull
  public final FrameLayout toolbarParent;

  @NonNull
  public final FTextView year;

  @NonNull
  public final ImageView yearArrow;

  @NonNull
  public final LinearLayout yearView;

  /**
   * Private, so instances come only from bind, which checks each argument first.
   */
  private SaleRebateActivityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rebateRv,
      @NonNull FTextView rebateTotal, @NonNull FTextView rebateTotalTitle, @NonNull FTextView status,
      @NonNull FrameLayout toolbarParent, @NonNull FTextView year, @NonNull ImageView yearArrow,
      @NonNull LinearLayout yearView) {
    this.rootView = rootView;
    this.rebateRv = rebateRv;
    this.rebateTotal = rebateTotal;
    this.rebateTotalTitle = rebateTotalTitle;
    this.status = status;
    this.toolbarParent = toolbarParent;
    this.year = year;
    this.yearArrow = yearArrow;
    this.yearView = yearView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleRebateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleRebateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is this layout's root and can be handed
    // straight to bind.
    View root = inflater.inflate(R.layout.sale_rebate_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleRebateActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      // Lookups go rebateRv, rebateTotal, rebateTotalTitle, status, toolbarParent, year,
      // yearArrow, yearView. The first null in that order is the one reported.
      id = R.id.rebateRv;
      RecyclerView rebateRv = ViewBindings.findChildViewById(rootView, id);
      if (rebateRv == null) {
        break missingId;
      }

      id = R.id.rebateTotal;
      FTextView rebateTotal = ViewBindings.findChildViewById(rootView, id);
      if (rebateTotal == null) {
        break missingId;
      }

      id = R.id.rebateTotalTitle;
      FTextView rebateTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (rebateTotalTitle == null) {
        break missingId;
      }

      id = R.id.status;
      FTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.toolbarParent;
      // The value is checked as a FrameLayout through the assignment, so a different widget with
      // this id throws ClassCastException instead of the missing-view error.
      FrameLayout toolbarParent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarParent == null) {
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

      // All eight lookups succeeded. The root is cast to LinearLayout, matching the type of
      // getRoot.
      return new SaleRebateActivityBinding((LinearLayout) rootView, rebateRv, rebateTotal,
          rebateTotalTitle, status, toolbarParent, year, yearArrow, yearView);
    }
    // For a missing yearArrow, for example, id is R.id.yearArrow at this point, so the message
    // ends with the name id/yearArrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
