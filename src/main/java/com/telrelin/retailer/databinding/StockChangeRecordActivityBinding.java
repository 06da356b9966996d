/*
 * Binds the stock_change_record_activity layout to typed, non-null references to three views under
 * a LinearLayout root. The inflate overloads build the tree and call bind, which looks the views
 * up by ID in order and only then constructs the binding. A missing view ends the lookup with an
 * exception instead of a partly filled instance.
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

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class StockChangeRecordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView attrName;

  @NonNull
  public final FTextView productName;

  @NonNull
  public final RecyclerView stockChangeRecordRv;

  private StockChangeRecordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView attrName, @NonNull FTextView productName,
      @NonNull RecyclerView stockChangeRecordRv) {
    this.rootView = rootView;
    this.attrName = attrName;
    this.productName = productName;
    this.stockChangeRecordRv = stockChangeRecordRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockChangeRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockChangeRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params. When attachToParent is true, the addView call below does the attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.stock_change_record_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockChangeRecordActivityBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the view that was absent. If
      // productName is missing, stockChangeRecordRv is never searched.
      id = R.id.attrName;
      FTextView attrName = ViewBindings.findChildViewById(rootView, id);
      if (attrName == null) {
        break missingId;
      }

      id = R.id.productName;
      FTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.stockChangeRecordRv;
      RecyclerView stockChangeRecordRv = ViewBindings.findChildViewById(rootView, id);
      if (stockChangeRecordRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new StockChangeRecordActivityBinding((LinearLayout) rootView, attrName, productName,
          stockChangeRecordRv);
    }
    // Runs only after a break. The message carries the resource name of the last ID tried, not the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
