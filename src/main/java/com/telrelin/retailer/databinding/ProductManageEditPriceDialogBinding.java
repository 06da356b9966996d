/*
 * Binds a price-edit dialog with a LinearLayout root holding an attribute list, a close icon, a
 * confirm text and a product-name text. Both inflate overloads route into bind after optionally
 * attaching the root to a parent. bind verifies the four children in order and builds the binding
 * only when every one is present; otherwise it reports the first missing ID.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class ProductManageEditPriceDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The attribute list container; this binding only holds the RecyclerView and never sets its
   * adapter or items.
   */
  @NonNull
  public final RecyclerView attrRv;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FTextView confirm;

  @NonNull
  public final FTextView productName;

  private ProductManageEditPriceDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView attrRv, @NonNull ImageView close, @NonNull FTextView confirm,
      @NonNull FTextView productName) {
    this.rootView = rootView;
    this.attrRv = attrRv;
    this.close = close;
    this.confirm = confirm;
    this.productName = productName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductManageEditPriceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductManageEditPriceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attachment happens solely through the addView
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.product_manage_edit_price_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductManageEditPriceDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The search order is attrRv, close, confirm, productName. If close is absent, the break
    // leaves id at R.id.close and confirm and productName are never looked up.
    missingId: {
      id = R.id.attrRv;
      RecyclerView attrRv = ViewBindings.findChildViewById(rootView, id);
      if (attrRv == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      FTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.productName;
      FTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ProductManageEditPriceDialogBinding((LinearLayout) rootView, attrRv, close,
          confirm, productName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
