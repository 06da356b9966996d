/*
 * Binds the stock_item_view layout to typed, non-null references to thirteen views under a
 * LinearLayout root: text fields, an ImageView, a TableLayout and several LinearLayouts. Both
 * inflate overloads build the tree from R.layout.stock_item_view and hand it to bind. bind
 * searches for each view by ID in declaration order and stops at the first one missing. It builds
 * the binding through the private constructor only when all thirteen were found, so a caller
 * receives either a complete set of views or an exception naming the absent one.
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

public final class StockItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final FTextView attrName;

  @NonNull
  public final FTextView costPrice;

  @NonNull
  public final LinearLayout costPriceChange;

  @NonNull
  public final FTextView costTotal;

  @NonNull
  public final TableLayout detailView;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final LinearLayout operateView;

  @NonNull
  public final FTextView productName;

  @NonNull
  public final FTextView stock;

  @NonNull
  public final LinearLayout stockChange;

  @NonNull
  public final FTextView unitRadio;

  @NonNull
  public final FTextView waitIn;

  /**
   * Private, so each instance is created by bind after every argument has passed its null check.
   */
  private StockItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull FTextView attrName, @NonNull FTextView costPrice,
      @NonNull LinearLayout costPriceChange, @NonNull FTextView costTotal,
      @NonNull TableLayout detailView, @NonNull LinearLayout itemView,
      @NonNull LinearLayout operateView, @NonNull FTextView productName, @NonNull FTextView stock,
      @NonNull LinearLayout stockChange, @NonNull FTextView unitRadio, @NonNull FTextView waitIn) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.attrName = attrName;
    this.costPrice = costPrice;
    this.costPriceChange = costPriceChange;
    this.costTotal = costTotal;
    this.detailView = detailView;
    this.itemView = itemView;
    this.operateView = operateView;
    this.productName = productName;
    this.stock = stock;
    this.stockChange = stockChange;
    this.unitRadio = unitRadio;
    this.waitIn = waitIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, while a non-null parent still provides layout
    // params. The root is attached afterwards by addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.stock_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockItemViewBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it names the view that failed. If
      // costTotal is missing, id equals R.id.costTotal, and detailView through waitIn are never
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

      id = R.id.costPrice;
      FTextView costPrice = ViewBindings.findChildViewById(rootView, id);
      if (costPrice == null) {
        break missingId;
      }

      // findChildViewById is generic, so the expected type comes from the variable it is assigned
      // to. If the view with this ID is not a LinearLayout, the assignment throws
      // ClassCastException instead of breaking to the missing-view message.
      id = R.id.costPriceChange;
      LinearLayout costPriceChange = ViewBindings.findChildViewById(rootView, id);
      if (costPriceChange == null) {
        break missingId;
      }

      id = R.id.costTotal;
      FTextView costTotal = ViewBindings.findChildViewById(rootView, id);
      if (costTotal == null) {
        break missingId;
      }

      id = R.id.detailView;
      // The same type rule applies here: the view found must be a TableLayout.
      TableLayout detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.itemView;
      LinearLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.operateView;
      LinearLayout operateView = ViewBindings.findChildViewById(rootView, id);
      if (operateView == null) {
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

      id = R.id.stockChange;
      LinearLayout stockChange = ViewBindings.findChildViewById(rootView, id);
      if (stockChange == null) {
        break missingId;
      }

      id = R.id.unitRadio;
      FTextView unitRadio = ViewBindings.findChildViewById(rootView, id);
      if (unitRadio == null) {
        break missingId;
      }

      id = R.id.waitIn;
      FTextView waitIn = ViewBindings.findChildViewById(rootView, id);
      if (waitIn == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException even though
      // all thirteen views were found.
      return new StockItemViewBinding((LinearLayout) rootView, arrow, attrName, costPrice,
          costPriceChange, costTotal, detailView, itemView, operateView, productName, stock,
          stockChange, unitRadio, waitIn);
    }
    // Reached only through a break. getResourceName gives the package:type/entry name of the
    // failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
