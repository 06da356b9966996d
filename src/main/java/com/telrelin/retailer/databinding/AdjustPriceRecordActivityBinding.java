/*
 * Binds adjust_price_record_activity to its LinearLayout root, a RecyclerView list, the keyword
 * FEditText, the search FTextView and the searchView container. inflate only builds the tree,
 * while bind both finds the four children and rejects a tree lacking any of them, so a binding
 * made from an unrelated view fails immediately.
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

public final class AdjustPriceRecordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView adjustPriceRecordRv;

  @NonNull
  public final FEditText keyword;

  @NonNull
  public final FTextView search;

  @NonNull
  public final LinearLayout searchView;

  private AdjustPriceRecordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView adjustPriceRecordRv, @NonNull FEditText keyword,
      @NonNull FTextView search, @NonNull LinearLayout searchView) {
    this.rootView = rootView;
    this.adjustPriceRecordRv = adjustPriceRecordRv;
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
  public static AdjustPriceRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and the caller must place the root view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdjustPriceRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adjust_price_record_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdjustPriceRecordActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.adjustPriceRecordRv;
      // findChildViewById searches inside the root at any depth, but not the root view itself.
      RecyclerView adjustPriceRecordRv = ViewBindings.findChildViewById(rootView, id);
      if (adjustPriceRecordRv == null) {
        break missingId;
      }

      id = R.id.keyword;
      // keyword is typed FEditText, and the found view is cast to that type. An id placed on a
      // different widget class therefore fails here with ClassCastException.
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

      // Fields are final and assigned once in the private constructor, so a binding's view
      // references stay fixed for its lifetime.
      return new AdjustPriceRecordActivityBinding((LinearLayout) rootView, adjustPriceRecordRv,
          keyword, search, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
