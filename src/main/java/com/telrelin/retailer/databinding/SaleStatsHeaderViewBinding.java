/*
 * Binds the sale stats header layout to typed fields. inflate turns the layout resource into a
 * view tree, and bind finds thirteen child views under its RelativeLayout root by ID. It stores
 * them in public final fields so callers skip repeated lookups. Both inflate overloads end in
 * bind, and only bind calls the private constructor, so every instance holds views that were each
 * checked for null.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class SaleStatsHeaderViewBinding implements ViewBinding {
  /**
   * Kept as the layout's own root type so getRoot returns a RelativeLayout and callers need no
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dateView;

  @NonNull
  public final FTextView endDate;

  @NonNull
  public final LinearLayout endDateView;

  @NonNull
  public final FTextView grossProfit;

  @NonNull
  public final FTextView refuseCount;

  @NonNull
  public final FTextView refuseMoney;

  @NonNull
  public final FTextView returnCostMoney;

  @NonNull
  public final FTextView saleCostMoney;

  @NonNull
  public final FTextView saleCount;

  @NonNull
  public final FTextView saleMoney;

  @NonNull
  public final LinearLayout saleStatsListTitleView;

  @NonNull
  public final FTextView startDate;

  @NonNull
  public final LinearLayout startDateView;

  private SaleStatsHeaderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dateView, @NonNull FTextView endDate,
      @NonNull LinearLayout endDateView, @NonNull FTextView grossProfit,
      @NonNull FTextView refuseCount, @NonNull FTextView refuseMoney,
      @NonNull FTextView returnCostMoney, @NonNull FTextView saleCostMoney,
      @NonNull FTextView saleCount, @NonNull FTextView saleMoney,
      @NonNull LinearLayout saleStatsListTitleView, @NonNull FTextView startDate,
      @NonNull LinearLayout startDateView) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.endDate = endDate;
    this.endDateView = endDateView;
    this.grossProfit = grossProfit;
    this.refuseCount = refuseCount;
    this.refuseMoney = refuseMoney;
    this.returnCostMoney = returnCostMoney;
    this.saleCostMoney = saleCostMoney;
    this.saleCount = saleCount;
    this.saleMoney = saleMoney;
    this.saleStatsListTitleView = saleStatsListTitleView;
    this.startDate = startDate;
    this.startDateView = startDateView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleStatsHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleStatsHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false because with true it returns the parent instead of
    // the inflated root, and bind must get the layout root to cast it.
    View root = inflater.inflate(R.layout.sale_stats_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleStatsHeaderViewBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its ID for the error below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code with id still
    // holding the ID just tried. The order here decides which name is reported when several views
    // are absent: with both endDate and startDate gone, the message names endDate.
    missingId: {
      id = R.id.dateView;
      LinearLayout dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.endDate;
      FTextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.endDateView;
      LinearLayout endDateView = ViewBindings.findChildViewById(rootView, id);
      if (endDateView == null) {
        break missingId;
      }

      id = R.id.grossProfit;
      FTextView grossProfit = ViewBindings.findChildViewById(rootView, id);
      if (grossProfit == null) {
        break missingId;
      }

      id = R.id.refuseCount;
      FTextView refuseCount = ViewBindings.findChildViewById(rootView, id);
      if (refuseCount == null) {
        break missingId;
      }

      id = R.id.refuseMoney;
      FTextView refuseMoney = ViewBindings.findChildViewById(rootView, id);
      if (refuseMoney == null) {
        break missingId;
      }

      id = R.id.returnCostMoney;
      FTextView returnCostMoney = ViewBindings.findChildViewById(rootView, id);
      if (returnCostMoney == null) {
        break missingId;
      }

      id = R.id.saleCostMoney;
      FTextView saleCostMoney = ViewBindings.findChildViewById(rootView, id);
      if (saleCostMoney == null) {
        break missingId;
      }

      id = R.id.saleCount;
      FTextView saleCount = ViewBindings.findChildViewById(rootView, id);
      if (saleCount == null) {
        break missingId;
      }

      id = R.id.saleMoney;
      FTextView saleMoney = ViewBindings.findChildViewById(rootView, id);
      if (saleMoney == null) {
        break missingId;
      }

      id = R.id.saleStatsListTitleView;
      LinearLayout saleStatsListTitleView = ViewBindings.findChildViewById(rootView, id);
      if (saleStatsListTitleView == null) {
        break missingId;
      }

      id = R.id.startDate;
      FTextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.startDateView;
      LinearLayout startDateView = ViewBindings.findChildViewById(rootView, id);
      if (startDateView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new SaleStatsHeaderViewBinding((RelativeLayout) rootView, dateView, endDate,
          endDateView, grossProfit, refuseCount, refuseMoney, returnCostMoney, saleCostMoney,
          saleCount, saleMoney, saleStatsListTitleView, startDate, startDateView);
    }
    // getResourceName turns the numeric ID into its full name of the form package:id/entry, so a
    // missing endDate reads as "Missing required view with ID: <package>:id/endDate".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller can get a binding with an unset field;
    // nothing here catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
