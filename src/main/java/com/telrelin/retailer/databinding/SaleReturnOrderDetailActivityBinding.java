/*
 * Binds the sale_return_order_detail_activity layout to typed fields: six FTextViews, an ImageView
 * and a RecyclerView under a LinearLayout root. inflate builds the tree and, when asked, adds it
 * to a parent before calling bind. bind resolves the eight ids in field order and constructs the
 * binding only when every one is found. Otherwise it throws NullPointerException with the resource
 * name of the first missing id, so callers never get a partly filled binding.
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

public final class SaleReturnOrderDetailActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view to attach or set as content, since the binding itself is
   * not a view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView attrName;

  @NonNull
  public final ImageView callPhone;

  @NonNull
  public final FTextView cancelOrder;

  @NonNull
  public final FTextView customerName;

  @NonNull
  public final FTextView number;

  /**
   * Bound as is; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView productRv;

  @NonNull
  public final FTextView totalPrice;

  @NonNull
  public final FTextView unitPrice;

  private SaleReturnOrderDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView attrName, @NonNull ImageView callPhone, @NonNull FTextView cancelOrder,
      @NonNull FTextView customerName, @NonNull FTextView number, @NonNull RecyclerView productRv,
      @NonNull FTextView totalPrice, @NonNull FTextView unitPrice) {
    this.rootView = rootView;
    this.attrName = attrName;
    this.callPhone = callPhone;
    this.cancelOrder = cancelOrder;
    this.customerName = customerName;
    this.number = number;
    this.productRv = productRv;
    this.totalPrice = totalPrice;
    this.unitPrice = unitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleReturnOrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleReturnOrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater; parent, if present, only shapes the root's layout
    // params, and attaching is left to the explicit addView.
    View root = inflater.inflate(R.layout.sale_return_order_detail_activity, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleReturnOrderDetailActivityBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches beneath rootView, and the result is cast to the declared type
      // on assignment, so a different widget class under the same id throws ClassCastException.
      id = R.id.attrName;
      FTextView attrName = ViewBindings.findChildViewById(rootView, id);
      if (attrName == null) {
        break missingId;
      }

      id = R.id.callPhone;
      ImageView callPhone = ViewBindings.findChildViewById(rootView, id);
      if (callPhone == null) {
        break missingId;
      }

      id = R.id.cancelOrder;
      FTextView cancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrder == null) {
        break missingId;
      }

      id = R.id.customerName;
      FTextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.number;
      FTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.productRv;
      RecyclerView productRv = ViewBindings.findChildViewById(rootView, id);
      if (productRv == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      FTextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.unitPrice;
      FTextView unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      // All eight views were found; the only remaining failure is a root that is not a
      // LinearLayout.
      return new SaleReturnOrderDetailActivityBinding((LinearLayout) rootView, attrName, callPhone,
          cancelOrder, customerName, number, productRv, totalPrice, unitPrice);
    }
    // Example: if callPhone and unitPrice are both absent, the block exits at callPhone, so the
    // message names only id/callPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
