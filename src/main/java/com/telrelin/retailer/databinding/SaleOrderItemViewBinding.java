/*
 * Binds sale_order_item_view, a LinearLayout with four FTextViews: amount, createDate, farmerName
 * and number. Calling inflate with a container as parent and false gives a root with that
 * container's layout params, without adding it. bind then resolves the four ids and fails with
 * NullPointerException naming the first one that is absent.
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

public final class SaleOrderItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView amount;

  @NonNull
  public final FTextView createDate;

  @NonNull
  public final FTextView farmerName;

  @NonNull
  public final FTextView number;

  private SaleOrderItemViewBinding(@NonNull LinearLayout rootView, @NonNull FTextView amount,
      @NonNull FTextView createDate, @NonNull FTextView farmerName, @NonNull FTextView number) {
    this.rootView = rootView;
    this.amount = amount;
    this.createDate = createDate;
    this.farmerName = farmerName;
    this.number = number;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleOrderItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleOrderItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. The add is done by hand
    // below, so inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.sale_order_item_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleOrderItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      // The order is amount, createDate, farmerName, number. With createDate and number both
      // absent, id is left at R.id.createDate and only that name is reported.
      id = R.id.amount;
      FTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.createDate;
      FTextView createDate = ViewBindings.findChildViewById(rootView, id);
      if (createDate == null) {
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

      // The four views are passed in the same order as the constructor's parameters. The cast
      // requires the layout's root element to be a LinearLayout.
      return new SaleOrderItemViewBinding((LinearLayout) rootView, amount, createDate, farmerName,
          number);
    }
    // Converts the failing id into a resource name so the message shows an id name, not a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
