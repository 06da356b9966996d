/*
 * Binds the search result screen layout. Its LinearLayout root holds a back ImageView, a keyword
 * FTextView, a product RecyclerView, a search LinearLayout and a ProductSortView, each kept in a
 * public final field. inflate builds the tree from the layout resource and calls bind, which
 * checks each child by ID and throws a NullPointerException naming the first absent one.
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
import com.telrelin.base.view.widget.productSort.ProductSortView;
import com.telrelin.retailer.R;

public final class SearchResultActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * An FTextView here, while the search screen binding's keyword is an FEditText; the two fields
   * are separate views in separate layouts.
   */
  @NonNull
  public final FTextView keyword;

  @NonNull
  public final RecyclerView productRv;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final ProductSortView sortView;

  private SearchResultActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull FTextView keyword, @NonNull RecyclerView productRv,
      @NonNull LinearLayout searchView, @NonNull ProductSortView sortView) {
    this.rootView = rootView;
    this.back = back;
    this.keyword = keyword;
    this.productRv = productRv;
    this.searchView = searchView;
    this.sortView = sortView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached at this step so the returned view is the layout root; attaching through the
    // inflater would return parent and hand bind the wrong view.
    View root = inflater.inflate(R.layout.search_result_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultActivityBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its ID for the error below.
    int id;
    // Checks run back, keyword, productRv, searchView, sortView, so a missing productRv is
    // reported even when sortView is missing too.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.keyword;
      FTextView keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.productRv;
      RecyclerView productRv = ViewBindings.findChildViewById(rootView, id);
      if (productRv == null) {
        break missingId;
      }

      id = R.id.searchView;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.sortView;
      ProductSortView sortView = ViewBindings.findChildViewById(rootView, id);
      if (sortView == null) {
        break missingId;
      }

      return new SearchResultActivityBinding((LinearLayout) rootView, back, keyword, productRv,
          searchView, sortView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name from above, so the crash log shows which view the
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
