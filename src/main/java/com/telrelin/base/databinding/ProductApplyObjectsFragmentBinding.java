/*
 * Builds a holder for the product_apply_objects_fragment layout: a LinearLayout root with a
 * RecyclerView, a divider-like View and a title text. Both inflate methods end in bind, which
 * finds applyObjectsRv, effectLine and effectTitle in that order. It either returns a holder with
 * all three set or throws, naming the first one absent.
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

public final class ProductApplyObjectsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView applyObjectsRv;

  @NonNull
  public final View effectLine;

  @NonNull
  public final FTextView effectTitle;

  private ProductApplyObjectsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView applyObjectsRv, @NonNull View effectLine,
      @NonNull FTextView effectTitle) {
    this.rootView = rootView;
    this.applyObjectsRv = applyObjectsRv;
    this.effectLine = effectLine;
    this.effectTitle = effectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductApplyObjectsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductApplyObjectsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params; the returned view is always the
    // inflated root.
    View root = inflater.inflate(R.layout.product_apply_objects_fragment, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductApplyObjectsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.applyObjectsRv;
      // The found view is cast to RecyclerView on assignment; a different type under this id fails
      // with ClassCastException, not with the missing-view message.
      RecyclerView applyObjectsRv = ViewBindings.findChildViewById(rootView, id);
      if (applyObjectsRv == null) {
        break missingId;
      }

      id = R.id.effectLine;
      // Typed as plain View, so any kind of view carrying this id is accepted.
      View effectLine = ViewBindings.findChildViewById(rootView, id);
      if (effectLine == null) {
        break missingId;
      }

      id = R.id.effectTitle;
      FTextView effectTitle = ViewBindings.findChildViewById(rootView, id);
      if (effectTitle == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout for the cast.
      return new ProductApplyObjectsFragmentBinding((LinearLayout) rootView, applyObjectsRv,
          effectLine, effectTitle);
    }
    // Reached only by a break; for instance, if applyObjectsRv and effectLine exist but
    // effectTitle does not, the message names effectTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
