/*
 * Holds typed references to the five required child views of the
 * product_filter_attr_names_fragment layout, whose root is a LinearLayout. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up each child by id and calls the
 * private constructor only when all five are found, so every field is set once and is never null.
 * A missing child ends in a NullPointerException that names its id, and no partly filled binding
 * is made.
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
import com.telrelin.base.view.widget.fview.FEditText;
import com.telrelin.base.view.widget.fview.FTextView;

public final class ProductFilterAttrNamesFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView attrNamesRv;

  @NonNull
  public final FTextView confirm;

  @NonNull
  public final FEditText keyword;

  @NonNull
  public final FTextView reset;

  @NonNull
  public final FTextView search;

  private ProductFilterAttrNamesFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView attrNamesRv, @NonNull FTextView confirm, @NonNull FEditText keyword,
      @NonNull FTextView reset, @NonNull FTextView search) {
    this.rootView = rootView;
    this.attrNamesRv = attrNamesRv;
    this.confirm = confirm;
    this.keyword = keyword;
    this.reset = reset;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductFilterAttrNamesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no LayoutParams from the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductFilterAttrNamesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but with attach false still gives the root LayoutParams suited to
    // that parent. It also returns the root itself rather than the parent, and bind needs the
    // root.
    View root = inflater.inflate(R.layout.product_filter_attr_names_fragment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductFilterAttrNamesFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.attrNamesRv;
      RecyclerView attrNamesRv = ViewBindings.findChildViewById(rootView, id);
      if (attrNamesRv == null) {
        break missingId;
      }

      id = R.id.confirm;
      FTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.keyword;
      FEditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.reset;
      FTextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.search;
      FTextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a layout with any other root type throws
      // ClassCastException here.
      return new ProductFilterAttrNamesFragmentBinding((LinearLayout) rootView, attrNamesRv,
          confirm, keyword, reset, search);
    }
    // Example: if confirm is not found, id still holds R.id.confirm, and the message ends with its
    // full resource name, of the form package:id/confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
