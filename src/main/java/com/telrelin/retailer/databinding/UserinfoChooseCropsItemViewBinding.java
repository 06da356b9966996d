/*
 * Binds the userinfo_choose_crops_item_view layout: a LinearLayout root with an ImageView named
 * checkbox and a cropsName text view, exposed as public final fields. inflate creates the tree and
 * passes it to bind. bind returns a binding only when both children are present, and otherwise
 * throws with the missing id's resource name.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class UserinfoChooseCropsItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is an ImageView, which does not implement Checkable, so it holds no checked state. Any
   * selected look has to be applied by the caller through the image itself.
   */
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final FTextView cropsName;

  private UserinfoChooseCropsItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkbox, @NonNull FTextView cropsName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.cropsName = cropsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserinfoChooseCropsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the row root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserinfoChooseCropsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is false, so the row is never attached during inflation. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.userinfo_choose_crops_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserinfoChooseCropsItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.cropsName;
      FTextView cropsName = ViewBindings.findChildViewById(rootView, id);
      if (cropsName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root throws ClassCastException here after both
      // lookups succeed.
      return new UserinfoChooseCropsItemViewBinding((LinearLayout) rootView, checkbox, cropsName);
    }
    // If checkbox is missing, cropsName is never looked up, and id stays R.id.checkbox for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
