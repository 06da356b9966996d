/*
 * Binds the cost_price_change_record_item_view layout, whose LinearLayout root holds seven
 * FTextView children. Either inflate overload inflates the layout and hands its root to bind. bind
 * resolves each child by id in field order and stops at the first that is missing, throwing a
 * NullPointerException with that view's resource name. An instance only stores the found
 * references.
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

public final class CostPriceChangeRecordItemViewBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView costPrice;

  @NonNull
  public final FTextView costPriceStock;

  @NonNull
  public final FTextView date;

  @NonNull
  public final FTextView farmerName;

  @NonNull
  public final FTextView number;

  @NonNull
  public final FTextView orderNo;

  @NonNull
  public final FTextView type;

  /**
   * All seven view parameters are FTextView, so an argument placed in the wrong position would
   * compile yet bind the wrong text. bind is the only caller here and passes them in this declared
   * order.
   */
  private CostPriceChangeRecordItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView costPrice, @NonNull FTextView costPriceStock, @NonNull FTextView date,
      @NonNull FTextView farmerName, @NonNull FTextView number, @NonNull FTextView orderNo,
      @NonNull FTextView type) {
    this.rootView = rootView;
    this.costPrice = costPrice;
    this.costPriceStock = costPriceStock;
    this.date = date;
    this.farmerName = farmerName;
    this.number = number;
    this.orderNo = orderNo;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CostPriceChangeRecordItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets default layout params until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CostPriceChangeRecordItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root. A given parent still
    // provides the layout params for it.
    View root = inflater.inflate(R.layout.cost_price_change_record_item_view, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CostPriceChangeRecordItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break carries the failing id out of the block.
    // For example, if date is absent, farmerName, number, orderNo and type are never searched, and
    // date is reported.
    missingId: {
      id = R.id.costPrice;
      FTextView costPrice = ViewBindings.findChildViewById(rootView, id);
      if (costPrice == null) {
        break missingId;
      }

      id = R.id.costPriceStock;
      FTextView costPriceStock = ViewBindings.findChildViewById(rootView, id);
      if (costPriceStock == null) {
        break missingId;
      }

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

      id = R.id.orderNo;
      FTextView orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.type;
      FTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Runs only after all seven views were found. It throws a ClassCastException if the root is
      // not a LinearLayout.
      return new CostPriceChangeRecordItemViewBinding((LinearLayout) rootView, costPrice,
          costPriceStock, date, farmerName, number, orderNo, type);
    }
    // Only reached by a break. The numeric id is turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
