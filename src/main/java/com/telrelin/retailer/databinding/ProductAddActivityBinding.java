/*
 * Binds the product_add_activity layout: a LinearLayout root holding three RecyclerViews
 * (firstClassifyRv, secondClassifyRv and productRv), an FEditText keyword and an FTextView search.
 * inflate produces the view tree and passes it to bind. bind resolves each child by id and builds
 * the binding only once all five are found. Otherwise it throws with the missing id's resource
 * name.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FEditText;
import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class ProductAddActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView firstClassifyRv;

  public final FEditText keyword;

  public final RecyclerView productRv;

  public final FTextView search;

  public final RecyclerView secondClassifyRv;

  private ProductAddActivityBinding(LinearLayout rootView, RecyclerView firstClassifyRv,
      FEditText keyword, RecyclerView productRv, FTextView search, RecyclerView secondClassifyRv) {
    this.rootView = rootView;
    this.firstClassifyRv = firstClassifyRv;
    this.keyword = keyword;
    this.productRv = productRv;
    this.search = search;
    this.secondClassifyRv = secondClassifyRv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ProductAddActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false, so the parent only provides layout params. When
   * attachToParent is true, addView attaches the root, and a null parent then fails.
   */
  public static ProductAddActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_add_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProductAddActivityBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.firstClassifyRv;
      RecyclerView firstClassifyRv = ViewBindings.findChildViewById(rootView, id);
      if (firstClassifyRv == null) {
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

      id = R.id.secondClassifyRv;
      RecyclerView secondClassifyRv = ViewBindings.findChildViewById(rootView, id);
      if (secondClassifyRv == null) {
        break missingId;
      }

      return new ProductAddActivityBinding((LinearLayout) rootView, firstClassifyRv, keyword,
          productRv, search, secondClassifyRv);
    }
    // getResourceName resolves the value held in id, which is the id of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
