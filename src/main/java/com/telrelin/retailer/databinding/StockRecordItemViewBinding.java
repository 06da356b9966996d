/*
 * Binds the stock_record_item_view layout to typed, non-null references to ten views under a
 * LinearLayout root: seven FTextViews, an ImageView, a TableLayout and a LinearLayout. The inflate
 * overloads build the tree from R.layout.stock_record_item_view and call bind. bind searches for
 * the views by ID in declaration order and stops at the first absent one. It passes all ten to the
 * private constructor only when each was found, so no field of an instance is ever null.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class StockRecordItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final FTextView attrName;

  @NonNull
  public final FTextView createDate;

  @NonNull
  public final TableLayout detailView;

  @NonNull
  public final FTextView farmerName;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final FTextView number;

  @NonNull
  public final FTextView orderNo;

  @NonNull
  public final FTextView productName;

  @NonNull
  public final FTextView stock;

  /**
   * Private, so bind, which null-checks every view, is the only way to create an instance.
   */
  private StockRecordItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull FTextView attrName, @NonNull FTextView createDate, @NonNull TableLayout detailView,
      @NonNull FTextView farmerName, @NonNull LinearLayout itemView, @NonNull FTextView number,
      @NonNull FTextView orderNo, @NonNull FTextView productName, @NonNull FTextView stock) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.attrName = attrName;
    this.createDate = createDate;
    this.detailView = detailView;
    this.farmerName = farmerName;
    this.itemView = itemView;
    this.number = number;
    this.orderNo = orderNo;
    this.productName = productName;
    this.stock = stock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockRecordItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockRecordItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches, though a non-null parent still gives the
    // root its layout params. With attachToParent true, the addView call below attaches the root
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.stock_record_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockRecordItemViewBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves it holding the ID that failed. For
      // example, if orderNo is absent, id equals R.id.orderNo, and productName and stock are never
      // searched.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.attrName;
      FTextView attrName = ViewBindings.findChildViewById(rootView, id);
      if (attrName == null) {
        break missingId;
      }

      id = R.id.createDate;
      FTextView createDate = ViewBindings.findChildViewById(rootView, id);
      if (createDate == null) {
        break missingId;
      }

      // The found view must be a TableLayout. Because findChildViewById takes its type from this
      // variable, a view of another type throws ClassCastException here instead of reaching the
      // missing-view message.
      id = R.id.detailView;
      TableLayout detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.farmerName;
      FTextView farmerName = ViewBindings.findChildViewById(rootView, id);
      if (farmerName == null) {
        break missingId;
      }

      id = R.id.itemView;
      LinearLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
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

      id = R.id.productName;
      FTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.stock;
      FTextView stock = ViewBindings.findChildViewById(rootView, id);
      if (stock == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all ten
      // lookups have succeeded.
      return new StockRecordItemViewBinding((LinearLayout) rootView, arrow, attrName, createDate,
          detailView, farmerName, itemView, number, orderNo, productName, stock);
    }
    // Reached only through a break. getResourceName converts the failed ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
