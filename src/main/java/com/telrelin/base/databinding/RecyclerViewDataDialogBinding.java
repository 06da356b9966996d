/*
 * Gives typed access to the list dialog layout: a title, a RecyclerView and cancel and confirm
 * buttons under a LinearLayout root. Either inflate overload inflates the layout and passes the
 * root to bind, which finds the four children in order and builds the binding through the private
 * constructor. bind can also be used on a root inflated elsewhere, and throws if any child is
 * missing.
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

/**
 * Binds recycler_view_data_dialog: a titled list with cancel and confirm buttons.
 */
public final class RecyclerViewDataDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView cancel;

  @NonNull
  public final FTextView confirm;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FTextView title;

  private RecyclerViewDataDialogBinding(@NonNull LinearLayout rootView, @NonNull FTextView cancel,
      @NonNull FTextView confirm, @NonNull RecyclerView recyclerView, @NonNull FTextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewDataDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attaching off and, only when attachToParent is true, adds the root to parent
   * afterwards. A null parent is fine only while attachToParent is false.
   */
  @NonNull
  public static RecyclerViewDataDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_view_data_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewDataDialogBinding bind(@NonNull View rootView) {
    // Lookups go cancel, confirm, recyclerView, title. For example, if only title is missing,
    // three lookups succeed and the message names title.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      FTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RecyclerViewDataDialogBinding((LinearLayout) rootView, cancel, confirm,
          recyclerView, title);
    }
    // getResourceName gives the full name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
