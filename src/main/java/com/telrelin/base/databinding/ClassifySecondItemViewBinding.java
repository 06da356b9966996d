/*
 * Binds classify_second_item_view, pairing the classifyName text with a nested RecyclerView,
 * classifyRv, under a LinearLayout root. Both inflate overloads end in bind, which looks up each
 * id in turn and either builds the binding or throws naming the missing id. The binding only holds
 * references; filling classifyRv is left to whoever uses it.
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
 * Binds classify_second_item_view: a second-level category name over the grid of its children.
 */
public final class ClassifySecondItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView classifyName;

  /**
   * Exposed as a RecyclerView, so callers can set its adapter and layout manager without casting.
   */
  @NonNull
  public final RecyclerView classifyRv;

  private ClassifySecondItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView classifyName, @NonNull RecyclerView classifyRv) {
    this.rootView = rootView;
    this.classifyName = classifyName;
    this.classifyRv = classifyRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassifySecondItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassifySecondItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.classify_second_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassifySecondItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so the exception after the block can say which view was
    // absent; if both are missing, only classifyName is reported.
    missingId: {
      id = R.id.classifyName;
      FTextView classifyName = ViewBindings.findChildViewById(rootView, id);
      if (classifyName == null) {
        break missingId;
      }

      id = R.id.classifyRv;
      RecyclerView classifyRv = ViewBindings.findChildViewById(rootView, id);
      if (classifyRv == null) {
        break missingId;
      }

      return new ClassifySecondItemViewBinding((LinearLayout) rootView, classifyName, classifyRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
