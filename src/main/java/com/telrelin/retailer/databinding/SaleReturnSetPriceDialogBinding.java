/*
 * Binds the sale_return_set_price_dialog layout: an ImageView, a NumberKeyboard and five
 * FTextViews under a LinearLayout root are held in public final fields. inflate builds the tree
 * and passes its root to bind. bind looks up the seven ids in field order and creates the binding
 * only when all are present. The first absent id makes it throw NullPointerException with that
 * id's resource name.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.NumberKeyboard;
import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class SaleReturnSetPriceDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FTextView confirm;

  /**
   * The one field of the NumberKeyboard type; bind casts whatever view carries this id to it.
   */
  @NonNull
  public final NumberKeyboard keyboard;

  @NonNull
  public final FTextView price;

  @NonNull
  public final FTextView saleOrder;

  @NonNull
  public final FTextView title;

  @NonNull
  public final FTextView unit;

  private SaleReturnSetPriceDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull FTextView confirm, @NonNull NumberKeyboard keyboard, @NonNull FTextView price,
      @NonNull FTextView saleOrder, @NonNull FTextView title, @NonNull FTextView unit) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
    this.keyboard = keyboard;
    this.price = price;
    this.saleOrder = saleOrder;
    this.title = title;
    this.unit = unit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleReturnSetPriceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds the returned root to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleReturnSetPriceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching out of the inflater; parent only contributes layout params,
    // and addView below attaches when requested.
    View root = inflater.inflate(R.layout.sale_return_set_price_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleReturnSetPriceDialogBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close;
      // Each lookup searches beneath rootView; a view of another class under this id fails on
      // assignment with ClassCastException instead of taking the missing-view path.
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

      id = R.id.price;
      FTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.saleOrder;
      FTextView saleOrder = ViewBindings.findChildViewById(rootView, id);
      if (saleOrder == null) {
        break missingId;
      }

      id = R.id.title;
      FTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unit;
      FTextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // Reached with all seven views found; the root passed in must be a LinearLayout for this
      // cast.
      return new SaleReturnSetPriceDialogBinding((LinearLayout) rootView, close, confirm, keyboard,
          price, saleOrder, title, unit);
    }
    // If keyboard is the first id not found, id is R.id.keyboard and the message ends with
    // id/keyboard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
