/*
 * Provides typed access to the customer_activity layout: a RecyclerView, an FEditText, an
 * FTextView and a LinearLayout under a LinearLayout root. Both inflate overloads funnel into bind,
 * which resolves the four ids in order. bind aborts at the first missing one with a
 * NullPointerException naming it. A returned instance therefore has all four fields set and holds
 * no other state.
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

public final class CustomerActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView customerRv;

  @NonNull
  public final FEditText keyword;

  @NonNull
  public final FTextView search;

  @NonNull
  public final LinearLayout searchView;

  /**
   * Each view parameter has a different type here, so a misplaced argument would fail to compile
   * rather than bind the wrong view.
   */
  private CustomerActivityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView customerRv,
      @NonNull FEditText keyword, @NonNull FTextView search, @NonNull LinearLayout searchView) {
    this.rootView = rootView;
    this.customerRv = customerRv;
    this.keyword = keyword;
    this.search = search;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root. A given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.customer_activity, parent, false);
    // If attachToParent is true, parent must not be null; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerActivityBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each lookup means a break reports the exact id that failed. For example,
    // if keyword is absent, search and searchView are never looked up.
    missingId: {
      id = R.id.customerRv;
      RecyclerView customerRv = ViewBindings.findChildViewById(rootView, id);
      if (customerRv == null) {
        break missingId;
      }

      id = R.id.keyword;
      FEditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.search;
      FTextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchView;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. The cast throws a ClassCastException if the root
      // is not a LinearLayout.
      return new CustomerActivityBinding((LinearLayout) rootView, customerRv, keyword, search,
          searchView);
    }
    // The message pairs the fixed text with the resource name of the unresolved id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
