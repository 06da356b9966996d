/*
 * Binds app_update_dialog: inflate builds the tree, then bind finds cancel, confirm, title and
 * versionName and stores them with the LinearLayout root. The public final fields are set once in
 * the private constructor and give callers direct references to each view.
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

/**
 * Binds app_update_dialog: the new version prompt with its two buttons.
 */
public final class AppUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView cancel;

  @NonNull
  public final FTextView confirm;

  @NonNull
  public final FTextView title;

  @NonNull
  public final FTextView versionName;

  private AppUpdateDialogBinding(@NonNull LinearLayout rootView, @NonNull FTextView cancel,
      @NonNull FTextView confirm, @NonNull FTextView title, @NonNull FTextView versionName) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.title = title;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, so the returned root can be placed
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_update_dialog, parent, false);
    // Attaching by hand after a non-attaching inflate keeps root pointing at the inflated layout;
    // an attaching inflate would return the parent instead. A null parent here throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUpdateDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single failure exit: any null lookup breaks out with id still holding
    // the missing view's id and skips construction.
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

      id = R.id.title;
      FTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.versionName;
      FTextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // The root is cast without a check; a layout whose root is not a LinearLayout fails here
      // with ClassCastException.
      return new AppUpdateDialogBinding((LinearLayout) rootView, cancel, confirm, title,
          versionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
