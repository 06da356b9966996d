/*
 * Holds typed references to the nine child views of the product_classify_six_th_activity layout
 * under its LinearLayout root, among them an AppBarLayout and a ProductSortView. inflate inflates
 * the layout and hands the root to bind. bind finds each child by id and stops at the first one
 * absent; otherwise it passes them all to the private constructor. The resulting fields are final
 * and non-null for the life of the object.
 */
package com.telrelin.base.databinding;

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

import com.telrelin.base.R;
import com.telrelin.base.view.widget.fview.FEditText;
import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.base.view.widget.productSort.ProductSortView;
import com.google.android.material.appbar.AppBarLayout;

public final class ProductClassifySixThActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout before storing it.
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
  public final RecyclerView productRv;

  @NonNull
  public final FTextView search;

  @NonNull
  public final ImageView shopCarIcon;

  @NonNull
  public final FTextView shopCarNumber;

  @NonNull
  public final RelativeLayout shopCarView;

  @NonNull
  public final ProductSortView sortView;

  /**
   * Assigns fields without validation. Code outside this class cannot reach it, and bind supplies
   * only non-null views.
   */
  private ProductClassifySixThActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView back, @NonNull FEditText keyword,
      @NonNull RecyclerView productRv, @NonNull FTextView search, @NonNull ImageView shopCarIcon,
      @NonNull FTextView shopCarNumber, @NonNull RelativeLayout shopCarView,
      @NonNull ProductSortView sortView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.keyword = keyword;
    this.productRv = productRv;
    this.search = search;
    this.shopCarIcon = shopCarIcon;
    this.shopCarNumber = shopCarNumber;
    this.shopCarView = shopCarView;
    this.sortView = sortView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductClassifySixThActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is left detached with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductClassifySixThActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root itself, which
    // bind needs. The optional attach below then uses addView, which throws NullPointerException
    // if the parent is null.
    View root = inflater.inflate(R.layout.product_classify_six_th_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductClassifySixThActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried, which the
    // code after the block turns into a readable name.
    missingId: {
      id = R.id.appBarLayout;
      // The generic lookup result is cast to AppBarLayout on assignment, so a view of another
      // class with this id throws ClassCastException instead of the missing-view error.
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
      FEditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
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

      id = R.id.shopCarIcon;
      ImageView shopCarIcon = ViewBindings.findChildViewById(rootView, id);
      if (shopCarIcon == null) {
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
      ProductSortView sortView = ViewBindings.findChildViewById(rootView, id);
      if (sortView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ProductClassifySixThActivityBinding((LinearLayout) rootView, appBarLayout, back,
          keyword, productRv, search, shopCarIcon, shopCarNumber, shopCarView, sortView);
    }
    // Example: with appBarLayout, back and keyword found but productRv absent, id is
    // R.id.productRv. The message is the prefix followed by a name like package:id/productRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
