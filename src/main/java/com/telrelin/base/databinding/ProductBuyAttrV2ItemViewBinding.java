/*
 * Holds typed references to the ten child views of the product_buy_attr_v2_item_view layout under
 * its LinearLayout root, so callers reach them through final fields instead of repeated lookups.
 * Both inflate overloads end in bind, and bind is the only caller of the private constructor, so
 * every instance comes out of bind. Each field is set once there and cannot be null, because bind
 * throws before building the object if any child is absent.
 */
package com.telrelin.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.R;
import com.telrelin.base.view.widget.fview.FEditText;
import com.telrelin.base.view.widget.fview.FTextView;

public final class ProductBuyAttrV2ItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView less;

  @NonNull
  public final FTextView name;

  @NonNull
  public final FEditText number;

  @NonNull
  public final LinearLayout numberView;

  @NonNull
  public final FTextView outOfStock;

  @NonNull
  public final FTextView prices;

  @NonNull
  public final FTextView unit;

  @NonNull
  public final ImageView unitArrow;

  @NonNull
  public final LinearLayout unitView;

  /**
   * No checks here: bind passes only lookups it has already tested against null.
   */
  private ProductBuyAttrV2ItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull ImageView less, @NonNull FTextView name, @NonNull FEditText number,
      @NonNull LinearLayout numberView, @NonNull FTextView outOfStock, @NonNull FTextView prices,
      @NonNull FTextView unit, @NonNull ImageView unitArrow, @NonNull LinearLayout unitView) {
    this.rootView = rootView;
    this.add = add;
    this.less = less;
    this.name = name;
    this.number = number;
    this.numberView = numberView;
    this.outOfStock = outOfStock;
    this.prices = prices;
    this.unit = unit;
    this.unitArrow = unitArrow;
    this.unitView = unitView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductBuyAttrV2ItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductBuyAttrV2ItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root, and attaching is left to
    // addView below. With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.product_buy_attr_v2_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductBuyAttrV2ItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before the lookup, so a break leaves id naming the view that was not
    // found. Steps run in field order, and the first gap ends the search.
    missingId: {
      id = R.id.add;
      // The result is cast to ImageView on assignment, so an id bound to another widget class
      // throws ClassCastException instead of reaching the missing-view message.
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.less;
      ImageView less = ViewBindings.findChildViewById(rootView, id);
      if (less == null) {
        break missingId;
      }

      id = R.id.name;
      FTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      FEditText number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.number_view;
      LinearLayout numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.out_of_stock;
      FTextView outOfStock = ViewBindings.findChildViewById(rootView, id);
      if (outOfStock == null) {
        break missingId;
      }

      id = R.id.prices;
      FTextView prices = ViewBindings.findChildViewById(rootView, id);
      if (prices == null) {
        break missingId;
      }

      id = R.id.unit;
      FTextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.unitArrow;
      ImageView unitArrow = ViewBindings.findChildViewById(rootView, id);
      if (unitArrow == null) {
        break missingId;
      }

      id = R.id.unitView;
      LinearLayout unitView = ViewBindings.findChildViewById(rootView, id);
      if (unitView == null) {
        break missingId;
      }

      return new ProductBuyAttrV2ItemViewBinding((LinearLayout) rootView, add, less, name, number,
          numberView, outOfStock, prices, unit, unitArrow, unitView);
    }
    // Example: with add, less and name found but number absent, id holds R.id.number, and the
    // message ends with its resource name, of the form package:id/number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
