/*
 * Binds the product-management screen, a LinearLayout root with fourteen required children. These
 * are a status bar view, a title, an add button, an adjust-price entry with an unread-count view,
 * a search row, on-sale and off-sale radio buttons inside a filter group, and two RecyclerViews.
 * inflate may attach the root to a parent and then calls bind. bind checks the children one by one
 * in alphabetical ID order and fails on the first absent one. Only when all fourteen are found
 * does it call the private constructor, which copies them into final public fields.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FEditText;
import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class ProductManageFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addProduct;

  @NonNull
  public final RelativeLayout adjustPriceRecord;

  /**
   * Typed as plain View, so any view class with this ID is accepted.
   */
  @NonNull
  public final View adjustPriceUnreadCount;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final RecyclerView firstClassifyRv;

  @NonNull
  public final FEditText keyword;

  /**
   * Looked up by its own ID anywhere under the root; bind does not check that it sits inside
   * statusFilter.
   */
  @NonNull
  public final RadioButton offSale;

  @NonNull
  public final RadioButton onSale;

  @NonNull
  public final RecyclerView productRv;

  @NonNull
  public final FTextView search;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final RadioGroup statusFilter;

  @NonNull
  public final FTextView titleText;

  /**
   * Several parameters share a type (two RecyclerViews, two LinearLayouts, two Views, two
   * RadioButtons, two FTextViews), so swapping arguments would still compile but bind the wrong
   * views. The argument order in bind's return must match this list exactly.
   */
  private ProductManageFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addProduct, @NonNull RelativeLayout adjustPriceRecord,
      @NonNull View adjustPriceUnreadCount, @NonNull LinearLayout contentView,
      @NonNull RecyclerView firstClassifyRv, @NonNull FEditText keyword,
      @NonNull RadioButton offSale, @NonNull RadioButton onSale, @NonNull RecyclerView productRv,
      @NonNull FTextView search, @NonNull LinearLayout searchView, @NonNull View statusBar,
      @NonNull RadioGroup statusFilter, @NonNull FTextView titleText) {
    this.rootView = rootView;
    this.addProduct = addProduct;
    this.adjustPriceRecord = adjustPriceRecord;
    this.adjustPriceUnreadCount = adjustPriceUnreadCount;
    this.contentView = contentView;
    this.firstClassifyRv = firstClassifyRv;
    this.keyword = keyword;
    this.offSale = offSale;
    this.onSale = onSale;
    this.productRv = productRv;
    this.search = search;
    this.searchView = searchView;
    this.statusBar = statusBar;
    this.statusFilter = statusFilter;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductManageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductManageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflater call. The parent only supplies layout params, and
    // addView below attaches, throwing if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.product_manage_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductManageFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Before each search id is set to the next expected ID. For example, if keyword is missing,
    // the break happens with id equal to R.id.keyword, so the message names keyword and the eight
    // later lookups from offSale to titleText are skipped.
    missingId: {
      id = R.id.addProduct;
      ImageView addProduct = ViewBindings.findChildViewById(rootView, id);
      if (addProduct == null) {
        break missingId;
      }

      id = R.id.adjustPriceRecord;
      RelativeLayout adjustPriceRecord = ViewBindings.findChildViewById(rootView, id);
      if (adjustPriceRecord == null) {
        break missingId;
      }

      id = R.id.adjustPriceUnreadCount;
      View adjustPriceUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (adjustPriceUnreadCount == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.firstClassifyRv;
      RecyclerView firstClassifyRv = ViewBindings.findChildViewById(rootView, id);
      if (firstClassifyRv == null) {
        break missingId;
      }

      id = R.id.keyword;
      // Assigned to FEditText, so a view of another class with this ID throws ClassCastException
      // instead of reaching the missing-ID message.
      FEditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.offSale;
      RadioButton offSale = ViewBindings.findChildViewById(rootView, id);
      if (offSale == null) {
        break missingId;
      }

      id = R.id.onSale;
      RadioButton onSale = ViewBindings.findChildViewById(rootView, id);
      if (onSale == null) {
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

      id = R.id.searchView;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.statusFilter;
      RadioGroup statusFilter = ViewBindings.findChildViewById(rootView, id);
      if (statusFilter == null) {
        break missingId;
      }

      id = R.id.titleText;
      FTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ProductManageFragmentBinding((LinearLayout) rootView, addProduct,
          adjustPriceRecord, adjustPriceUnreadCount, contentView, firstClassifyRv, keyword, offSale,
          onSale, productRv, search, searchView, statusBar, statusFilter, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
