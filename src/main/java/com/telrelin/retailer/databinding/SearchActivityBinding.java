/*
 * Binds the search screen layout to typed fields: a LinearLayout root with nine children,
 * including an FEditText, two TagFlowLayouts and several FTextViews. Callers get a binding only
 * through inflate or bind, and inflate creates the tree from the layout resource and calls bind.
 * bind looks each child up by ID in declaration order and throws a NullPointerException naming the
 * first one not found, so no public field is null.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.flowlayout.TagFlowLayout;
import com.telrelin.base.view.widget.fview.FEditText;
import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class SearchActivityBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, matching the cast in bind, so getRoot returns that type directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FTextView clear;

  @NonNull
  public final RelativeLayout clearView;

  @NonNull
  public final TagFlowLayout hotSearchTfl;

  @NonNull
  public final FTextView hotSearchTitle;

  @NonNull
  public final FEditText keyword;

  @NonNull
  public final FTextView search;

  @NonNull
  public final TagFlowLayout searchHistoryTfl;

  @NonNull
  public final LinearLayout searchView;

  /**
   * Private, so the NonNull marks on the fields rest on bind, the only caller, having checked each
   * argument.
   */
  private SearchActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull FTextView clear, @NonNull RelativeLayout clearView,
      @NonNull TagFlowLayout hotSearchTfl, @NonNull FTextView hotSearchTitle,
      @NonNull FEditText keyword, @NonNull FTextView search, @NonNull TagFlowLayout searchHistoryTfl,
      @NonNull LinearLayout searchView) {
    this.rootView = rootView;
    this.back = back;
    this.clear = clear;
    this.clearView = clearView;
    this.hotSearchTfl = hotSearchTfl;
    this.hotSearchTitle = hotSearchTitle;
    this.keyword = keyword;
    this.search = search;
    this.searchHistoryTfl = searchHistoryTfl;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent; the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_activity, parent, false);
    // Adding here instead of through the inflater keeps root equal to the layout root, which bind
    // requires for its cast.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its ID for the error below.
    int id;
    // Nine lookups in the order of the fields. With keyword and search both absent, id is
    // R.id.keyword at the break and the message names keyword.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clear;
      FTextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.clearView;
      RelativeLayout clearView = ViewBindings.findChildViewById(rootView, id);
      if (clearView == null) {
        break missingId;
      }

      id = R.id.hotSearchTfl;
      TagFlowLayout hotSearchTfl = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchTfl == null) {
        break missingId;
      }

      id = R.id.hotSearchTitle;
      FTextView hotSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchTitle == null) {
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

      id = R.id.searchHistoryTfl;
      TagFlowLayout searchHistoryTfl = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryTfl == null) {
        break missingId;
      }

      id = R.id.searchView;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new SearchActivityBinding((LinearLayout) rootView, back, clear, clearView, hotSearchTfl,
          hotSearchTitle, keyword, search, searchHistoryTfl, searchView);
    }
    // Resolves the ID to its resource entry name, such as package:id/keyword, for the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
