/*
 * Wraps the transaction_record_item_view layout so callers get its amount, balance, date and type
 * text views as typed fields instead of looking each one up by id. Both inflate overloads end in
 * bind, which resolves every child before it calls the private constructor, so a returned binding
 * never has a null field. The LinearLayout root is stored twice, as rootView and as itemView, so
 * those two references are the same object.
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

public final class TransactionRecordItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView amount;

  @NonNull
  public final FTextView balance;

  @NonNull
  public final FTextView date;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final FTextView type;

  private TransactionRecordItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView amount, @NonNull FTextView balance, @NonNull FTextView date,
      @NonNull LinearLayout itemView, @NonNull FTextView type) {
    this.rootView = rootView;
    this.amount = amount;
    this.balance = balance;
    this.date = date;
    this.itemView = itemView;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionRecordItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated standalone, so its XML layout_* attributes get no
    // container to size against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionRecordItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is false, so inflate never attaches; parent only supplies layout params.
    // When attachToParent is true, parent must be non-null, or the addView call below throws.
    View root = inflater.inflate(R.layout.transaction_record_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionRecordItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.amount;
      FTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.balance;
      FTextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.date;
      FTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // itemView is not looked up by id; it is the root cast to LinearLayout. A root of any other
      // type throws ClassCastException here, before type is looked up.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.type;
      FTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new TransactionRecordItemViewBinding((LinearLayout) rootView, amount, balance, date,
          itemView, type);
    }
    // id still holds the id whose lookup came back null. getResourceName gives it in
    // package:type/entry form, and that name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
