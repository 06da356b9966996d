/*
 * Holds typed references to the eight child views of the product_choose_attr_six_th_dialog layout
 * under its LinearLayout root. Instances come only from bind, reached directly or through either
 * inflate overload, and bind checks every child for null before calling the private constructor.
 * Fields are final and set once, so the object is a fixed view of the hierarchy it was bound to.
 */
package com.telrelin.base.databinding;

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

import com.telrelin.base.R;
import com.telrelin.base.view.widget.fview.FTextView;

public final class ProductChooseAttrSixThDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView addToCart;

  @NonNull
  public final RecyclerView attrList;

  @NonNull
  public final RecyclerView batchList;

  @NonNull
  public final FTextView batchText;

  @NonNull
  public final FTextView buy;

  @NonNull
  public final FTextView buyDirectlyInGroupBuy;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FTextView groupBuy;

  /**
   * Takes the bound views in the same order bind finds them, and checks none of the arguments.
   */
  private ProductChooseAttrSixThDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView addToCart, @NonNull RecyclerView attrList, @NonNull RecyclerView batchList,
      @NonNull FTextView batchText, @NonNull FTextView buy,
      @NonNull FTextView buyDirectlyInGroupBuy, @NonNull ImageView close,
      @NonNull FTextView groupBuy) {
    this.rootView = rootView;
    this.addToCart = addToCart;
    this.attrList = attrList;
    this.batchList = batchList;
    this.batchText = batchText;
    this.buy = buy;
    this.buyDirectlyInGroupBuy = buyDirectlyInGroupBuy;
    this.close = close;
    this.groupBuy = groupBuy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductChooseAttrSixThDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductChooseAttrSixThDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it always returns the layout root. Attaching happens through
    // addView only when asked, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.product_choose_attr_six_th_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductChooseAttrSixThDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so leaving the block early keeps the id of the first view
    // not found, and later lookups are skipped.
    missingId: {
      id = R.id.add_to_cart;
      FTextView addToCart = ViewBindings.findChildViewById(rootView, id);
      if (addToCart == null) {
        break missingId;
      }

      id = R.id.attr_list;
      // The lookup result is cast to RecyclerView on assignment, so a different widget under
      // attr_list throws ClassCastException here.
      RecyclerView attrList = ViewBindings.findChildViewById(rootView, id);
      if (attrList == null) {
        break missingId;
      }

      id = R.id.batch_list;
      RecyclerView batchList = ViewBindings.findChildViewById(rootView, id);
      if (batchList == null) {
        break missingId;
      }

      id = R.id.batch_text;
      FTextView batchText = ViewBindings.findChildViewById(rootView, id);
      if (batchText == null) {
        break missingId;
      }

      id = R.id.buy;
      FTextView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.buy_directly_in_group_buy;
      FTextView buyDirectlyInGroupBuy = ViewBindings.findChildViewById(rootView, id);
      if (buyDirectlyInGroupBuy == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.group_buy;
      FTextView groupBuy = ViewBindings.findChildViewById(rootView, id);
      if (groupBuy == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of any other class throws ClassCastException.
      return new ProductChooseAttrSixThDialogBinding((LinearLayout) rootView, addToCart, attrList,
          batchList, batchText, buy, buyDirectlyInGroupBuy, close, groupBuy);
    }
    // Example: if every view through buy_directly_in_group_buy is found but close is absent, id
    // holds R.id.close. The message then reads the prefix plus a name of the form
    // package:id/close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
