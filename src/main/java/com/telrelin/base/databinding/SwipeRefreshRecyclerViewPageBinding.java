/*
 * Wraps swipe_refresh_recycler_view_page, whose root FSwipeRefreshLayout is exposed both through
 * getRoot() and as refreshLayout, with the RecyclerView found as a child by id. bind looks up that
 * child, throws if it is missing, and otherwise builds the binding; both inflate overloads go
 * through bind.
 */
package com.telrelin.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.R;
import com.telrelin.base.view.widget.fview.FSwipeRefreshLayout;

/**
 * Binds swipe_refresh_recycler_view_page: a RecyclerView in a refresh layout root that is also
 * refreshLayout.
 */
public final class SwipeRefreshRecyclerViewPageBinding implements ViewBinding {
  @NonNull
  private final FSwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView: the layout's root is the refresh layout, so it is cast from the root
   * rather than looked up by id.
   */
  @NonNull
  public final FSwipeRefreshLayout refreshLayout;

  private SwipeRefreshRecyclerViewPageBinding(@NonNull FSwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull FSwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeRefreshRecyclerViewPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeRefreshRecyclerViewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.swipe_refresh_recycler_view_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeRefreshRecyclerViewPageBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out with id still holding the resource that
    // was not found, so the throw below can name it.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      FSwipeRefreshLayout refreshLayout = (FSwipeRefreshLayout) rootView;

      return new SwipeRefreshRecyclerViewPageBinding((FSwipeRefreshLayout) rootView, recyclerView,
          refreshLayout);
    }
    // getResourceName turns the int id into its resource name, so the message names the missing
    // view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
