/*
 * Binds an operations popup whose LinearLayout root holds four square tiles (delete, edit,
 * shelfOperate, store) plus the icon and text of the shelf tile. inflate loads the popup,
 * optionally attaches it, then defers to bind. bind looks up all six children by ID in a fixed
 * order and reports the first absent one by name, so a returned binding never has an unset field.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.base.view.widget.squareview.SquareLinearLayout;
import com.telrelin.retailer.R;

public final class ProductManageOperatePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SquareLinearLayout delete;

  @NonNull
  public final SquareLinearLayout edit;

  @NonNull
  public final SquareLinearLayout shelfOperate;

  /**
   * Found by its own ID anywhere under the root; bind does not check that it sits inside
   * shelfOperate, and the same goes for shelfOperateText.
   */
  @NonNull
  public final ImageView shelfOperateIcon;

  @NonNull
  public final FTextView shelfOperateText;

  @NonNull
  public final SquareLinearLayout store;

  /**
   * Four parameters share the SquareLinearLayout type, so the argument order in bind's return must
   * match this list. Swapped tiles would compile yet bind the wrong views.
   */
  private ProductManageOperatePopupBinding(@NonNull LinearLayout rootView,
      @NonNull SquareLinearLayout delete, @NonNull SquareLinearLayout edit,
      @NonNull SquareLinearLayout shelfOperate, @NonNull ImageView shelfOperateIcon,
      @NonNull FTextView shelfOperateText, @NonNull SquareLinearLayout store) {
    this.rootView = rootView;
    this.delete = delete;
    this.edit = edit;
    this.shelfOperate = shelfOperate;
    this.shelfOperateIcon = shelfOperateIcon;
    this.shelfOperateText = shelfOperateText;
    this.store = store;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductManageOperatePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductManageOperatePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here; the parent only supplies layout params and addView below
    // attaches. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.product_manage_operate_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductManageOperatePopupBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The order is delete, edit, shelfOperate, shelfOperateIcon, shelfOperateText, store. If
    // shelfOperateIcon is missing, id is R.id.shelfOperateIcon at the break, and the text and
    // store lookups never run.
    missingId: {
      id = R.id.delete;
      SquareLinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      SquareLinearLayout edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.shelfOperate;
      SquareLinearLayout shelfOperate = ViewBindings.findChildViewById(rootView, id);
      if (shelfOperate == null) {
        break missingId;
      }

      id = R.id.shelfOperateIcon;
      ImageView shelfOperateIcon = ViewBindings.findChildViewById(rootView, id);
      if (shelfOperateIcon == null) {
        break missingId;
      }

      id = R.id.shelfOperateText;
      FTextView shelfOperateText = ViewBindings.findChildViewById(rootView, id);
      if (shelfOperateText == null) {
        break missingId;
      }

      id = R.id.store;
      SquareLinearLayout store = ViewBindings.findChildViewById(rootView, id);
      if (store == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ProductManageOperatePopupBinding((LinearLayout) rootView, delete, edit,
          shelfOperate, shelfOperateIcon, shelfOperateText, store);
    }
    // getResourceName converts the int ID into its readable resource name for the message, which
    // is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
