/*
 * Binds product_apply_projects_item_view_cell_fixed_wh_level, a LinearLayout root holding a
 * RelativeLayout cell name and a BaseRatingBar level. Both inflate methods end in bind, which
 * resolves cellName and then level. It either returns a holder with both set or throws, naming the
 * first missing id.
 */
package com.telrelin.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.R;
import com.ratingbar.BaseRatingBar;

public final class ProductApplyProjectsItemViewCellFixedWhLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cellName;

  @NonNull
  public final BaseRatingBar level;

  private ProductApplyProjectsItemViewCellFixedWhLevelBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cellName, @NonNull BaseRatingBar level) {
    this.rootView = rootView;
    this.cellName = cellName;
    this.level = level;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductApplyProjectsItemViewCellFixedWhLevelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductApplyProjectsItemViewCellFixedWhLevelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root, not the parent, is returned to bind; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.product_apply_projects_item_view_cell_fixed_wh_level, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductApplyProjectsItemViewCellFixedWhLevelBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cellName;
      // The assignment casts to RelativeLayout; a view of another type with this id throws
      // ClassCastException rather than taking the missing path.
      RelativeLayout cellName = ViewBindings.findChildViewById(rootView, id);
      if (cellName == null) {
        break missingId;
      }

      id = R.id.level;
      // Checked only after cellName was found, so when both are missing the error names cellName.
      BaseRatingBar level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      // The root cast to LinearLayout is the last requirement; any other root type throws here.
      return new ProductApplyProjectsItemViewCellFixedWhLevelBinding((LinearLayout) rootView,
          cellName, level);
    }
    // Reached only by a break, with id set to cellName or level.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
