/*
 * Binds the customer_item_view layout, holding eleven descendants as typed final fields next to a
 * CardView root. inflate inflates the layout without attaching it, adds it to the given parent if
 * asked, and delegates to bind; bind is the only caller of the private constructor. Lookups run in
 * a fixed order, and the first absent id aborts binding with a NullPointerException naming that
 * id, so no partly filled instance is ever returned.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class CustomerItemViewBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot; its CardView type is enforced by a cast in
   * bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FTextView area;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout callPhone;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup; the same holds
   * for placeOrderLine.
   */
  @NonNull
  public final View cropsLine;

  @NonNull
  public final FTextView cropsName;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final LinearLayout expandView;

  @NonNull
  public final FTextView name;

  @NonNull
  public final LinearLayout placeOrder;

  @NonNull
  public final View placeOrderLine;

  @NonNull
  public final LinearLayout titleView;

  /**
   * Called only from bind, after every argument has been found non-null.
   */
  private CustomerItemViewBinding(@NonNull CardView rootView, @NonNull FTextView area,
      @NonNull ImageView arrow, @NonNull LinearLayout callPhone, @NonNull View cropsLine,
      @NonNull FTextView cropsName, @NonNull LinearLayout delete, @NonNull LinearLayout expandView,
      @NonNull FTextView name, @NonNull LinearLayout placeOrder, @NonNull View placeOrderLine,
      @NonNull LinearLayout titleView) {
    this.rootView = rootView;
    this.area = area;
    this.arrow = arrow;
    this.callPhone = callPhone;
    this.cropsLine = cropsLine;
    this.cropsName = cropsName;
    this.delete = delete;
    this.expandView = expandView;
    this.name = name;
    this.placeOrder = placeOrder;
    this.placeOrderLine = placeOrderLine;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's own layout attributes produce no
    // LayoutParams until a parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams matching that
    // parent, while leaving the decision to attach to the check below.
    View root = inflater.inflate(R.layout.customer_item_view, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Every break below leaves this block with id set to the id that was just missed, skipping the
    // return.
    missingId: {
      id = R.id.area;
      // A null result means no descendant has this id; a view found with the id but of another
      // class fails the implicit cast with ClassCastException rather than reaching the break.
      FTextView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.callPhone;
      LinearLayout callPhone = ViewBindings.findChildViewById(rootView, id);
      if (callPhone == null) {
        break missingId;
      }

      id = R.id.cropsLine;
      View cropsLine = ViewBindings.findChildViewById(rootView, id);
      if (cropsLine == null) {
        break missingId;
      }

      id = R.id.cropsName;
      FTextView cropsName = ViewBindings.findChildViewById(rootView, id);
      if (cropsName == null) {
        break missingId;
      }

      id = R.id.delete;
      LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.expandView;
      LinearLayout expandView = ViewBindings.findChildViewById(rootView, id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.name;
      FTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.placeOrder;
      LinearLayout placeOrder = ViewBindings.findChildViewById(rootView, id);
      if (placeOrder == null) {
        break missingId;
      }

      id = R.id.placeOrderLine;
      View placeOrderLine = ViewBindings.findChildViewById(rootView, id);
      if (placeOrderLine == null) {
        break missingId;
      }

      id = R.id.titleView;
      LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; a root that is not a CardView throws
      // ClassCastException here even though every child was found.
      return new CustomerItemViewBinding((CardView) rootView, area, arrow, callPhone, cropsLine,
          cropsName, delete, expandView, name, placeOrder, placeOrderLine, titleView);
    }
    // Example: if delete is absent, area through cropsName were found, expandView onward were
    // never looked up, and id equals R.id.delete, whose full resource name the message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
