/*
 * Binds the stock_record_activity layout to typed, non-null references to four views under a
 * LinearLayout root: an FEditText, an FTextView, a LinearLayout and a RecyclerView. The inflate
 * overloads build the tree and pass it to bind, which looks the views up by ID in order and
 * constructs the binding only when none is missing.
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

public final class StockRecordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FEditText keyword;

  @NonNull
  public final FTextView search;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final RecyclerView stockRecordRv;

  private StockRecordActivityBinding(@NonNull LinearLayout rootView, @NonNull FEditText keyword,
      @NonNull FTextView search, @NonNull LinearLayout searchView,
      @NonNull RecyclerView stockRecordRv) {
    this.rootView = rootView;
    this.keyword = keyword;
    this.search = search;
    this.searchView = searchView;
    this.stockRecordRv = stockRecordRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not allowed to attach; a non-null parent only shapes the root's layout
    // params. When attachToParent is true, addView below attaches the root and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.stock_record_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockRecordActivityBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    missingId: {
      // Storing each ID before its lookup lets the throw below name the exact view that was
      // absent. For example, without searchView, id stays R.id.searchView and stockRecordRv is not
      // searched.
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

      id = R.id.stockRecordRv;
      RecyclerView stockRecordRv = ViewBindings.findChildViewById(rootView, id);
      if (stockRecordRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new StockRecordActivityBinding((LinearLayout) rootView, keyword, search, searchView,
          stockRecordRv);
    }
    // Runs only after a break. The message uses the resource name rather than the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
