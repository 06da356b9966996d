/*
 * Wraps the integral_record_item_view layout. inflate builds the view tree and then always hands
 * it to bind, which looks up four FTextView children by id and stores them, with the LinearLayout
 * root, in final fields. A binding object therefore only exists once every required child has been
 * found, and a missing child makes bind throw instead of returning.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

/**
 * 积分记录
 */
public final class IntegralRecordItemViewBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so a root of any other type fails with
   * ClassCastException before a binding is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView amount;

  @NonNull
  public final FTextView date;

  @NonNull
  public final FTextView type;

  @NonNull
  public final FTextView userPoint;

  private IntegralRecordItemViewBinding(@NonNull LinearLayout rootView, @NonNull FTextView amount,
      @NonNull FTextView date, @NonNull FTextView type, @NonNull FTextView userPoint) {
    this.rootView = rootView;
    this.amount = amount;
    this.date = date;
    this.type = type;
    this.userPoint = userPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralRecordItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralRecordItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // done separately in the next step, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.integral_record_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralRecordItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id still holds the
    // view that was not found. For example, if date and type are both absent, date is reported
    // because it is looked up first.
    missingId: {
      id = R.id.amount;
      FTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.date;
      FTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.type;
      FTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.userPoint;
      FTextView userPoint = ViewBindings.findChildViewById(rootView, id);
      if (userPoint == null) {
        break missingId;
      }

      return new IntegralRecordItemViewBinding((LinearLayout) rootView, amount, date, type,
          userPoint);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
