/*
 * Binds the wait_receive_order_activity layout: a LinearLayout root with a keyword input, a search
 * text view, a LinearLayout and a ViewPager2, all exposed as public final fields. inflate creates
 * the tree and calls bind. bind resolves the four children in order and builds the binding only
 * when every one is present; otherwise it throws with the resource name of the first one missing.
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
import androidx.viewpager2.widget.ViewPager2;

import com.telrelin.base.view.widget.fview.FEditText;
import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class WaitReceiveOrderActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * keyword is the only input field here; it is an FEditText, so text typed by the user is read
   * from this field.
   */
  @NonNull
  public final FEditText keyword;

  @NonNull
  public final FTextView search;

  @NonNull
  public final LinearLayout searchView;

  /**
   * bind only locates the ViewPager2. It shows no pages until the binding's holder sets an
   * adapter.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private WaitReceiveOrderActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FEditText keyword, @NonNull FTextView search, @NonNull LinearLayout searchView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.keyword = keyword;
    this.search = search;
    this.searchView = searchView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitReceiveOrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitReceiveOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is false, so the root is never attached during inflation. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.wait_receive_order_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitReceiveOrderActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The lookup order is keyword, search, searchView, viewPager. The earliest missing one is
      // the id reported.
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

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root throws ClassCastException here after all
      // four children were found.
      return new WaitReceiveOrderActivityBinding((LinearLayout) rootView, keyword, search,
          searchView, viewPager);
    }
    // Example: if only viewPager is absent, the first three lookups pass, id is R.id.viewPager,
    // and that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
