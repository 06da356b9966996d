/*
 * Binds the place_sale_order_product_item_view layout, a LinearLayout root holding a RecyclerView
 * attrRv, an FTextView productName and a LinearLayout productNameView. inflate creates the view
 * tree and delegates to bind. bind resolves the three children by id in that order and constructs
 * the binding only when all three are present.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class PlaceSaleOrderProductItemViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView attrRv;

  public final FTextView productName;

  public final LinearLayout productNameView;

  private PlaceSaleOrderProductItemViewBinding(LinearLayout rootView, RecyclerView attrRv,
      FTextView productName, LinearLayout productNameView) {
    this.rootView = rootView;
    this.attrRv = attrRv;
    this.productName = productName;
    this.productNameView = productNameView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PlaceSaleOrderProductItemViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the inflated root is added with
   * parent.addView rather than by the inflater.
   */
  public static PlaceSaleOrderProductItemViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.place_sale_order_product_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PlaceSaleOrderProductItemViewBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.attrRv;
      RecyclerView attrRv = ViewBindings.findChildViewById(rootView, id);
      if (attrRv == null) {
        break missingId;
      }

      id = R.id.productName;
      FTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productNameView;
      LinearLayout productNameView = ViewBindings.findChildViewById(rootView, id);
      if (productNameView == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null. The cast assumes the layout root
      // is a LinearLayout.
      return new PlaceSaleOrderProductItemViewBinding((LinearLayout) rootView, attrRv, productName,
          productNameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
