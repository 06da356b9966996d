/*
 * Binds the classify screen layout, rooted in a LinearLayout, to typed final references: an
 * AppBarLayout, image views, an FEditText, text views, a RelativeLayout, a ProductSortView and
 * three RecyclerViews. Control flows from either inflate overload into bind, which looks up each
 * child by id. Only when every child is present does bind reach the private constructor; otherwise
 * it throws with the resource name of the first missing id. Instances hold nothing beyond these
 * view references, each final and set once.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FEditText;
import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.base.view.widget.productSort.ProductSortView;
import com.telrelin.retailer.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ProductClassifyActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FEditText keyword;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final RecyclerView productRv;

  @NonNull
  public final FTextView search;

  @NonNull
  public final RecyclerView secondClassifyRv;

  @NonNull
  public final FTextView shopCarNumber;

  @NonNull
  public final RelativeLayout shopCarView;

  @NonNull
  public final ProductSortView sortView;

  @NonNull
  public final RecyclerView thirdClassifyRv;

  private ProductClassifyActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView back, @NonNull FEditText keyword,
      @NonNull ImageView messageIcon, @NonNull RecyclerView productRv, @NonNull FTextView search,
      @NonNull RecyclerView secondClassifyRv, @NonNull FTextView shopCarNumber,
      @NonNull RelativeLayout shopCarView, @NonNull ProductSortView sortView,
      @NonNull RecyclerView thirdClassifyRv) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.keyword = keyword;
    this.messageIcon = messageIcon;
    this.productRv = productRv;
    this.search = search;
    this.secondClassifyRv = secondClassifyRv;
    this.shopCarNumber = shopCarNumber;
    this.shopCarView = shopCarView;
    this.sortView = sortView;
    this.thirdClassifyRv = thirdClassifyRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductClassifyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductClassifyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater derive layout parameters from the
    // parent yet still return the inflated root, not the parent, so bind receives the right view.
    View root = inflater.inflate(R.layout.product_classify_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductClassifyActivityBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup overwrites id before searching, so an early exit leaves id naming the view that
    // failed: if appBarLayout through productRv resolve but search does not, the message names
    // R.id.search.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.keyword;
      // findChildViewById is generic, so assigning its result casts to the declared type; a view
      // with this id but another class fails with a ClassCastException rather than taking the
      // break.
      FEditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.messageIcon;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.productRv;
      RecyclerView productRv = ViewBindings.findChildViewById(rootView, id);
      if (productRv == null) {
        break missingId;
      }

      id = R.id.search;
      FTextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.secondClassifyRv;
      RecyclerView secondClassifyRv = ViewBindings.findChildViewById(rootView, id);
      if (secondClassifyRv == null) {
        break missingId;
      }

      id = R.id.shopCarNumber;
      FTextView shopCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (shopCarNumber == null) {
        break missingId;
      }

      id = R.id.shopCarView;
      RelativeLayout shopCarView = ViewBindings.findChildViewById(rootView, id);
      if (shopCarView == null) {
        break missingId;
      }

      id = R.id.sortView;
      // ProductSortView is a project view class, so the view carrying this id in the layout must
      // be of that class or a subclass.
      ProductSortView sortView = ViewBindings.findChildViewById(rootView, id);
      if (sortView == null) {
        break missingId;
      }

      id = R.id.thirdClassifyRv;
      RecyclerView thirdClassifyRv = ViewBindings.findChildViewById(rootView, id);
      if (thirdClassifyRv == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the root cast requires the layout's top-level view
      // to be a LinearLayout.
      return new ProductClassifyActivityBinding((LinearLayout) rootView, appBarLayout, back,
          keyword, messageIcon, productRv, search, secondClassifyRv, shopCarNumber, shopCarView,
          sortView, thirdClassifyRv);
    }
    // Only reached through a break; getResourceName converts the stored id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
