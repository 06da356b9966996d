/*
 * Gives typed access to the single-line input screen layout, whose only required child is the
 * input edit text. The inflate overloads inflate the layout and pass the root to bind. bind finds
 * that child and builds the binding, or throws naming it when it is absent.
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

/**
 * Binds single_line_input_activity: the one-line text field of the input screen.
 */
public final class SingleLineInputActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FEditText input;

  private SingleLineInputActivityBinding(@NonNull LinearLayout rootView, @NonNull FEditText input) {
    this.rootView = rootView;
    this.input = input;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLineInputActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation. Attaching happens via addView when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static SingleLineInputActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_line_input_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLineInputActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.input;
      FEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new SingleLineInputActivityBinding((LinearLayout) rootView, input);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
