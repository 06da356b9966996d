/*
 * Holds typed references to the cancel and title FTextViews and the unitRv RecyclerView of an
 * inflated product_choose_unit_dialog tree under a LinearLayout root. The inflate overloads
 * produce the tree and call bind; bind resolves the three children in the order cancel, title,
 * unitRv. The binding sets nothing on the RecyclerView.
 */
package com.telrelin.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.R;
import com.telrelin.base.view.widget.fview.FTextView;

/**
 * Binds product_choose_unit_dialog: the unit list and its cancel button.
 */
public final class ProductChooseUnitDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView cancel;

  @NonNull
  public final FTextView title;

  @NonNull
  public final RecyclerView unitRv;

  private ProductChooseUnitDialogBinding(@NonNull LinearLayout rootView, @NonNull FTextView cancel,
      @NonNull FTextView title, @NonNull RecyclerView unitRv) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.title = title;
    this.unitRv = unitRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductChooseUnitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductChooseUnitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind expects; addView
    // attaches it afterwards when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.product_choose_unit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductChooseUnitDialogBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the block is left with id set to that child's id, so a layout missing both
    // title and unitRv reports title.
    missingId: {
      id = R.id.cancel;
      FTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.title;
      FTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unitRv;
      RecyclerView unitRv = ViewBindings.findChildViewById(rootView, id);
      if (unitRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ProductChooseUnitDialogBinding((LinearLayout) rootView, cancel, title, unitRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
