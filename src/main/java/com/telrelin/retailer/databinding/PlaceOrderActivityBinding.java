/*
 * Gives typed access to the thirteen child views of the place_order_activity layout, among them
 * two RecyclerViews, an FEditText named remark and a plain View named giftLine. inflate creates
 * the view tree, bind resolves every child by ID, and the private constructor stores them in final
 * fields. As a result, each field is non-null once an instance exists.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FEditText;
import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class PlaceOrderActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView address;

  @NonNull
  public final LinearLayout addressView;

  @NonNull
  public final FTextView area;

  /**
   * Typed as View, so any kind of view under this ID satisfies bind. Fields with narrower types
   * such as RecyclerView make their assignment in bind throw ClassCastException if the view found
   * has another class.
   */
  @NonNull
  public final View giftLine;

  @NonNull
  public final RecyclerView giftProductRv;

  @NonNull
  public final FTextView giftTitle;

  @NonNull
  public final FTextView name;

  @NonNull
  public final RecyclerView productRv;

  @NonNull
  public final FEditText remark;

  @NonNull
  public final FTextView settle;

  @NonNull
  public final FTextView storeName;

  @NonNull
  public final FTextView telephone;

  @NonNull
  public final FTextView totalPrice;

  /**
   * Parameter order must match the argument order at the single call in bind. Several neighbouring
   * parameters share the FTextView type, so a swap would still compile and bind the wrong views.
   */
  private PlaceOrderActivityBinding(@NonNull LinearLayout rootView, @NonNull FTextView address,
      @NonNull LinearLayout addressView, @NonNull FTextView area, @NonNull View giftLine,
      @NonNull RecyclerView giftProductRv, @NonNull FTextView giftTitle, @NonNull FTextView name,
      @NonNull RecyclerView productRv, @NonNull FEditText remark, @NonNull FTextView settle,
      @NonNull FTextView storeName, @NonNull FTextView telephone, @NonNull FTextView totalPrice) {
    this.rootView = rootView;
    this.address = address;
    this.addressView = addressView;
    this.area = area;
    this.giftLine = giftLine;
    this.giftProductRv = giftProductRv;
    this.giftTitle = giftTitle;
    this.name = name;
    this.productRv = productRv;
    this.remark = remark;
    this.settle = settle;
    this.storeName = storeName;
    this.telephone = telephone;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceOrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the returned root has no parent and the caller adds it where needed.
   * With true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static PlaceOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.place_order_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs thirteen lookups in field order, and the first null leaves the labeled block with id
   * still set to that view's ID. For example, if the layout lacked remark, the lookups for address
   * through productRv would succeed. The break would then skip settle, storeName, telephone and
   * totalPrice, and the thrown message would name remark.
   */
  @NonNull
  public static PlaceOrderActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.address;
      FTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressView;
      LinearLayout addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.area;
      FTextView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.giftLine;
      View giftLine = ViewBindings.findChildViewById(rootView, id);
      if (giftLine == null) {
        break missingId;
      }

      id = R.id.giftProductRv;
      RecyclerView giftProductRv = ViewBindings.findChildViewById(rootView, id);
      if (giftProductRv == null) {
        break missingId;
      }

      id = R.id.giftTitle;
      FTextView giftTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      id = R.id.name;
      FTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.productRv;
      RecyclerView productRv = ViewBindings.findChildViewById(rootView, id);
      if (productRv == null) {
        break missingId;
      }

      id = R.id.remark;
      FEditText remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.settle;
      FTextView settle = ViewBindings.findChildViewById(rootView, id);
      if (settle == null) {
        break missingId;
      }

      id = R.id.storeName;
      FTextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.telephone;
      FTextView telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      FTextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      return new PlaceOrderActivityBinding((LinearLayout) rootView, address, addressView, area,
          giftLine, giftProductRv, giftTitle, name, productRv, remark, settle, storeName, telephone,
          totalPrice);
    }
    // getResourceName turns the integer ID back into a readable package:id/name string, so the
    // exception points at the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
