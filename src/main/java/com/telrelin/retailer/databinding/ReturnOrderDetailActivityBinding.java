/*
 * Binds the return_order_detail_activity layout to typed view references. Both inflate overloads
 * build the view tree from that layout and pass its root to bind. bind looks up sixteen views by
 * id, in alphabetical order of id name, and hands them with the root to the private constructor.
 * Every field is final and set only there, so a binding exists only after every required view was
 * found. A failed lookup ends bind with an exception rather than returning a binding that holds
 * null.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class ReturnOrderDetailActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot. bind casts it to LinearLayout, so a
   * layout whose top element has another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView amount;

  @NonNull
  public final FTextView applyDesc;

  @NonNull
  public final FTextView copy;

  @NonNull
  public final FTextView createDate;

  @NonNull
  public final LinearLayout customerService;

  @NonNull
  public final FTextView date;

  @NonNull
  public final FTextView desc;

  @NonNull
  public final FTextView number;

  @NonNull
  public final RecyclerView orderProductRv;

  @NonNull
  public final FTextView returnAmount;

  @NonNull
  public final FTextView returnReason;

  @NonNull
  public final LinearLayout returnWay;

  @NonNull
  public final FrameLayout returnWayLine;

  @NonNull
  public final FTextView status;

  @NonNull
  public final FTextView symbol;

  @NonNull
  public final RecyclerView voucherImageRv;

  private ReturnOrderDetailActivityBinding(@NonNull LinearLayout rootView, @NonNull FTextView amount,
      @NonNull FTextView applyDesc, @NonNull FTextView copy, @NonNull FTextView createDate,
      @NonNull LinearLayout customerService, @NonNull FTextView date, @NonNull FTextView desc,
      @NonNull FTextView number, @NonNull RecyclerView orderProductRv,
      @NonNull FTextView returnAmount, @NonNull FTextView returnReason,
      @NonNull LinearLayout returnWay, @NonNull FrameLayout returnWayLine,
      @NonNull FTextView status, @NonNull FTextView symbol, @NonNull RecyclerView voucherImageRv) {
    this.rootView = rootView;
    this.amount = amount;
    this.applyDesc = applyDesc;
    this.copy = copy;
    this.createDate = createDate;
    this.customerService = customerService;
    this.date = date;
    this.desc = desc;
    this.number = number;
    this.orderProductRv = orderProductRv;
    this.returnAmount = returnAmount;
    this.returnReason = returnReason;
    this.returnWay = returnWay;
    this.returnWayLine = returnWayLine;
    this.status = status;
    this.symbol = symbol;
    this.voucherImageRv = voucherImageRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnOrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout root gets no layout params from a container
    // until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnOrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still lets LayoutInflater build layout
    // params for the root, and the attaching is done separately below.
    View root = inflater.inflate(R.layout.return_order_detail_activity, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly. The
      // root is added before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnOrderDetailActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      // Each step stores its id before the lookup, so after a break id names exactly the view that
      // was not found. If copy and date are both absent, the block stops at copy and only copy is
      // reported.
      id = R.id.amount;
      FTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.applyDesc;
      FTextView applyDesc = ViewBindings.findChildViewById(rootView, id);
      if (applyDesc == null) {
        break missingId;
      }

      id = R.id.copy;
      FTextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.createDate;
      FTextView createDate = ViewBindings.findChildViewById(rootView, id);
      if (createDate == null) {
        break missingId;
      }

      id = R.id.customerService;
      LinearLayout customerService = ViewBindings.findChildViewById(rootView, id);
      if (customerService == null) {
        break missingId;
      }

      id = R.id.date;
      FTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.desc;
      FTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.number;
      FTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.orderProductRv;
      RecyclerView orderProductRv = ViewBindings.findChildViewById(rootView, id);
      if (orderProductRv == null) {
        break missingId;
      }

      id = R.id.returnAmount;
      FTextView returnAmount = ViewBindings.findChildViewById(rootView, id);
      if (returnAmount == null) {
        break missingId;
      }

      id = R.id.returnReason;
      FTextView returnReason = ViewBindings.findChildViewById(rootView, id);
      if (returnReason == null) {
        break missingId;
      }

      id = R.id.returnWay;
      LinearLayout returnWay = ViewBindings.findChildViewById(rootView, id);
      if (returnWay == null) {
        break missingId;
      }

      id = R.id.returnWayLine;
      FrameLayout returnWayLine = ViewBindings.findChildViewById(rootView, id);
      if (returnWayLine == null) {
        break missingId;
      }

      id = R.id.status;
      FTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.symbol;
      FTextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.voucherImageRv;
      RecyclerView voucherImageRv = ViewBindings.findChildViewById(rootView, id);
      if (voucherImageRv == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded.
      return new ReturnOrderDetailActivityBinding((LinearLayout) rootView, amount, applyDesc, copy,
          createDate, customerService, date, desc, number, orderProductRv, returnAmount,
          returnReason, returnWay, returnWayLine, status, symbol, voucherImageRv);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, for
    // example one ending in id/returnWay when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException, and no partial binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
