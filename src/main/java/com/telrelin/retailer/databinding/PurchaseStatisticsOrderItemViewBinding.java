/*
 * Binds the purchase_statistics_order_item_view layout to typed fields: a LinearLayout root
 * holding four FTextViews, an arrow ImageView, a nested RecyclerView and two inner LinearLayouts.
 * Both inflate overloads load the layout and pass its root to bind. bind looks up all eight child
 * ids before it calls the private constructor, so every returned binding has each field set. A
 * layout lacking any of these ids makes bind throw rather than return a partial binding.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class PurchaseStatisticsOrderItemViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind means a root that is not a LinearLayout fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView amount;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final FTextView date;

  @NonNull
  public final FTextView number;

  /**
   * The same id name appears in the product fragment binding. Lookups are scoped to this root, so
   * the two never collide.
   */
  @NonNull
  public final RecyclerView orderProductRv;

  @NonNull
  public final LinearLayout orderView;

  @NonNull
  public final LinearLayout productView;

  @NonNull
  public final FTextView type;

  private PurchaseStatisticsOrderItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView amount, @NonNull ImageView arrow, @NonNull FTextView date,
      @NonNull FTextView number, @NonNull RecyclerView orderProductRv,
      @NonNull LinearLayout orderView, @NonNull LinearLayout productView,
      @NonNull FTextView type) {
    this.rootView = rootView;
    this.amount = amount;
    this.arrow = arrow;
    this.date = date;
    this.number = number;
    this.orderProductRv = orderProductRv;
    this.orderView = orderView;
    this.productView = productView;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseStatisticsOrderItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseStatisticsOrderItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is a separate step so that bind gets
    // the inflated root and not the parent. With attachToParent true the parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.purchase_statistics_order_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseStatisticsOrderItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Ids are checked in field order. If amount and arrow exist but date does not, id is R.id.date
    // on leaving the block and the message names it.
    missingId: {
      id = R.id.amount;
      FTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.date;
      FTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.number;
      FTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.orderProductRv;
      RecyclerView orderProductRv = ViewBindings.findChildViewById(rootView, id);
      if (orderProductRv == null) {
        break missingId;
      }

      id = R.id.orderView;
      LinearLayout orderView = ViewBindings.findChildViewById(rootView, id);
      if (orderView == null) {
        break missingId;
      }

      id = R.id.productView;
      LinearLayout productView = ViewBindings.findChildViewById(rootView, id);
      if (productView == null) {
        break missingId;
      }

      id = R.id.type;
      FTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new PurchaseStatisticsOrderItemViewBinding((LinearLayout) rootView, amount, arrow,
          date, number, orderProductRv, orderView, productView, type);
    }
    // getResourceName yields the package:type/entry form, so for the case above the text ends in
    // id/date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
