/*
 * Binds loading_dialog to a LinearLayout root holding the message text view and a ProgressBar,
 * progress. inflate creates the tree and defers to bind, which resolves message first and then
 * progress, throwing with the name of the first one missing.
 */
package com.telrelin.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.R;
import com.telrelin.base.view.widget.fview.FTextView;

/**
 * Binds loading_dialog: a spinner with an optional message.
 */
public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView message;

  /**
   * Held as a ProgressBar, so its visibility or progress can be changed without casting.
   */
  @NonNull
  public final ProgressBar progress;

  private LoadingDialogBinding(@NonNull LinearLayout rootView, @NonNull FTextView message,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.message = message;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-attaching inflate plus a manual addView keeps the binding rooted at the dialog layout
    // rather than at the parent.
    View root = inflater.inflate(R.layout.loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message;
      FTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reached only once both lookups succeeded; the root cast assumes a LinearLayout.
      return new LoadingDialogBinding((LinearLayout) rootView, message, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
