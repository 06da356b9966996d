/*
 * Binds the userinfo_function_activity layout, a LinearLayout root holding three required
 * LinearLayout children named contact, finance and userinfo. inflate builds the tree and calls
 * bind. bind looks up the three children in that order and builds the binding only if all three
 * exist; the first one missing ends the lookups and produces an exception naming its id.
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

import com.telrelin.retailer.R;

public final class UserinfoFunctionActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three fields are plain LinearLayouts, not typed text or image views, so anything inside
   * them must be reached through these containers.
   */
  @NonNull
  public final LinearLayout contact;

  @NonNull
  public final LinearLayout finance;

  @NonNull
  public final LinearLayout userinfo;

  private UserinfoFunctionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contact, @NonNull LinearLayout finance,
      @NonNull LinearLayout userinfo) {
    this.rootView = rootView;
    this.contact = contact;
    this.finance = finance;
    this.userinfo = userinfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserinfoFunctionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to provide layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserinfoFunctionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because the last argument is false; parent only informs layout
    // params. A true attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.userinfo_function_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserinfoFunctionActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The order contact, finance, userinfo decides which id is named when more than one child is
      // absent.
      id = R.id.contact;
      LinearLayout contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.finance;
      LinearLayout finance = ViewBindings.findChildViewById(rootView, id);
      if (finance == null) {
        break missingId;
      }

      id = R.id.userinfo;
      LinearLayout userinfo = ViewBindings.findChildViewById(rootView, id);
      if (userinfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type throws ClassCastException at this cast.
      return new UserinfoFunctionActivityBinding((LinearLayout) rootView, contact, finance, userinfo);
    }
    // Example: if finance is missing, contact is found, the lookups stop at finance, and the
    // message names R.id.finance; userinfo is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
