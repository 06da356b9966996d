/*
 * Wraps a view tree inflated from the customer_create_activity layout and exposes nine of its
 * descendants as typed final fields, beside a ScrollView root. Both inflate overloads inflate the
 * layout without attaching it, add it to a parent if asked, and hand it to bind, which is the only
 * caller of the private constructor. bind looks up each id in a fixed order and stops at the first
 * one not found, throwing a NullPointerException that names that id, so a returned binding has
 * every field set.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FEditText;
import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.base.view.widget.roundImage.RoundedImageView;
import com.telrelin.retailer.R;

/**
 * Instances hold no state beyond the view references captured at bind time, and those never change
 * after construction.
 */
public final class CustomerCreateActivityBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind casts the passed view to ScrollView, so a root
   * of another class throws ClassCastException after all lookups pass.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FTextView address;

  @NonNull
  public final FEditText addressDetail;

  @NonNull
  public final LinearLayout addressView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final FTextView confirm;

  @NonNull
  public final FTextView desc;

  @NonNull
  public final LinearLayout descView;

  @NonNull
  public final FEditText name;

  @NonNull
  public final FEditText phone;

  /**
   * Called only from bind, after every argument has been found non-null.
   */
  private CustomerCreateActivityBinding(@NonNull ScrollView rootView, @NonNull FTextView address,
      @NonNull FEditText addressDetail, @NonNull LinearLayout addressView,
      @NonNull RoundedImageView avatar, @NonNull FTextView confirm, @NonNull FTextView desc,
      @NonNull LinearLayout descView, @NonNull FEditText name, @NonNull FEditText phone) {
    this.rootView = rootView;
    this.address = address;
    this.addressDetail = addressDetail;
    this.addressView = addressView;
    this.avatar = avatar;
    this.confirm = confirm;
    this.desc = desc;
    this.descView = descView;
    this.name = name;
    this.phone = phone;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerCreateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root element's layout attributes produce no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerCreateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become LayoutParams suited to it;
    // attaching is left false here and done below, so one path covers both cases.
    View root = inflater.inflate(R.layout.customer_create_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerCreateActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break anywhere in this labeled block skips the construction and falls to the lines after
    // it, with id still holding the lookup that failed.
    missingId: {
      id = R.id.address;
      // A null result means no descendant carries this id; a view with the id but of another class
      // fails the implicit cast with ClassCastException instead.
      FTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressDetail;
      FEditText addressDetail = ViewBindings.findChildViewById(rootView, id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.addressView;
      LinearLayout addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.confirm;
      FTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.desc;
      FTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.descView;
      LinearLayout descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.name;
      FEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      FEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views.
      return new CustomerCreateActivityBinding((ScrollView) rootView, address, addressDetail,
          addressView, avatar, confirm, desc, descView, name, phone);
    }
    // getResourceName turns the int id into its full resource name; for example, if only phone is
    // absent, id is R.id.phone here and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
