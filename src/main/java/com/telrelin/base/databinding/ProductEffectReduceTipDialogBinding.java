/*
 * Holds typed references to the five child views of the product_effect_reduce_tip_dialog layout,
 * whose root is a CardView. Every instance is built by bind, either directly or after inflate, and
 * bind throws instead of returning if any child is absent.
 */
package com.telrelin.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.R;
import com.telrelin.base.view.widget.fview.FTextView;

public final class ProductEffectReduceTipDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FTextView cancel;

  @NonNull
  public final FTextView confirm;

  @NonNull
  public final ImageView icon;

  /**
   * Declared as plain View, so any widget class carrying the middleVerticalLine id satisfies the
   * lookup without a cast failure.
   */
  @NonNull
  public final View middleVerticalLine;

  @NonNull
  public final RecyclerView productRv;

  private ProductEffectReduceTipDialogBinding(@NonNull CardView rootView, @NonNull FTextView cancel,
      @NonNull FTextView confirm, @NonNull ImageView icon, @NonNull View middleVerticalLine,
      @NonNull RecyclerView productRv) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.icon = icon;
    this.middleVerticalLine = middleVerticalLine;
    this.productRv = productRv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductEffectReduceTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductEffectReduceTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so it returns the CardView root. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.product_effect_reduce_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductEffectReduceTipDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id is set before each one, so a break leaves the failing id
    // in place for the message after the block.
    missingId: {
      id = R.id.cancel;
      FTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      FTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.middleVerticalLine;
      View middleVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (middleVerticalLine == null) {
        break missingId;
      }

      id = R.id.productRv;
      RecyclerView productRv = ViewBindings.findChildViewById(rootView, id);
      if (productRv == null) {
        break missingId;
      }

      // Reached once all five views are found. The root must be a CardView, or the cast throws
      // ClassCastException.
      return new ProductEffectReduceTipDialogBinding((CardView) rootView, cancel, confirm, icon,
          middleVerticalLine, productRv);
    }
    // Example: if cancel is found but confirm is absent, id holds R.id.confirm, and the message
    // ends with a name of the form package:id/confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
