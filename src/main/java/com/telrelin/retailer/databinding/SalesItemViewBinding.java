/*
 * Binds the sales item layout, whose children include a RecyclerView and an ImageView, to typed
 * public fields on a LinearLayout root. Inflation always goes through bind. bind looks up five
 * children by ID and either builds the binding or throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class SalesItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView attrName;

  @NonNull
  public final LinearLayout attrNameView;

  @NonNull
  public final ImageView expandArrow;

  /**
   * This class sets no adapter on it; that is left to the code holding the binding.
   */
  @NonNull
  public final RecyclerView retailerRv;

  @NonNull
  public final FTextView stock;

  private SalesItemViewBinding(@NonNull LinearLayout rootView, @NonNull FTextView attrName,
      @NonNull LinearLayout attrNameView, @NonNull ImageView expandArrow,
      @NonNull RecyclerView retailerRv, @NonNull FTextView stock) {
    this.rootView = rootView;
    this.attrName = attrName;
    this.attrNameView = attrNameView;
    this.expandArrow = expandArrow;
    this.retailerRv = retailerRv;
    this.stock = stock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached; the caller adds getRoot to a container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so the return value is the layout root rather than
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.sales_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesItemViewBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its ID for the error below.
    int id;
    // Lookups run from attrName to stock. A missing expandArrow, for example, stops the block
    // before retailerRv and stock are looked up.
    missingId: {
      id = R.id.attrName;
      FTextView attrName = ViewBindings.findChildViewById(rootView, id);
      if (attrName == null) {
        break missingId;
      }

      id = R.id.attrNameView;
      LinearLayout attrNameView = ViewBindings.findChildViewById(rootView, id);
      if (attrNameView == null) {
        break missingId;
      }

      id = R.id.expandArrow;
      ImageView expandArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandArrow == null) {
        break missingId;
      }

      id = R.id.retailerRv;
      RecyclerView retailerRv = ViewBindings.findChildViewById(rootView, id);
      if (retailerRv == null) {
        break missingId;
      }

      id = R.id.stock;
      FTextView stock = ViewBindings.findChildViewById(rootView, id);
      if (stock == null) {
        break missingId;
      }

      return new SalesItemViewBinding((LinearLayout) rootView, attrName, attrNameView, expandArrow,
          retailerRv, stock);
    }
    // Turns the numeric ID into its resource name so the message names the absent view instead of
    // a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
