/*
 * Holds typed references to thirteen views of the place_order_set_number_dialog layout, which has
 * a LinearLayout root: ImageViews add, less and close, a NumberKeyboard, two layout containers and
 * several FTextViews such as number, unit, stock, confirm and buy. inflate builds the layout and
 * hands it to bind. bind looks up each child by id in a fixed order and returns a binding only if
 * every lookup succeeds. Otherwise it throws, naming the first id not found. The fields are final
 * and set once in the private constructor, so a returned binding is never partly filled.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.NumberKeyboard;
import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class PlaceOrderSetNumberDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView add;

  public final LinearLayout addAndBuyView;

  public final FTextView buy;

  public final ImageView close;

  public final FTextView confirm;

  public final NumberKeyboard keyboard;

  public final ImageView less;

  public final FTextView number;

  public final FTextView stock;

  public final FTextView stockTitle;

  public final RelativeLayout stockView;

  public final FTextView unit;

  public final FTextView unitRadio;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private PlaceOrderSetNumberDialogBinding(LinearLayout rootView, ImageView add,
      LinearLayout addAndBuyView, FTextView buy, ImageView close, FTextView confirm,
      NumberKeyboard keyboard, ImageView less, FTextView number, FTextView stock,
      FTextView stockTitle, RelativeLayout stockView, FTextView unit, FTextView unitRadio) {
    this.rootView = rootView;
    this.add = add;
    this.addAndBuyView = addAndBuyView;
    this.buy = buy;
    this.close = close;
    this.confirm = confirm;
    this.keyboard = keyboard;
    this.less = less;
    this.number = number;
    this.stock = stock;
    this.stockTitle = stockTitle;
    this.stockView = stockView;
    this.unit = unit;
    this.unitRadio = unitRadio;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PlaceOrderSetNumberDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, so the parent supplies
   * layout params while attaching happens through addView. Because of that call, attachToParent
   * true with a null parent fails at addView.
   */
  public static PlaceOrderSetNumberDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.place_order_set_number_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if the layout lacks unit, the lookups for add through stockView succeed and id is
   * left as R.id.unit. The break then skips the constructor, and the exception names that id's
   * resource name.
   */
  public static PlaceOrderSetNumberDialogBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.addAndBuyView;
      LinearLayout addAndBuyView = ViewBindings.findChildViewById(rootView, id);
      if (addAndBuyView == null) {
        break missingId;
      }

      id = R.id.buy;
      FTextView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      FTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.keyboard;
      NumberKeyboard keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.less;
      ImageView less = ViewBindings.findChildViewById(rootView, id);
      if (less == null) {
        break missingId;
      }

      id = R.id.number;
      FTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.stock;
      FTextView stock = ViewBindings.findChildViewById(rootView, id);
      if (stock == null) {
        break missingId;
      }

      id = R.id.stockTitle;
      FTextView stockTitle = ViewBindings.findChildViewById(rootView, id);
      if (stockTitle == null) {
        break missingId;
      }

      id = R.id.stockView;
      RelativeLayout stockView = ViewBindings.findChildViewById(rootView, id);
      if (stockView == null) {
        break missingId;
      }

      id = R.id.unit;
      FTextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.unitRadio;
      FTextView unitRadio = ViewBindings.findChildViewById(rootView, id);
      if (unitRadio == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root is a different type.
      // The arguments follow the field order.
      return new PlaceOrderSetNumberDialogBinding((LinearLayout) rootView, add, addAndBuyView, buy,
          close, confirm, keyboard, less, number, stock, stockTitle, stockView, unit, unitRadio);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
