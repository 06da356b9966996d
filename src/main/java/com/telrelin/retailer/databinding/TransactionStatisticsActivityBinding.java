/*
 * Binds the transaction_statistics_activity layout, a ScrollView with eight required FTextView
 * children, and exposes each child as a public final field. Callers either inflate a fresh tree or
 * pass an existing root to bind; both paths end in bind. bind resolves all eight children before
 * it calls the private constructor, so a returned instance never holds a null field. A layout that
 * lacks any of these ids makes bind throw instead of returning a partial binding.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class TransactionStatisticsActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FTextView balance;

  @NonNull
  public final FTextView creditBalance;

  @NonNull
  public final FTextView creditBalanceSurplus;

  @NonNull
  public final FTextView realPay;

  @NonNull
  public final FTextView recharge;

  @NonNull
  public final FTextView symbol;

  @NonNull
  public final FTextView totalPay;

  @NonNull
  public final FTextView transactionRecord;

  private TransactionStatisticsActivityBinding(@NonNull ScrollView rootView,
      @NonNull FTextView balance, @NonNull FTextView creditBalance,
      @NonNull FTextView creditBalanceSurplus, @NonNull FTextView realPay,
      @NonNull FTextView recharge, @NonNull FTextView symbol, @NonNull FTextView totalPay,
      @NonNull FTextView transactionRecord) {
    this.rootView = rootView;
    this.balance = balance;
    this.creditBalance = creditBalance;
    this.creditBalanceSurplus = creditBalanceSurplus;
    this.realPay = realPay;
    this.recharge = recharge;
    this.symbol = symbol;
    this.totalPay = totalPay;
    this.transactionRecord = transactionRecord;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionStatisticsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false: the root is inflated detached and
    // gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionStatisticsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because the last argument is false; parent only shapes the
    // layout params. Attaching is done by the next step, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.transaction_statistics_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionStatisticsActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The lookups run in field order, and each one runs only if all earlier ones succeeded. That
      // order decides which id is reported when several children are missing.
      id = R.id.balance;
      FTextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.creditBalance;
      FTextView creditBalance = ViewBindings.findChildViewById(rootView, id);
      if (creditBalance == null) {
        break missingId;
      }

      id = R.id.creditBalanceSurplus;
      FTextView creditBalanceSurplus = ViewBindings.findChildViewById(rootView, id);
      if (creditBalanceSurplus == null) {
        break missingId;
      }

      id = R.id.realPay;
      FTextView realPay = ViewBindings.findChildViewById(rootView, id);
      if (realPay == null) {
        break missingId;
      }

      id = R.id.recharge;
      FTextView recharge = ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      id = R.id.symbol;
      FTextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.totalPay;
      FTextView totalPay = ViewBindings.findChildViewById(rootView, id);
      if (totalPay == null) {
        break missingId;
      }

      id = R.id.transactionRecord;
      FTextView transactionRecord = ViewBindings.findChildViewById(rootView, id);
      if (transactionRecord == null) {
        break missingId;
      }

      // The root must be a ScrollView. Any other root type throws ClassCastException here, even
      // after all eight lookups have succeeded.
      return new TransactionStatisticsActivityBinding((ScrollView) rootView, balance, creditBalance,
          creditBalanceSurplus, realPay, recharge, symbol, totalPay, transactionRecord);
    }
    // Example: if creditBalance and symbol are both absent, the block exits at creditBalance. id
    // then holds R.id.creditBalance, and only that name appears in the message; symbol is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
