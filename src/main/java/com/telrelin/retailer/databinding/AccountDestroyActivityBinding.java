/*
 * Binds account_destroy_activity to three FTextView fields, agree, refuse and telephone, under a
 * LinearLayout root. inflate creates the tree without attaching it and passes it to bind, which
 * checks the children in that order and stops at the first missing one.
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

public final class AccountDestroyActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView agree;

  @NonNull
  public final FTextView refuse;

  @NonNull
  public final FTextView telephone;

  private AccountDestroyActivityBinding(@NonNull LinearLayout rootView, @NonNull FTextView agree,
      @NonNull FTextView refuse, @NonNull FTextView telephone) {
    this.rootView = rootView;
    this.agree = agree;
    this.refuse = refuse;
    this.telephone = telephone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDestroyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to create layout params from, so the root's
    // layout_width and layout_height attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountDestroyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_destroy_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDestroyActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets one throw path serve all three lookups: a null result breaks out with
    // id still holding the id just searched.
    missingId: {
      id = R.id.agree;
      FTextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.refuse;
      FTextView refuse = ViewBindings.findChildViewById(rootView, id);
      if (refuse == null) {
        break missingId;
      }

      id = R.id.telephone;
      FTextView telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a different root type would throw
      // ClassCastException here.
      return new AccountDestroyActivityBinding((LinearLayout) rootView, agree, refuse, telephone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
