/*
 * Builds a holder for the illness_report_product_effect_reduce_item_view layout, which shows one
 * effect text beside two product image and name pairs under a LinearLayout root. Callers inflate
 * through either inflate method or pass an existing view to bind. Both routes meet in bind, which
 * resolves the five children in a fixed order and either returns a complete holder or throws,
 * naming the first id it could not find.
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
import com.telrelin.base.view.widget.roundImage.RoundedImageView;

public final class IllnessReportProductEffectReduceItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView effect;

  @NonNull
  public final RoundedImageView productImage1;

  @NonNull
  public final RoundedImageView productImage2;

  @NonNull
  public final FTextView productName1;

  @NonNull
  public final FTextView productName2;

  /**
   * Receives views that bind has already checked, so each of the five fields is set to a non-null
   * view exactly once.
   */
  private IllnessReportProductEffectReduceItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView effect, @NonNull RoundedImageView productImage1,
      @NonNull RoundedImageView productImage2, @NonNull FTextView productName1,
      @NonNull FTextView productName2) {
    this.rootView = rootView;
    this.effect = effect;
    this.productImage1 = productImage1;
    this.productImage2 = productImage2;
    this.productName1 = productName1;
    this.productName2 = productName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IllnessReportProductEffectReduceItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IllnessReportProductEffectReduceItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the new root itself, which bind needs;
    // attaching to the parent is a separate step.
    View root = inflater.inflate(R.layout.illness_report_product_effect_reduce_item_view, parent, false);
    // A null parent combined with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is effect, productImage1, productImage2, productName1, productName2. For example,
   * a layout lacking both productImage2 and productName1 reports only productImage2, because the
   * first null stops the search.
   */
  @NonNull
  public static IllnessReportProductEffectReduceItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.effect;
      FTextView effect = ViewBindings.findChildViewById(rootView, id);
      if (effect == null) {
        break missingId;
      }

      id = R.id.productImage1;
      RoundedImageView productImage1 = ViewBindings.findChildViewById(rootView, id);
      if (productImage1 == null) {
        break missingId;
      }

      id = R.id.productImage2;
      RoundedImageView productImage2 = ViewBindings.findChildViewById(rootView, id);
      if (productImage2 == null) {
        break missingId;
      }

      id = R.id.productName1;
      FTextView productName1 = ViewBindings.findChildViewById(rootView, id);
      if (productName1 == null) {
        break missingId;
      }

      id = R.id.productName2;
      FTextView productName2 = ViewBindings.findChildViewById(rootView, id);
      if (productName2 == null) {
        break missingId;
      }

      // Casting the root to LinearLayout is the last step, so a wrong root type shows up as
      // ClassCastException and not as a missing-view message.
      return new IllnessReportProductEffectReduceItemViewBinding((LinearLayout) rootView, effect,
          productImage1, productImage2, productName1, productName2);
    }
    // id is always assigned before each break, so the name reported matches the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
