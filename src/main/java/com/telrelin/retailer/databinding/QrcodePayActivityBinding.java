/*
 * Binds the qrcode_pay_activity layout: a ScrollView root with five FTextViews, an FEditText, a
 * RecyclerView and a qrCode ImageView. inflate builds the tree and passes the root to bind. bind
 * finds the eight children in a fixed order and constructs the binding only once all are present,
 * so no field is ever null. The first absent id aborts bind with a NullPointerException carrying
 * its resource name.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FEditText;
import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class QrcodePayActivityBinding implements ViewBinding {
  /**
   * getRoot returns this ScrollView. bind casts the passed view to ScrollView, so a root of
   * another class throws ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FTextView cashDelivery;

  @NonNull
  public final FTextView confirm;

  @NonNull
  public final FTextView decimalDigits;

  @NonNull
  public final RecyclerView imageRv;

  /**
   * The only editable field in this binding. It is an FEditText, not an FTextView, and bind looks
   * it up with that type.
   */
  @NonNull
  public final FEditText name;

  @NonNull
  public final FTextView numberDigits;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final FTextView symbol;

  private QrcodePayActivityBinding(@NonNull ScrollView rootView, @NonNull FTextView cashDelivery,
      @NonNull FTextView confirm, @NonNull FTextView decimalDigits, @NonNull RecyclerView imageRv,
      @NonNull FEditText name, @NonNull FTextView numberDigits, @NonNull ImageView qrCode,
      @NonNull FTextView symbol) {
    this.rootView = rootView;
    this.cashDelivery = cashDelivery;
    this.confirm = confirm;
    this.decimalDigits = decimalDigits;
    this.imageRv = imageRv;
    this.name = name;
    this.numberDigits = numberDigits;
    this.qrCode = qrCode;
    this.symbol = symbol;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static QrcodePayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrcodePayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the ScrollView itself. When attachToParent is
    // true, addView attaches it and parent must be non-null.
    View root = inflater.inflate(R.layout.qrcode_pay_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrcodePayActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // For example, if cashDelivery, confirm, decimalDigits and imageRv are found but name is
    // absent, id holds R.id.name at exit, and numberDigits, qrCode and symbol are never searched.
    missingId: {
      id = R.id.cashDelivery;
      FTextView cashDelivery = ViewBindings.findChildViewById(rootView, id);
      if (cashDelivery == null) {
        break missingId;
      }

      id = R.id.confirm;
      FTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.decimalDigits;
      FTextView decimalDigits = ViewBindings.findChildViewById(rootView, id);
      if (decimalDigits == null) {
        break missingId;
      }

      id = R.id.imageRv;
      RecyclerView imageRv = ViewBindings.findChildViewById(rootView, id);
      if (imageRv == null) {
        break missingId;
      }

      id = R.id.name;
      FEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.numberDigits;
      FTextView numberDigits = ViewBindings.findChildViewById(rootView, id);
      if (numberDigits == null) {
        break missingId;
      }

      id = R.id.qrCode;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.symbol;
      FTextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      // Arguments go in constructor order, which follows the lookup order above.
      return new QrcodePayActivityBinding((ScrollView) rootView, cashDelivery, confirm,
          decimalDigits, imageRv, name, numberDigits, qrCode, symbol);
    }
    // getResourceName turns the int id into package:type/entry text, which ends in id/name for the
    // case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
