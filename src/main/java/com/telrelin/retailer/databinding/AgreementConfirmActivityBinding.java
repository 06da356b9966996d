/*
 * Holds typed references to the root LinearLayout and the three FTextView children agree, clickTip
 * and refuse of the agreement_confirm_activity layout. Both inflate overloads build the view tree
 * and pass it to bind, and bind can also be called directly on a tree that is already inflated.
 * bind resolves every child by id and either returns a binding whose fields are all non-null or
 * throws a NullPointerException naming the first id it could not find. The fields are final, so a
 * binding never changes after it is built.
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

public final class AgreementConfirmActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView agree;

  @NonNull
  public final FTextView clickTip;

  @NonNull
  public final FTextView refuse;

  private AgreementConfirmActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView agree, @NonNull FTextView clickTip, @NonNull FTextView refuse) {
    this.rootView = rootView;
    this.agree = agree;
    this.clickTip = clickTip;
    this.refuse = refuse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementConfirmActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementConfirmActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater so it can make layout params suited to that container,
    // but attaching is always left false here and done by addView only when requested. Passing
    // attachToParent as true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.agreement_confirm_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementConfirmActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.agree;
      FTextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.clickTip;
      FTextView clickTip = ViewBindings.findChildViewById(rootView, id);
      if (clickTip == null) {
        break missingId;
      }

      id = R.id.refuse;
      FTextView refuse = ViewBindings.findChildViewById(rootView, id);
      if (refuse == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here instead of returning a binding.
      return new AgreementConfirmActivityBinding((LinearLayout) rootView, agree, clickTip, refuse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
