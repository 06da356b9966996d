/*
 * Exposes fourteen child views of the place_order_fragment layout as final typed fields, including
 * two FEditText inputs (customerName and keyword), a RecyclerView and a FrameLayout named
 * toolbarParent. A caller gets an instance from inflate, which creates the layout and hands the
 * root to bind, or from bind on an existing root. bind resolves every child by ID before calling
 * the private constructor. Because bind throws on the first missing view, code holding a binding
 * can use every field without null checks.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FEditText;
import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class PlaceOrderFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView attrName;

  /**
   * bottomLine and productPopupAtView are typed as plain View, so bind accepts any view class
   * under their IDs. The narrower fields instead throw ClassCastException on a mismatched class.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final FEditText customerName;

  @NonNull
  public final ImageView customerNameClear;

  @NonNull
  public final LinearLayout customerNameView;

  @NonNull
  public final FEditText keyword;

  @NonNull
  public final FTextView number;

  @NonNull
  public final ImageView productNameClear;

  @NonNull
  public final View productPopupAtView;

  @NonNull
  public final RecyclerView productRv;

  @NonNull
  public final FTextView settle;

  @NonNull
  public final FrameLayout toolbarParent;

  @NonNull
  public final FTextView totalPrice;

  @NonNull
  public final LinearLayout totalView;

  /**
   * Fifteen parameters, most sharing a few types. The order must stay in step with the call at the
   * end of bind, since a swapped pair of FTextView or ImageView arguments would compile and bind
   * the wrong views.
   */
  private PlaceOrderFragmentBinding(@NonNull LinearLayout rootView, @NonNull FTextView attrName,
      @NonNull View bottomLine, @NonNull FEditText customerName,
      @NonNull ImageView customerNameClear, @NonNull LinearLayout customerNameView,
      @NonNull FEditText keyword, @NonNull FTextView number, @NonNull ImageView productNameClear,
      @NonNull View productPopupAtView, @NonNull RecyclerView productRv, @NonNull FTextView settle,
      @NonNull FrameLayout toolbarParent, @NonNull FTextView totalPrice,
      @NonNull LinearLayout totalView) {
    this.rootView = rootView;
    this.attrName = attrName;
    this.bottomLine = bottomLine;
    this.customerName = customerName;
    this.customerNameClear = customerNameClear;
    this.customerNameView = customerNameView;
    this.keyword = keyword;
    this.number = number;
    this.productNameClear = productNameClear;
    this.productPopupAtView = productPopupAtView;
    this.productRv = productRv;
    this.settle = settle;
    this.toolbarParent = toolbarParent;
    this.totalPrice = totalPrice;
    this.totalView = totalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater generates no layout parameters for the root, so a container it is
   * later added to supplies its own defaults.
   */
  @NonNull
  public static PlaceOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater even when attachToParent is false, so the root's layout
   * attributes are resolved against it. The addView step then runs only on request and needs a
   * non-null parent.
   */
  @NonNull
  public static PlaceOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.place_order_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks IDs in field order, attrName first and totalView last. If, say, customerNameClear is
   * missing, attrName, bottomLine and customerName are found, and the block is left with id equal
   * to R.id.customerNameClear. The exception message carries that ID's resource name, and the ten
   * later lookups are skipped.
   */
  @NonNull
  public static PlaceOrderFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.attrName;
      FTextView attrName = ViewBindings.findChildViewById(rootView, id);
      if (attrName == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.customerName;
      FEditText customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.customerNameClear;
      ImageView customerNameClear = ViewBindings.findChildViewById(rootView, id);
      if (customerNameClear == null) {
        break missingId;
      }

      id = R.id.customerNameView;
      LinearLayout customerNameView = ViewBindings.findChildViewById(rootView, id);
      if (customerNameView == null) {
        break missingId;
      }

      id = R.id.keyword;
      FEditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.number;
      FTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.productNameClear;
      ImageView productNameClear = ViewBindings.findChildViewById(rootView, id);
      if (productNameClear == null) {
        break missingId;
      }

      id = R.id.productPopupAtView;
      View productPopupAtView = ViewBindings.findChildViewById(rootView, id);
      if (productPopupAtView == null) {
        break missingId;
      }

      id = R.id.productRv;
      RecyclerView productRv = ViewBindings.findChildViewById(rootView, id);
      if (productRv == null) {
        break missingId;
      }

      id = R.id.settle;
      FTextView settle = ViewBindings.findChildViewById(rootView, id);
      if (settle == null) {
        break missingId;
      }

      id = R.id.toolbarParent;
      FrameLayout toolbarParent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarParent == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      FTextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.totalView;
      LinearLayout totalView = ViewBindings.findChildViewById(rootView, id);
      if (totalView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new PlaceOrderFragmentBinding((LinearLayout) rootView, attrName, bottomLine,
          customerName, customerNameClear, customerNameView, keyword, number, productNameClear,
          productPopupAtView, productRv, settle, toolbarParent, totalPrice, totalView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
