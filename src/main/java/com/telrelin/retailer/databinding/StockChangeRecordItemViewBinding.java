/*
 * Binds the stock_change_record_item_view layout to five typed, non-null FTextView references
 * under a LinearLayout root. The inflate overloads create the tree from that layout and pass it to
 * bind. bind checks each view in a fixed order and builds the binding only when all of them are
 * present. As a result, code that holds an instance can use date, farmerName, number, stock and
 * type without null checks.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class StockChangeRecordItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView date;

  @NonNull
  public final FTextView farmerName;

  @NonNull
  public final FTextView number;

  @NonNull
  public final FTextView stock;

  @NonNull
  public final FTextView type;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private StockChangeRecordItemViewBinding(@NonNull LinearLayout rootView, @NonNull FTextView date,
      @NonNull FTextView farmerName, @NonNull FTextView number, @NonNull FTextView stock,
      @NonNull FTextView type) {
    this.rootView = rootView;
    this.date = date;
    this.farmerName = farmerName;
    this.number = number;
    this.stock = stock;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockChangeRecordItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockChangeRecordItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; it only uses a non-null parent for layout params.
    // Attaching, when asked for, is done below by addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.stock_change_record_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockChangeRecordItemViewBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so the throw below reports exactly the view that
      // stopped the search. For example, a layout without number fails on R.id.number, and stock
      // and type are skipped.
      id = R.id.date;
      FTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.farmerName;
      FTextView farmerName = ViewBindings.findChildViewById(rootView, id);
      if (farmerName == null) {
        break missingId;
      }

      id = R.id.number;
      FTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.stock;
      FTextView stock = ViewBindings.findChildViewById(rootView, id);
      if (stock == null) {
        break missingId;
      }

      id = R.id.type;
      FTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new StockChangeRecordItemViewBinding((LinearLayout) rootView, date, farmerName, number,
          stock, type);
    }
    // Only reachable through break, with id holding the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
