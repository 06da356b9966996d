/*
 * Gives typed access to the rebate dialog layout: its close image and rebate list. Either inflate
 * overload inflates the layout and passes the root to bind. bind finds both children and builds
 * the binding, or throws naming the first child it could not find.
 */
package com.telrelin.base.databinding;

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

import com.telrelin.base.R;

/**
 * Binds product_rebate_dialog: the rebate tiers list and its close button.
 */
public final class ProductRebateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView rebateRv;

  private ProductRebateDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull RecyclerView rebateRv) {
    this.rootView = rootView;
    this.close = close;
    this.rebateRv = rebateRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRebateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the root is returned unattached. With true it is added by
   * parent.addView, so parent must not be null.
   */
  @NonNull
  public static ProductRebateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_rebate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductRebateDialogBinding bind(@NonNull View rootView) {
    // close is looked up before rebateRv, so when both are missing the message names close.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.rebateRv;
      RecyclerView rebateRv = ViewBindings.findChildViewById(rootView, id);
      if (rebateRv == null) {
        break missingId;
      }

      return new ProductRebateDialogBinding((LinearLayout) rootView, close, rebateRv);
    }
    // Reached only through a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
