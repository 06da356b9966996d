/*
 * Binds the views of the product_stock_activity layout to six typed fields under a
 * NestedScrollView root. Inflation goes through bind, which resolves the ids one by one. The first
 * missing id aborts with an exception, so a returned binding always has every field set.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class ProductStockActivityBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot. Its static type is
   * NestedScrollView because bind casts to that.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView productAttrRv;

  @NonNull
  public final FTextView productName;

  @NonNull
  public final RecyclerView supplierSaleRv;

  @NonNull
  public final FTextView year;

  @NonNull
  public final ImageView yearArrow;

  @NonNull
  public final LinearLayout yearView;

  private ProductStockActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView productAttrRv, @NonNull FTextView productName,
      @NonNull RecyclerView supplierSaleRv, @NonNull FTextView year, @NonNull ImageView yearArrow,
      @NonNull LinearLayout yearView) {
    this.rootView = rootView;
    this.productAttrRv = productAttrRv;
    this.productName = productName;
    this.supplierSaleRv = supplierSaleRv;
    this.year = year;
    this.yearArrow = yearArrow;
    this.yearView = yearView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductStockActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent layout parameters. The caller attaches getRoot where
    // it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductStockActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate would then return parent rather
    // than the new root. Adding the child by hand keeps bind working on the real root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.product_stock_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Worked example: if year and yearView are both absent, the lookups for productAttrRv,
   * productName and supplierSaleRv succeed. The year lookup then fails first, and the exception
   * names year; yearView is never looked up.
   */
  @NonNull
  public static ProductStockActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.productAttrRv;
      RecyclerView productAttrRv = ViewBindings.findChildViewById(rootView, id);
      if (productAttrRv == null) {
        break missingId;
      }

      id = R.id.productName;
      FTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.supplierSaleRv;
      RecyclerView supplierSaleRv = ViewBindings.findChildViewById(rootView, id);
      if (supplierSaleRv == null) {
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

      // Reached only when all six lookups returned non-null views. The cast requires the root to
      // be a NestedScrollView.
      return new ProductStockActivityBinding((NestedScrollView) rootView, productAttrRv,
          productName, supplierSaleRv, year, yearArrow, yearView);
    }
    // getResourceName turns the numeric id into its full package:type/entry form for the message.
    // An id unknown to the resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
