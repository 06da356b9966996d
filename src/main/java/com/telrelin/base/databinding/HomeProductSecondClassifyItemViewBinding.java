/*
 * Binds home_product_second_classify_item_view, resolving its classifyName text view inside a
 * LinearLayout root; inflate and bind are the only ways to get an instance, since the constructor
 * is private.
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
 * Binds home_product_second_classify_item_view: one category chip of a horizontal row.
 */
public final class HomeProductSecondClassifyItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView classifyName;

  private HomeProductSecondClassifyItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView classifyName) {
    this.rootView = rootView;
    this.classifyName = classifyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeProductSecondClassifyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view with no parent LayoutParams; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeProductSecondClassifyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps root the item's own view even
    // when a parent is given.
    View root = inflater.inflate(R.layout.home_product_second_classify_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeProductSecondClassifyItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the exception below can name it if classifyName is absent.
      id = R.id.classifyName;
      FTextView classifyName = ViewBindings.findChildViewById(rootView, id);
      if (classifyName == null) {
        break missingId;
      }

      // Unchecked cast: the layout root must be a LinearLayout.
      return new HomeProductSecondClassifyItemViewBinding((LinearLayout) rootView, classifyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
