/*
 * Gives typed access to the single-line input dialog layout: title, input field and cancel and
 * confirm buttons under a LinearLayout root. Either inflate overload inflates the layout and
 * passes the root to bind. bind looks each child up in a fixed order and builds the binding only
 * when all four are found; otherwise it throws, naming the first missing id.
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
 * Binds single_line_input_dialog: a titled one-line field with cancel and confirm buttons.
 */
public final class SingleLineInputDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView cancel;

  @NonNull
  public final FTextView confirm;

  @NonNull
  public final FEditText input;

  @NonNull
  public final FTextView title;

  private SingleLineInputDialogBinding(@NonNull LinearLayout rootView, @NonNull FTextView cancel,
      @NonNull FTextView confirm, @NonNull FEditText input, @NonNull FTextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.input = input;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root is returned detached and without layout
   * params from a container.
   */
  @NonNull
  public static SingleLineInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleLineInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_line_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLineInputDialogBinding bind(@NonNull View rootView) {
    // The lookup order is cancel, confirm, input, title. If input is absent, cancel and confirm
    // are found, id is left at input and title is never searched.
    int id;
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

      id = R.id.input;
      FEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.title;
      FTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SingleLineInputDialogBinding((LinearLayout) rootView, cancel, confirm, input,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get this NullPointerException instead of a binding with a null field, so every
    // public field can be used without a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
