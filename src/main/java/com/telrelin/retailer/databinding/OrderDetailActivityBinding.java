/*
 * Binds the order_detail_activity layout to typed fields so callers reach its widgets without
 * their own lookups. Either inflate overload inflates the layout and passes the root to bind, or a
 * caller can call bind directly on a tree that is already inflated. bind looks up twenty-seven ids
 * in a fixed order and builds the binding only when every one is found; the first absent id ends
 * the call with an exception that names it. All fields are final, so a binding keeps the same view
 * references for its whole life.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.base.view.widget.roundImage.RoundedImageView;
import com.telrelin.retailer.R;

public final class OrderDetailActivityBinding implements ViewBinding {
  /**
   * The layout's outermost view, the same object that was passed to bind, narrowed to LinearLayout
   * by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView applyReturn;

  @NonNull
  public final FTextView balanceDue;

  /**
   * Typed as TableRow, unlike the text fields around it; a view of another class under this id
   * makes bind fail with ClassCastException.
   */
  @NonNull
  public final TableRow balanceDueView;

  @NonNull
  public final FTextView buyAgain;

  @NonNull
  public final FTextView cancelOrder;

  @NonNull
  public final FTextView confirmReceive;

  @NonNull
  public final FTextView copy;

  @NonNull
  public final FTextView createDate;

  @NonNull
  public final FTextView customerService;

  @NonNull
  public final FTextView discount;

  /**
   * Bound as found, with no adapter or layout manager set here; the caller has to supply both
   * before the list can show rows.
   */
  @NonNull
  public final RecyclerView driverRv;

  @NonNull
  public final FTextView giftOrder;

  @NonNull
  public final FTextView number;

  @NonNull
  public final FTextView orderCount;

  @NonNull
  public final FTextView orderMoney;

  @NonNull
  public final RecyclerView orderProductRv;

  @NonNull
  public final FTextView orderTotal;

  @NonNull
  public final RoundedImageView payImage;

  @NonNull
  public final FTextView payName;

  @NonNull
  public final FTextView payType;

  @NonNull
  public final LinearLayout qrPayView;

  @NonNull
  public final FTextView realPay;

  @NonNull
  public final FTextView remark;

  @NonNull
  public final LinearLayout settleInfo;

  @NonNull
  public final FTextView status;

  @NonNull
  public final FTextView symbol;

  @NonNull
  public final TableLayout tableLayout;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * the constructor stores them without checking again.
   */
  private OrderDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView applyReturn, @NonNull FTextView balanceDue,
      @NonNull TableRow balanceDueView, @NonNull FTextView buyAgain,
      @NonNull FTextView cancelOrder, @NonNull FTextView confirmReceive, @NonNull FTextView copy,
      @NonNull FTextView createDate, @NonNull FTextView customerService,
      @NonNull FTextView discount, @NonNull RecyclerView driverRv, @NonNull FTextView giftOrder,
      @NonNull FTextView number, @NonNull FTextView orderCount, @NonNull FTextView orderMoney,
      @NonNull RecyclerView orderProductRv, @NonNull FTextView orderTotal,
      @NonNull RoundedImageView payImage, @NonNull FTextView payName, @NonNull FTextView payType,
      @NonNull LinearLayout qrPayView, @NonNull FTextView realPay, @NonNull FTextView remark,
      @NonNull LinearLayout settleInfo, @NonNull FTextView status, @NonNull FTextView symbol,
      @NonNull TableLayout tableLayout) {
    this.rootView = rootView;
    this.applyReturn = applyReturn;
    this.balanceDue = balanceDue;
    this.balanceDueView = balanceDueView;
    this.buyAgain = buyAgain;
    this.cancelOrder = cancelOrder;
    this.confirmReceive = confirmReceive;
    this.copy = copy;
    this.createDate = createDate;
    this.customerService = customerService;
    this.discount = discount;
    this.driverRv = driverRv;
    this.giftOrder = giftOrder;
    this.number = number;
    this.orderCount = orderCount;
    this.orderMoney = orderMoney;
    this.orderProductRv = orderProductRv;
    this.orderTotal = orderTotal;
    this.payImage = payImage;
    this.payName = payName;
    this.payType = payType;
    this.qrPayView = qrPayView;
    this.realPay = realPay;
    this.remark = remark;
    this.settleInfo = settleInfo;
    this.status = status;
    this.symbol = symbol;
    this.tableLayout = tableLayout;
  }

  /**
   * Returns the LinearLayout root with its return type narrowed from the View that ViewBinding
   * declares, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and its layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static OrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it directly.
   */
  @NonNull
  public static OrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater: with true it would return parent instead of the
    // layout root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.order_detail_activity, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if an id is missing the exception is thrown with the
      // root already added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    // Ids are checked in the order listed, so when several are absent only the first is reported.
    // For example, if applyReturn and balanceDue are found but balanceDueView is not, id holds
    // R.id.balanceDueView at the break and the message names that entry.
    missingId: {
      id = R.id.applyReturn;
      // findChildViewById searches beneath rootView and returns its result through an unchecked
      // generic cast, so a view of the wrong class under this id fails here with
      // ClassCastException before the null check runs.
      FTextView applyReturn = ViewBindings.findChildViewById(rootView, id);
      if (applyReturn == null) {
        break missingId;
      }

      id = R.id.balanceDue;
      FTextView balanceDue = ViewBindings.findChildViewById(rootView, id);
      if (balanceDue == null) {
        break missingId;
      }

      id = R.id.balanceDueView;
      TableRow balanceDueView = ViewBindings.findChildViewById(rootView, id);
      if (balanceDueView == null) {
        break missingId;
      }

      id = R.id.buyAgain;
      FTextView buyAgain = ViewBindings.findChildViewById(rootView, id);
      if (buyAgain == null) {
        break missingId;
      }

      id = R.id.cancelOrder;
      FTextView cancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrder == null) {
        break missingId;
      }

      id = R.id.confirmReceive;
      FTextView confirmReceive = ViewBindings.findChildViewById(rootView, id);
      if (confirmReceive == null) {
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
      FTextView customerService = ViewBindings.findChildViewById(rootView, id);
      if (customerService == null) {
        break missingId;
      }

      id = R.id.discount;
      FTextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.driverRv;
      RecyclerView driverRv = ViewBindings.findChildViewById(rootView, id);
      if (driverRv == null) {
        break missingId;
      }

      id = R.id.giftOrder;
      FTextView giftOrder = ViewBindings.findChildViewById(rootView, id);
      if (giftOrder == null) {
        break missingId;
      }

      id = R.id.number;
      FTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.orderCount;
      FTextView orderCount = ViewBindings.findChildViewById(rootView, id);
      if (orderCount == null) {
        break missingId;
      }

      id = R.id.orderMoney;
      FTextView orderMoney = ViewBindings.findChildViewById(rootView, id);
      if (orderMoney == null) {
        break missingId;
      }

      id = R.id.orderProductRv;
      RecyclerView orderProductRv = ViewBindings.findChildViewById(rootView, id);
      if (orderProductRv == null) {
        break missingId;
      }

      id = R.id.orderTotal;
      FTextView orderTotal = ViewBindings.findChildViewById(rootView, id);
      if (orderTotal == null) {
        break missingId;
      }

      id = R.id.payImage;
      RoundedImageView payImage = ViewBindings.findChildViewById(rootView, id);
      if (payImage == null) {
        break missingId;
      }

      id = R.id.payName;
      FTextView payName = ViewBindings.findChildViewById(rootView, id);
      if (payName == null) {
        break missingId;
      }

      id = R.id.payType;
      FTextView payType = ViewBindings.findChildViewById(rootView, id);
      if (payType == null) {
        break missingId;
      }

      id = R.id.qrPayView;
      LinearLayout qrPayView = ViewBindings.findChildViewById(rootView, id);
      if (qrPayView == null) {
        break missingId;
      }

      id = R.id.realPay;
      FTextView realPay = ViewBindings.findChildViewById(rootView, id);
      if (realPay == null) {
        break missingId;
      }

      id = R.id.remark;
      FTextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.settleInfo;
      LinearLayout settleInfo = ViewBindings.findChildViewById(rootView, id);
      if (settleInfo == null) {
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

      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeed; the cast requires rootView itself to
      // be a LinearLayout, otherwise ClassCastException is thrown instead of the missing-id error.
      return new OrderDetailActivityBinding((LinearLayout) rootView, applyReturn, balanceDue,
          balanceDueView, buyAgain, cancelOrder, confirmReceive, copy, createDate, customerService,
          discount, driverRv, giftOrder, number, orderCount, orderMoney, orderProductRv,
          orderTotal, payImage, payName, payType, qrPayView, realPay, remark, settleInfo, status,
          symbol, tableLayout);
    }
    // Reached only through a break, so id is the first id that was not found; getResourceName
    // turns the number into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
