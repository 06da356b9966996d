/*
 * Builds the shopping-cart fragment's view tree from R.layout.shop_car_fragment and keeps typed
 * references to a LinearLayout root and fourteen views beneath it, two of which are RecyclerView
 * instances. Both inflate overloads inflate the layout and pass it to bind. bind resolves each id
 * in a fixed order and hands the full set to the private constructor. The first id that cannot be
 * found stops the lookups and raises an exception, so a returned binding never holds a null view.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FSwipeRefreshLayout;
import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class ShopCarFragmentBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout because bind casts the supplied view to
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkAll;

  @NonNull
  public final FTextView checkText;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final FTextView clearInvalid;

  @NonNull
  public final RelativeLayout clearView;

  @NonNull
  public final FTextView emptyButton;

  @NonNull
  public final LinearLayout emptyView;

  /**
   * Declared as a plain View, so the layout element behind this id may be of any view class.
   */
  @NonNull
  public final View line;

  @NonNull
  public final FSwipeRefreshLayout refreshLayout;

  @NonNull
  public final FTextView settle;

  /**
   * This field and shopCarValidProductRv are bound from two separate ids, so the layout must
   * contain both lists for bind to succeed.
   */
  @NonNull
  public final RecyclerView shopCarInvalidProductRv;

  @NonNull
  public final RecyclerView shopCarValidProductRv;

  @NonNull
  public final FrameLayout toolbarParent;

  @NonNull
  public final FTextView totalPrice;

  /**
   * Only reachable from bind, after every argument has been checked for null.
   */
  private ShopCarFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout checkAll,
      @NonNull FTextView checkText, @NonNull ImageView checkbox, @NonNull FTextView clearInvalid,
      @NonNull RelativeLayout clearView, @NonNull FTextView emptyButton,
      @NonNull LinearLayout emptyView, @NonNull View line,
      @NonNull FSwipeRefreshLayout refreshLayout, @NonNull FTextView settle,
      @NonNull RecyclerView shopCarInvalidProductRv, @NonNull RecyclerView shopCarValidProductRv,
      @NonNull FrameLayout toolbarParent, @NonNull FTextView totalPrice) {
    this.rootView = rootView;
    this.checkAll = checkAll;
    this.checkText = checkText;
    this.checkbox = checkbox;
    this.clearInvalid = clearInvalid;
    this.clearView = clearView;
    this.emptyButton = emptyButton;
    this.emptyView = emptyView;
    this.line = line;
    this.refreshLayout = refreshLayout;
    this.settle = settle;
    this.shopCarInvalidProductRv = shopCarInvalidProductRv;
    this.shopCarValidProductRv = shopCarValidProductRv;
    this.toolbarParent = toolbarParent;
    this.totalPrice = totalPrice;
  }

  /**
   * Gives back the view passed to bind, never the parent supplied to inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no parent-derived layout params
   * and the caller is left to attach it.
   */
  @NonNull
  public static ShopCarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopCarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while using false here lets the inflater derive layout params from the
    // parent's class, while the call still returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.shop_car_fragment, parent, false);
    // Choosing attachment requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopCarFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in field order; with checkAll and totalPrice both absent, the loop stops
      // at checkAll, and that is the only id reported.
      id = R.id.checkAll;
      LinearLayout checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.checkText;
      FTextView checkText = ViewBindings.findChildViewById(rootView, id);
      if (checkText == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.clearInvalid;
      FTextView clearInvalid = ViewBindings.findChildViewById(rootView, id);
      if (clearInvalid == null) {
        break missingId;
      }

      id = R.id.clearView;
      RelativeLayout clearView = ViewBindings.findChildViewById(rootView, id);
      if (clearView == null) {
        break missingId;
      }

      id = R.id.emptyButton;
      FTextView emptyButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyButton == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The result is cast to the type of the local variable, so a view with this id of another
      // class fails with ClassCastException instead of a null.
      FSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.settle;
      FTextView settle = ViewBindings.findChildViewById(rootView, id);
      if (settle == null) {
        break missingId;
      }

      id = R.id.shopCarInvalidProductRv;
      RecyclerView shopCarInvalidProductRv = ViewBindings.findChildViewById(rootView, id);
      if (shopCarInvalidProductRv == null) {
        break missingId;
      }

      id = R.id.shopCarValidProductRv;
      RecyclerView shopCarValidProductRv = ViewBindings.findChildViewById(rootView, id);
      if (shopCarValidProductRv == null) {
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

      // The cast requires the layout root to be a LinearLayout and runs only after every child
      // lookup has succeeded.
      return new ShopCarFragmentBinding((LinearLayout) rootView, checkAll, checkText, checkbox,
          clearInvalid, clearView, emptyButton, emptyView, line, refreshLayout, settle,
          shopCarInvalidProductRv, shopCarValidProductRv, toolbarParent, totalPrice);
    }
    // getResourceName throws Resources.NotFoundException if the id has no name in the current
    // resources, which would replace the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException with a message such as "Missing required
    // view with ID: com.telrelin.retailer:id/checkAll".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
