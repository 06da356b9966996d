/*
 * Binds the sale_return_order_activity layout, whose LinearLayout root holds an FEditText, a
 * RecyclerView and an FTextView, to public fields. Both inflate overloads end in bind, which
 * checks the three ids in order and either builds the binding or throws, naming the first missing
 * one.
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

public final class SaleReturnOrderActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FEditText keyword;

  @NonNull
  public final RecyclerView saleReturnOrderRv;

  @NonNull
  public final FTextView search;

  private SaleReturnOrderActivityBinding(@NonNull LinearLayout rootView, @NonNull FEditText keyword,
      @NonNull RecyclerView saleReturnOrderRv, @NonNull FTextView search) {
    this.rootView = rootView;
    this.keyword = keyword;
    this.saleReturnOrderRv = saleReturnOrderRv;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleReturnOrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleReturnOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only supplies layout params, and addView
    // below attaches on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sale_return_order_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleReturnOrderActivityBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the first missing view.
    int id;
    missingId: {
      id = R.id.keyword;
      // First lookup; if keyword is absent, the later ids are never tried.
      FEditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.saleReturnOrderRv;
      RecyclerView saleReturnOrderRv = ViewBindings.findChildViewById(rootView, id);
      if (saleReturnOrderRv == null) {
        break missingId;
      }

      id = R.id.search;
      FTextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // All three lookups succeeded, so every field is non-null; the root must also be a
      // LinearLayout for this cast to pass.
      return new SaleReturnOrderActivityBinding((LinearLayout) rootView, keyword, saleReturnOrderRv,
          search);
    }
    // If only search is missing, id is R.id.search here and the message ends with id/search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
