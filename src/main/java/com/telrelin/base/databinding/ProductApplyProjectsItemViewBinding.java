/*
 * Binds product_apply_projects_item_view, a LinearLayout holding a crops name text, four row
 * layouts and a line view. itemView is not looked up: it is the root itself. Both inflate methods
 * end in bind, which checks cropsName, row1 to row4 and row4Line in order and throws on the first
 * one missing. A returned holder therefore has all seven fields set, with rootView and itemView
 * being the same object.
 */
package com.telrelin.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.R;
import com.telrelin.base.view.widget.fview.FTextView;

public final class ProductApplyProjectsItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView cropsName;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final LinearLayout row4;

  @NonNull
  public final View row4Line;

  /**
   * Receives the root twice, as rootView and as itemView, both set by bind to the same
   * LinearLayout.
   */
  private ProductApplyProjectsItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView cropsName, @NonNull LinearLayout itemView, @NonNull LinearLayout row1,
      @NonNull LinearLayout row2, @NonNull LinearLayout row3, @NonNull LinearLayout row4,
      @NonNull View row4Line) {
    this.rootView = rootView;
    this.cropsName = cropsName;
    this.itemView = itemView;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row4Line = row4Line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductApplyProjectsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductApplyProjectsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout root; an optional addView follows.
    View root = inflater.inflate(R.layout.product_apply_projects_item_view, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductApplyProjectsItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cropsName;
      FTextView cropsName = ViewBindings.findChildViewById(rootView, id);
      if (cropsName == null) {
        break missingId;
      }

      // No lookup and no null check, because itemView is the root; the cast throws
      // ClassCastException unless the root is a LinearLayout.
      LinearLayout itemView = (LinearLayout) rootView;

      // The rows are checked one at a time, so a layout missing row2 and row4 reports only row2.
      id = R.id.row1;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row2;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.row4;
      LinearLayout row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      // row4Line is a plain View, so any view type with this id satisfies it.
      id = R.id.row4Line;
      View row4Line = ViewBindings.findChildViewById(rootView, id);
      if (row4Line == null) {
        break missingId;
      }

      // The root is cast again for rootView; this cannot fail here, since the same cast already
      // succeeded for itemView.
      return new ProductApplyProjectsItemViewBinding((LinearLayout) rootView, cropsName, itemView,
          row1, row2, row3, row4, row4Line);
    }
    // itemView never sets id, so the reported name is always one of the six looked-up views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
