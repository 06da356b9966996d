/*
 * Binds the five_level_area_item_view layout, a LinearLayout holding a first-letter text and a
 * name text: inflate creates the tree and bind looks up both by id, returning the binding or
 * throwing if either is absent.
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

public final class FiveLevelAreaItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView firstLetter;

  @NonNull
  public final FTextView name;

  private FiveLevelAreaItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView firstLetter, @NonNull FTextView name) {
    this.rootView = rootView;
    this.firstLetter = firstLetter;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiveLevelAreaItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiveLevelAreaItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the item's own root with the parent's layout
    // params; adding it to the parent is left to attachToParent.
    View root = inflater.inflate(R.layout.five_level_area_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiveLevelAreaItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // first_letter is checked before name, so if both are missing the message names first_letter.
    missingId: {
      id = R.id.first_letter;
      FTextView firstLetter = ViewBindings.findChildViewById(rootView, id);
      if (firstLetter == null) {
        break missingId;
      }

      id = R.id.name;
      FTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a differently typed top element throws
      // ClassCastException here.
      return new FiveLevelAreaItemViewBinding((LinearLayout) rootView, firstLetter, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
