/*
 * Binds the customer_search_activity layout, exposing six descendants as typed final fields with a
 * LinearLayout root. inflate creates the tree unattached, adds it to a parent on request, and
 * passes it to bind, the only caller of the private constructor. bind checks the ids in a fixed
 * order and throws a NullPointerException naming the first absent one, so a returned instance has
 * every field set.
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

import com.telrelin.base.view.widget.fview.FEditText;
import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class CustomerSearchActivityBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it as LinearLayout rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView customerRv;

  @NonNull
  public final FEditText keyword;

  @NonNull
  public final FTextView search;

  @NonNull
  public final LinearLayout searchView;

  private CustomerSearchActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull ImageView back, @NonNull RecyclerView customerRv, @NonNull FEditText keyword,
      @NonNull FTextView search, @NonNull LinearLayout searchView) {
    this.rootView = rootView;
    this.add = add;
    this.back = back;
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
  public static CustomerSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root attributes yield no LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens below only when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.customer_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerSearchActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break exits this block with id still set to the lookup that failed, skipping the
    // construction.
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.customerRv;
      // If the view with this id is not a RecyclerView, the assignment throws ClassCastException
      // instead of yielding null.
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

      // The cast assumes the passed root is a LinearLayout; another class throws
      // ClassCastException after all six lookups pass.
      return new CustomerSearchActivityBinding((LinearLayout) rootView, add, back, customerRv,
          keyword, search, searchView);
    }
    // For example, a missing keyword leaves id at R.id.keyword, search and searchView are never
    // looked up, and the message names keyword's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
