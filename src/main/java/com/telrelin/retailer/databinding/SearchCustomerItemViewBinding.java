/*
 * Binds the search customer item layout. inflate builds the view tree from the layout resource,
 * and bind finds three FTextViews under the LinearLayout root and stores them in public final
 * fields. A missing child makes bind throw a NullPointerException naming the first absent ID.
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

public final class SearchCustomerItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView add;

  @NonNull
  public final FTextView info;

  @NonNull
  public final FTextView namePhone;

  private SearchCustomerItemViewBinding(@NonNull LinearLayout rootView, @NonNull FTextView add,
      @NonNull FTextView info, @NonNull FTextView namePhone) {
    this.rootView = rootView;
    this.add = add;
    this.info = info;
    this.namePhone = namePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCustomerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent LayoutParams; the three-argument form takes a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCustomerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so root is the item layout itself, the view bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.search_customer_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCustomerItemViewBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its ID for the error below.
    int id;
    // Order is add, info, namePhone; the first null ends the block with id set to that view's ID.
    missingId: {
      id = R.id.add;
      FTextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.info;
      FTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.namePhone;
      FTextView namePhone = ViewBindings.findChildViewById(rootView, id);
      if (namePhone == null) {
        break missingId;
      }

      // Reached only once all three views are found.
      return new SearchCustomerItemViewBinding((LinearLayout) rootView, add, info, namePhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
