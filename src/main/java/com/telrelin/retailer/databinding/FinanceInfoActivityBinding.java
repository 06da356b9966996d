/*
 * Binds the finance_info_activity layout, keeping ten descendants as typed final fields under a
 * RelativeLayout root. Both inflate overloads inflate without attaching, add the tree to a parent
 * when requested, and then call bind, which alone constructs instances. bind tries the ids one by
 * one in a fixed order; the first one that yields no view ends the attempt with a
 * NullPointerException carrying that id's resource name, so every returned binding has all fields
 * filled.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

/**
 * Instances keep no state other than these references, each assigned once in the constructor.
 */
public final class FinanceInfoActivityBinding implements ViewBinding {
  /**
   * Private root typed RelativeLayout; bind enforces the type with a cast and getRoot returns it
   * unwidened.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FTextView account;

  @NonNull
  public final LinearLayout accountView;

  @NonNull
  public final FTextView bankName;

  @NonNull
  public final LinearLayout bankNameView;

  @NonNull
  public final FTextView cardNo;

  @NonNull
  public final LinearLayout cardNoView;

  @NonNull
  public final FTextView companyName;

  @NonNull
  public final LinearLayout companyNameView;

  @NonNull
  public final FrameLayout toolbarParent;

  @NonNull
  public final LinearLayout topView;

  /**
   * Only bind calls this, and only with views it has already found non-null.
   */
  private FinanceInfoActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FTextView account, @NonNull LinearLayout accountView, @NonNull FTextView bankName,
      @NonNull LinearLayout bankNameView, @NonNull FTextView cardNo,
      @NonNull LinearLayout cardNoView, @NonNull FTextView companyName,
      @NonNull LinearLayout companyNameView, @NonNull FrameLayout toolbarParent,
      @NonNull LinearLayout topView) {
    this.rootView = rootView;
    this.account = account;
    this.accountView = accountView;
    this.bankName = bankName;
    this.bankNameView = bankNameView;
    this.cardNo = cardNo;
    this.cardNoView = cardNoView;
    this.companyName = companyName;
    this.companyNameView = companyNameView;
    this.toolbarParent = toolbarParent;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinanceInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout attributes give no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinanceInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets the LayoutParams match that parent without
    // attaching; attaching is handled separately below.
    View root = inflater.inflate(R.layout.finance_info_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinanceInfoActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each break below exits this labeled block early, bypassing the return, with id left at the
    // lookup that failed.
    missingId: {
      id = R.id.account;
      // findChildViewById yields null when no descendant has the id; a found view of another class
      // fails the cast with ClassCastException.
      FTextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.accountView;
      LinearLayout accountView = ViewBindings.findChildViewById(rootView, id);
      if (accountView == null) {
        break missingId;
      }

      id = R.id.bankName;
      FTextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bankNameView;
      LinearLayout bankNameView = ViewBindings.findChildViewById(rootView, id);
      if (bankNameView == null) {
        break missingId;
      }

      id = R.id.cardNo;
      FTextView cardNo = ViewBindings.findChildViewById(rootView, id);
      if (cardNo == null) {
        break missingId;
      }

      id = R.id.cardNoView;
      LinearLayout cardNoView = ViewBindings.findChildViewById(rootView, id);
      if (cardNoView == null) {
        break missingId;
      }

      id = R.id.companyName;
      FTextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.companyNameView;
      LinearLayout companyNameView = ViewBindings.findChildViewById(rootView, id);
      if (companyNameView == null) {
        break missingId;
      }

      id = R.id.toolbarParent;
      FrameLayout toolbarParent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarParent == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new FinanceInfoActivityBinding((RelativeLayout) rootView, account, accountView,
          bankName, bankNameView, cardNo, cardNoView, companyName, companyNameView, toolbarParent,
          topView);
    }
    // Example: with only bankNameView absent, account, accountView and bankName are found, id
    // stays R.id.bankNameView, cardNo onward are never searched, and the message names
    // bankNameView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
