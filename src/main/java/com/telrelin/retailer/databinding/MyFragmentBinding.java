/*
 * Wraps the view tree of the my_fragment layout and exposes twenty-three of its child views as
 * typed, non-null fields. Callers either inflate the layout through one of the inflate overloads
 * or pass an already inflated root to bind. Both paths end in bind, which looks up each view by
 * its resource ID and only then calls the private constructor. The root must be a RelativeLayout
 * and every listed ID must be found, or bind throws before any binding object exists. The fields
 * are final, so a binding always points into the one tree it was built from.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FSwipeRefreshLayout;
import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.base.view.widget.roundImage.RoundedImageView;
import com.telrelin.retailer.R;

/**
 * The constructor is private, so bind is the only way to obtain an instance, and holding an
 * instance keeps references to every bound view.
 */
public final class MyFragmentBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so that getRoot can return the narrow type without a cast at the call
   * site.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final FTextView balance;

  /**
   * This is one of four RecyclerView fields. The binding only stores them and sets no adapter or
   * layout manager on any of them.
   */
  @NonNull
  public final RecyclerView functionRv;

  @NonNull
  public final FTextView integral;

  @NonNull
  public final LinearLayout integralView;

  /**
   * Typed only as View, like outStatusBar and statusBar, so callers get just the View API unless
   * they cast.
   */
  @NonNull
  public final View messageCount;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final RelativeLayout messageView;

  @NonNull
  public final View outStatusBar;

  @NonNull
  public final RecyclerView purchaseFunctionRv;

  @NonNull
  public final FSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView saleFunctionRv;

  @NonNull
  public final FTextView saleRebate;

  @NonNull
  public final LinearLayout saleRebateView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout settingView;

  @NonNull
  public final FTextView shopName;

  @NonNull
  public final View statusBar;

  @NonNull
  public final RecyclerView storeFunctionRv;

  @NonNull
  public final FTextView telephone;

  @NonNull
  public final LinearLayout transaction;

  @NonNull
  public final FTextView yearSale;

  @NonNull
  public final LinearLayout yearSaleView;

  private MyFragmentBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull FTextView balance, @NonNull RecyclerView functionRv, @NonNull FTextView integral,
      @NonNull LinearLayout integralView, @NonNull View messageCount,
      @NonNull ImageView messageIcon, @NonNull RelativeLayout messageView,
      @NonNull View outStatusBar, @NonNull RecyclerView purchaseFunctionRv,
      @NonNull FSwipeRefreshLayout refreshLayout, @NonNull RecyclerView saleFunctionRv,
      @NonNull FTextView saleRebate, @NonNull LinearLayout saleRebateView,
      @NonNull NestedScrollView scrollView, @NonNull RelativeLayout settingView,
      @NonNull FTextView shopName, @NonNull View statusBar, @NonNull RecyclerView storeFunctionRv,
      @NonNull FTextView telephone, @NonNull LinearLayout transaction, @NonNull FTextView yearSale,
      @NonNull LinearLayout yearSaleView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.balance = balance;
    this.functionRv = functionRv;
    this.integral = integral;
    this.integralView = integralView;
    this.messageCount = messageCount;
    this.messageIcon = messageIcon;
    this.messageView = messageView;
    this.outStatusBar = outStatusBar;
    this.purchaseFunctionRv = purchaseFunctionRv;
    this.refreshLayout = refreshLayout;
    this.saleFunctionRv = saleFunctionRv;
    this.saleRebate = saleRebate;
    this.saleRebateView = saleRebateView;
    this.scrollView = scrollView;
    this.settingView = settingView;
    this.shopName = shopName;
    this.statusBar = statusBar;
    this.storeFunctionRv = storeFunctionRv;
    this.telephone = telephone;
    this.transaction = transaction;
    this.yearSale = yearSale;
    this.yearSaleView = yearSaleView;
  }

  /**
   * Returns the exact view that was passed to bind, not a copy, so adding it to a container moves
   * the same tree that the fields point into.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and attachToParent false. The root
   * therefore gets no layout parameters from a parent and is left unattached.
   */
  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters from that
    // parent. It still returns the layout's own root rather than the parent, and the attach step
    // is done by hand below.
    View root = inflater.inflate(R.layout.my_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so the lookups see the same tree whether or not it was added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static MyFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw below. Because id is assigned before each lookup, after a break it holds the ID that
    // was absent. Lookups run in a fixed order, so when several views are missing only the first
    // is reported: if both balance and telephone are absent, the error names balance.
    missingId: {
      id = R.id.avatar;
      // The generic result is cast to the declared type at this assignment. A view with the right
      // ID but a different class therefore throws ClassCastException here instead of leading to
      // the missing-ID error.
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.balance;
      FTextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.functionRv;
      RecyclerView functionRv = ViewBindings.findChildViewById(rootView, id);
      if (functionRv == null) {
        break missingId;
      }

      id = R.id.integral;
      FTextView integral = ViewBindings.findChildViewById(rootView, id);
      if (integral == null) {
        break missingId;
      }

      id = R.id.integralView;
      LinearLayout integralView = ViewBindings.findChildViewById(rootView, id);
      if (integralView == null) {
        break missingId;
      }

      id = R.id.messageCount;
      View messageCount = ViewBindings.findChildViewById(rootView, id);
      if (messageCount == null) {
        break missingId;
      }

      id = R.id.messageIcon;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.messageView;
      RelativeLayout messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.outStatusBar;
      View outStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (outStatusBar == null) {
        break missingId;
      }

      id = R.id.purchaseFunctionRv;
      RecyclerView purchaseFunctionRv = ViewBindings.findChildViewById(rootView, id);
      if (purchaseFunctionRv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      FSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.saleFunctionRv;
      RecyclerView saleFunctionRv = ViewBindings.findChildViewById(rootView, id);
      if (saleFunctionRv == null) {
        break missingId;
      }

      id = R.id.saleRebate;
      FTextView saleRebate = ViewBindings.findChildViewById(rootView, id);
      if (saleRebate == null) {
        break missingId;
      }

      id = R.id.saleRebateView;
      LinearLayout saleRebateView = ViewBindings.findChildViewById(rootView, id);
      if (saleRebateView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.settingView;
      RelativeLayout settingView = ViewBindings.findChildViewById(rootView, id);
      if (settingView == null) {
        break missingId;
      }

      id = R.id.shopName;
      FTextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.storeFunctionRv;
      RecyclerView storeFunctionRv = ViewBindings.findChildViewById(rootView, id);
      if (storeFunctionRv == null) {
        break missingId;
      }

      id = R.id.telephone;
      FTextView telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.transaction;
      LinearLayout transaction = ViewBindings.findChildViewById(rootView, id);
      if (transaction == null) {
        break missingId;
      }

      id = R.id.yearSale;
      FTextView yearSale = ViewBindings.findChildViewById(rootView, id);
      if (yearSale == null) {
        break missingId;
      }

      id = R.id.yearSaleView;
      LinearLayout yearSaleView = ViewBindings.findChildViewById(rootView, id);
      if (yearSaleView == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. The cast throws ClassCastException
      // if the layout's root is not a RelativeLayout.
      return new MyFragmentBinding((RelativeLayout) rootView, avatar, balance, functionRv,
          integral, integralView, messageCount, messageIcon, messageView, outStatusBar,
          purchaseFunctionRv, refreshLayout, saleFunctionRv, saleRebate, saleRebateView, scrollView,
          settingView, shopName, statusBar, storeFunctionRv, telephone, transaction, yearSale,
          yearSaleView);
    }
    // Turns the numeric ID back into its full resource name of the form package:type/entry, which
    // keeps the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException. For example, a missing telephone view gives
    // a message ending in id/telephone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
