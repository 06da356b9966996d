/*
 * Holds typed references to six required child views of the product_filter_illness_fragment layout
 * under a LinearLayout root: three RecyclerViews, the confirm and reset texts, and the buttonsView
 * row. inflate builds the view tree and passes its root to bind. bind is the only caller of the
 * private constructor and reaches it only after every lookup succeeds, so the public fields are
 * final and never null. If any child is missing, no binding is made and a NullPointerException
 * names the id.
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

public final class ProductFilterIllnessFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonsView;

  @NonNull
  public final FTextView confirm;

  @NonNull
  public final RecyclerView illnessFirstClassifyRv;

  @NonNull
  public final RecyclerView illnessRv;

  @NonNull
  public final RecyclerView illnessSecondClassifyRv;

  @NonNull
  public final FTextView reset;

  private ProductFilterIllnessFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonsView, @NonNull FTextView confirm,
      @NonNull RecyclerView illnessFirstClassifyRv, @NonNull RecyclerView illnessRv,
      @NonNull RecyclerView illnessSecondClassifyRv, @NonNull FTextView reset) {
    this.rootView = rootView;
    this.buttonsView = buttonsView;
    this.confirm = confirm;
    this.illnessFirstClassifyRv = illnessFirstClassifyRv;
    this.illnessRv = illnessRv;
    this.illnessSecondClassifyRv = illnessSecondClassifyRv;
    this.reset = reset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductFilterIllnessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the root gets no LayoutParams
    // from its layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductFilterIllnessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the view passed to bind is always this layout's root
    // and never the parent.
    View root = inflater.inflate(R.layout.product_filter_illness_fragment, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductFilterIllnessFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first failure: if both illnessRv and reset are
      // missing, only illnessRv is reported.
      id = R.id.buttonsView;
      LinearLayout buttonsView = ViewBindings.findChildViewById(rootView, id);
      if (buttonsView == null) {
        break missingId;
      }

      id = R.id.confirm;
      FTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.illnessFirstClassifyRv;
      RecyclerView illnessFirstClassifyRv = ViewBindings.findChildViewById(rootView, id);
      if (illnessFirstClassifyRv == null) {
        break missingId;
      }

      id = R.id.illnessRv;
      RecyclerView illnessRv = ViewBindings.findChildViewById(rootView, id);
      if (illnessRv == null) {
        break missingId;
      }

      id = R.id.illnessSecondClassifyRv;
      RecyclerView illnessSecondClassifyRv = ViewBindings.findChildViewById(rootView, id);
      if (illnessSecondClassifyRv == null) {
        break missingId;
      }

      id = R.id.reset;
      FTextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ProductFilterIllnessFragmentBinding((LinearLayout) rootView, buttonsView, confirm,
          illnessFirstClassifyRv, illnessRv, illnessSecondClassifyRv, reset);
    }
    // getResourceName turns the int id into its full name, such as package:id/reset, so the
    // message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
