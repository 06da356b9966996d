/*
 * Binds the address_activity layout, whose root is a RelativeLayout, to eight named child views:
 * text fields for address, area, name, storeName and telephone, two LinearLayout containers, and a
 * plain View called line. inflate creates the tree and delegates to bind, which resolves every
 * child before building the binding, so a caller never receives a partly filled instance.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class AddressActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FTextView address;

  @NonNull
  public final LinearLayout addressView;

  @NonNull
  public final FTextView area;

  @NonNull
  public final LinearLayout customerService;

  @NonNull
  public final View line;

  @NonNull
  public final FTextView name;

  @NonNull
  public final FTextView storeName;

  @NonNull
  public final FTextView telephone;

  private AddressActivityBinding(@NonNull RelativeLayout rootView, @NonNull FTextView address,
      @NonNull LinearLayout addressView, @NonNull FTextView area,
      @NonNull LinearLayout customerService, @NonNull View line, @NonNull FTextView name,
      @NonNull FTextView storeName, @NonNull FTextView telephone) {
    this.rootView = rootView;
    this.address = address;
    this.addressView = addressView;
    this.area = area;
    this.customerService = customerService;
    this.line = line;
    this.name = name;
    this.storeName = storeName;
    this.telephone = telephone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToParent false lets the inflater build layout params from
    // that parent without adding the view yet. The add happens just below, only on request, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.address_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, address first and telephone last. If name and
      // telephone were both missing, the error would report name, because the search stops at the
      // first null.
      id = R.id.address;
      FTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressView;
      LinearLayout addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.area;
      FTextView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.customerService;
      LinearLayout customerService = ViewBindings.findChildViewById(rootView, id);
      if (customerService == null) {
        break missingId;
      }

      id = R.id.line;
      // line is typed as plain View, so a view of any class under that id satisfies the lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      FTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.storeName;
      FTextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.telephone;
      FTextView telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      // The constructor takes the views in the order they were found. The root is cast to
      // RelativeLayout, so changing the layout's root type makes this line throw
      // ClassCastException.
      return new AddressActivityBinding((RelativeLayout) rootView, address, addressView, area,
          customerService, line, name, storeName, telephone);
    }
    // getResourceName yields the package:id/entry form, which the message then appends after the
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
