/*
 * Binds the userinfo_choose_crops_classify_item_view layout. Its LinearLayout root holds an
 * ImageView named arrow, a text view, a LinearLayout and a RecyclerView, all exposed as public
 * final fields. inflate creates the tree and hands the root to bind. bind resolves the four
 * children in order and builds the binding only if all four exist; otherwise it throws with the
 * missing id's resource name.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class UserinfoChooseCropsClassifyItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final FTextView classifyName;

  @NonNull
  public final LinearLayout classifyNameView;

  /**
   * bind only locates this RecyclerView. It gets no adapter or layout manager here, so whoever
   * holds the binding must set both before any rows appear.
   */
  @NonNull
  public final RecyclerView cropsRv;

  private UserinfoChooseCropsClassifyItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrow, @NonNull FTextView classifyName,
      @NonNull LinearLayout classifyNameView, @NonNull RecyclerView cropsRv) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.classifyName = classifyName;
    this.classifyNameView = classifyNameView;
    this.cropsRv = cropsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserinfoChooseCropsClassifyItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the row's root has no container layout params until a
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserinfoChooseCropsClassifyItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is false, so inflation never attaches; parent only informs layout params.
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.userinfo_choose_crops_classify_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserinfoChooseCropsClassifyItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The lookup order is arrow, classifyName, classifyNameView, cropsRv. If several are
      // missing, the earliest in this order is the one reported.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.classifyName;
      FTextView classifyName = ViewBindings.findChildViewById(rootView, id);
      if (classifyName == null) {
        break missingId;
      }

      id = R.id.classifyNameView;
      LinearLayout classifyNameView = ViewBindings.findChildViewById(rootView, id);
      if (classifyNameView == null) {
        break missingId;
      }

      id = R.id.cropsRv;
      RecyclerView cropsRv = ViewBindings.findChildViewById(rootView, id);
      if (cropsRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Another root type throws ClassCastException here, even
      // when all four children were found.
      return new UserinfoChooseCropsClassifyItemViewBinding((LinearLayout) rootView, arrow,
          classifyName, classifyNameView, cropsRv);
    }
    // Example: if only cropsRv is absent, the first three lookups succeed, id is R.id.cropsRv, and
    // the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
