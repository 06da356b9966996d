/*
 * Binds the userinfo_choose_crops_dialog layout: a LinearLayout root with a confirm text view and
 * a RecyclerView, both public final fields. inflate builds the tree and calls bind. bind returns a
 * binding only when both children are found, and otherwise throws with the missing id's name.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class UserinfoChooseCropsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView confirm;

  /**
   * bind only finds this RecyclerView. Its adapter and layout manager must be set by the binding's
   * holder before it shows anything.
   */
  @NonNull
  public final RecyclerView cropsClassifyRv;

  private UserinfoChooseCropsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView confirm, @NonNull RecyclerView cropsClassifyRv) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.cropsClassifyRv = cropsClassifyRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserinfoChooseCropsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserinfoChooseCropsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, because the last argument is false. A true attachToParent
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.userinfo_choose_crops_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserinfoChooseCropsDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // confirm is checked before cropsClassifyRv, so if both are missing, confirm is the id
      // reported.
      id = R.id.confirm;
      FTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.cropsClassifyRv;
      RecyclerView cropsClassifyRv = ViewBindings.findChildViewById(rootView, id);
      if (cropsClassifyRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have passed.
      return new UserinfoChooseCropsDialogBinding((LinearLayout) rootView, confirm, cropsClassifyRv);
    }
    // id is whichever lookup returned null; for example, if only cropsClassifyRv is absent, the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
