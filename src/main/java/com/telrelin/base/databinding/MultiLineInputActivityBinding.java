/*
 * Wraps an inflated multi_line_input_activity tree and holds typed references to its LinearLayout
 * root, the FEditText and the FTextView beside it. Callers either inflate the layout through one
 * of the two inflate methods or hand an existing root to bind. Both paths end in bind, which
 * resolves each child by id and builds the holder with final fields.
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
import com.telrelin.base.view.widget.fview.FEditText;
import com.telrelin.base.view.widget.fview.FTextView;

/**
 * Binds multi_line_input_activity: the multi-line text field and its length counter.
 */
public final class MultiLineInputActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FEditText input;

  @NonNull
  public final FTextView inputLength;

  private MultiLineInputActivityBinding(@NonNull LinearLayout rootView, @NonNull FEditText input,
      @NonNull FTextView inputLength) {
    this.rootView = rootView;
    this.input = input;
    this.inputLength = inputLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiLineInputActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiLineInputActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the parent only supplies layout params; the view is then
    // added by hand, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.multi_line_input_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiLineInputActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view; here input is checked before inputLength.
    missingId: {
      id = R.id.input;
      FEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.inputLength;
      FTextView inputLength = ViewBindings.findChildViewById(rootView, id);
      if (inputLength == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new MultiLineInputActivityBinding((LinearLayout) rootView, input, inputLength);
    }
    // Only reached from a break: the resource name of the missing id is built into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
