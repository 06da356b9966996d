/*
 * Binds the had_receive_order_detail_activity layout, holding eleven descendants, ten FTextView
 * and one RecyclerView, as typed final fields under a NestedScrollView root. inflate creates the
 * tree unattached, optionally adds it to a parent, and passes it to bind, the only caller of the
 * private constructor. bind resolves each id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find, so a returned binding never has an unset field.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

/**
 * Instances keep no state other than these references, each assigned once in the constructor.
 */
public final class HadReceiveOrderDetailActivityBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot as NestedScrollView, a type bind enforces by casting.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FTextView copy;

  @NonNull
  public final FTextView createDate;

  @NonNull
  public final FTextView inStorageDate;

  @NonNull
  public final FTextView number;

  @NonNull
  public final FTextView operator;

  @NonNull
  public final FTextView orderNo;

  @NonNull
  public final RecyclerView productRv;

  @NonNull
  public final FTextView symbol;

  @NonNull
  public final FTextView total;

  @NonNull
  public final FTextView transactUnit;

  @NonNull
  public final FTextView type;

  /**
   * Reached only from bind, with every view already checked non-null.
   */
  private HadReceiveOrderDetailActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull FTextView copy, @NonNull FTextView createDate, @NonNull FTextView inStorageDate,
      @NonNull FTextView number, @NonNull FTextView operator, @NonNull FTextView orderNo,
      @NonNull RecyclerView productRv, @NonNull FTextView symbol, @NonNull FTextView total,
      @NonNull FTextView transactUnit, @NonNull FTextView type) {
    this.rootView = rootView;
    this.copy = copy;
    this.createDate = createDate;
    this.inStorageDate = inStorageDate;
    this.number = number;
    this.operator = operator;
    this.orderNo = orderNo;
    this.productRv = productRv;
    this.symbol = symbol;
    this.total = total;
    this.transactUnit = transactUnit;
    this.type = type;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HadReceiveOrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the result is unattached and its root layout attributes produce no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HadReceiveOrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the LayoutParams here; attaching happens in the explicit branch below.
    View root = inflater.inflate(R.layout.had_receive_order_detail_activity, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HadReceiveOrderDetailActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break from any lookup leaves this block before the return, carrying in id the view that
    // was missing.
    missingId: {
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

      id = R.id.inStorageDate;
      FTextView inStorageDate = ViewBindings.findChildViewById(rootView, id);
      if (inStorageDate == null) {
        break missingId;
      }

      id = R.id.number;
      FTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.operator;
      FTextView operator = ViewBindings.findChildViewById(rootView, id);
      if (operator == null) {
        break missingId;
      }

      id = R.id.orderNo;
      FTextView orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.productRv;
      // Only this lookup expects a RecyclerView; a view with this id of another class throws
      // ClassCastException rather than returning null.
      RecyclerView productRv = ViewBindings.findChildViewById(rootView, id);
      if (productRv == null) {
        break missingId;
      }

      id = R.id.symbol;
      FTextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.total;
      FTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.transactUnit;
      FTextView transactUnit = ViewBindings.findChildViewById(rootView, id);
      if (transactUnit == null) {
        break missingId;
      }

      id = R.id.type;
      FTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached once all eleven lookups succeed; a root that is not a NestedScrollView throws
      // ClassCastException here.
      return new HadReceiveOrderDetailActivityBinding((NestedScrollView) rootView, copy, createDate,
          inStorageDate, number, operator, orderNo, productRv, symbol, total, transactUnit, type);
    }
    // Example: if only total is absent, copy through symbol are found, id is R.id.total,
    // transactUnit and type are never looked up, and the message carries total's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
