/*
 * Binds the font-size screen layout to typed fields: a preview text, a radio group with four size
 * buttons, and a submit text, under a LinearLayout root. Inflating goes through inflate, which
 * hands the new view to bind. bind resolves each of the seven required children by id in turn and
 * builds the instance only if all are found; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class FontSizeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView preview;

  @NonNull
  public final RadioGroup sizeGroup;

  @NonNull
  public final RadioButton sizeLarge;

  @NonNull
  public final RadioButton sizeLarger;

  @NonNull
  public final RadioButton sizeLargest;

  @NonNull
  public final RadioButton sizeStandard;

  @NonNull
  public final FTextView submit;

  private FontSizeActivityBinding(@NonNull LinearLayout rootView, @NonNull FTextView preview,
      @NonNull RadioGroup sizeGroup, @NonNull RadioButton sizeLarge,
      @NonNull RadioButton sizeLarger, @NonNull RadioButton sizeLargest,
      @NonNull RadioButton sizeStandard, @NonNull FTextView submit) {
    this.rootView = rootView;
    this.preview = preview;
    this.sizeGroup = sizeGroup;
    this.sizeLarge = sizeLarge;
    this.sizeLarger = sizeLarger;
    this.sizeLargest = sizeLargest;
    this.sizeStandard = sizeStandard;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FontSizeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches, so the root's layout
    // parameters are not matched to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontSizeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root; attaching
    // happens explicitly below when the caller asks.
    View root = inflater.inflate(R.layout.font_size_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontSizeActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id pointing at the missing view and
    // the error message names it.
    missingId: {
      id = R.id.preview;
      FTextView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.sizeGroup;
      RadioGroup sizeGroup = ViewBindings.findChildViewById(rootView, id);
      if (sizeGroup == null) {
        break missingId;
      }

      id = R.id.sizeLarge;
      // The buttons are looked up from rootView, not from sizeGroup, since findChildViewById
      // searches the children beneath the root.
      RadioButton sizeLarge = ViewBindings.findChildViewById(rootView, id);
      if (sizeLarge == null) {
        break missingId;
      }

      id = R.id.sizeLarger;
      RadioButton sizeLarger = ViewBindings.findChildViewById(rootView, id);
      if (sizeLarger == null) {
        break missingId;
      }

      id = R.id.sizeLargest;
      RadioButton sizeLargest = ViewBindings.findChildViewById(rootView, id);
      if (sizeLargest == null) {
        break missingId;
      }

      id = R.id.sizeStandard;
      RadioButton sizeStandard = ViewBindings.findChildViewById(rootView, id);
      if (sizeStandard == null) {
        break missingId;
      }

      id = R.id.submit;
      FTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new FontSizeActivityBinding((LinearLayout) rootView, preview, sizeGroup, sizeLarge,
          sizeLarger, sizeLargest, sizeStandard, submit);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
