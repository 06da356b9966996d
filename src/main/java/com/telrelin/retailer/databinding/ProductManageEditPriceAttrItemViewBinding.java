/*
 * Binds a price-attribute row with a LinearLayout root holding a name label, a price label and a
 * money input field. inflate loads the layout, optionally adds it to the parent, and hands the
 * root to bind. bind looks up the three children in declaration order and stops at the first one
 * that is absent.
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
import com.telrelin.base.view.widget.fview.MoneyEditText;
import com.telrelin.retailer.R;

public final class ProductManageEditPriceAttrItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView attrName;

  @NonNull
  public final FTextView price;

  /**
   * The only input child in this row; the other two are text labels.
   */
  @NonNull
  public final MoneyEditText selfPrice;

  private ProductManageEditPriceAttrItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView attrName, @NonNull FTextView price, @NonNull MoneyEditText selfPrice) {
    this.rootView = rootView;
    this.attrName = attrName;
    this.price = price;
    this.selfPrice = selfPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductManageEditPriceAttrItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductManageEditPriceAttrItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the explicit addView so the parent only supplies layout params
    // during inflation. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.product_manage_edit_price_attr_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductManageEditPriceAttrItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id tracks the current lookup. If selfPrice is missing after attrName and price were found,
    // the message names selfPrice.
    missingId: {
      id = R.id.attrName;
      FTextView attrName = ViewBindings.findChildViewById(rootView, id);
      if (attrName == null) {
        break missingId;
      }

      id = R.id.price;
      FTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.selfPrice;
      MoneyEditText selfPrice = ViewBindings.findChildViewById(rootView, id);
      if (selfPrice == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here even after every child
      // was found.
      return new ProductManageEditPriceAttrItemViewBinding((LinearLayout) rootView, attrName, price,
          selfPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
