/*
 * Binds the sale_order_activity layout: a LinearLayout root holding the keyword FEditText, the
 * saleOrderRv RecyclerView and the search FTextView. inflate builds the tree and passes it to
 * bind, which resolves the three ids in order. bind then builds the binding through the private
 * constructor, or throws if any view is missing.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FEditText;
import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class SaleOrderActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FEditText keyword;

  @NonNull
  public final RecyclerView saleOrderRv;

  @NonNull
  public final FTextView search;

  private SaleOrderActivityBinding(@NonNull LinearLayout rootView, @NonNull FEditText keyword,
      @NonNull RecyclerView saleOrderRv, @NonNull FTextView search) {
    this.rootView = rootView;
    this.keyword = keyword;
    this.saleOrderRv = saleOrderRv;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleOrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only as a source of layout params here. Adding the root to it happens in
    // the next step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.sale_order_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleOrderActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      // Lookups run keyword, then saleOrderRv, then search. If keyword is found but saleOrderRv is
      // not, id still holds R.id.saleOrderRv at the break, and the error names that view.
      id = R.id.keyword;
      FEditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.saleOrderRv;
      RecyclerView saleOrderRv = ViewBindings.findChildViewById(rootView, id);
      if (saleOrderRv == null) {
        break missingId;
      }

      id = R.id.search;
      FTextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // rootView is cast without a check, so it must be the LinearLayout root of this layout.
      return new SaleOrderActivityBinding((LinearLayout) rootView, keyword, saleOrderRv, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
