/*
 * Binds the wait_receive_order_product_item_view layout, a LinearLayout root with three required
 * FTextView children. inflate creates the tree and passes it to bind; bind looks up number, price
 * and productName by id in that order and returns a binding with all three set, or throws with the
 * resource name of the first one not found.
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

public final class WaitReceiveOrderProductItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView number;

  @NonNull
  public final FTextView price;

  @NonNull
  public final FTextView productName;

  private WaitReceiveOrderProductItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView number, @NonNull FTextView price, @NonNull FTextView productName) {
    this.rootView = rootView;
    this.number = number;
    this.price = price;
    this.productName = productName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitReceiveOrderProductItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitReceiveOrderProductItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only supplies layout params, so
    // attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.wait_receive_order_product_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitReceiveOrderProductItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id is set to that view's id, so a break leaves it naming the missing
    // view; with number found but price absent, the message names price and productName is not
    // searched.
    missingId: {
      id = R.id.number;
      FTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.price;
      FTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.productName;
      FTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // All three children were found; the root must be a LinearLayout, otherwise this cast throws
      // ClassCastException.
      return new WaitReceiveOrderProductItemViewBinding((LinearLayout) rootView, number, price,
          productName);
    }
    // Reached only after a break; the numeric id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
