/*
 * Binds news_label_item_view, a layout made of a single FTextView that is its own root. bind does
 * no id lookup. It only null-checks the view and casts it, so the label field and getRoot return
 * the same object.
 */
package com.telrelin.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrelin.base.R;
import com.telrelin.base.view.widget.fview.FTextView;

public final class NewsLabelItemViewBinding implements ViewBinding {
  @NonNull
  private final FTextView rootView;

  @NonNull
  public final FTextView label;

  private NewsLabelItemViewBinding(@NonNull FTextView rootView, @NonNull FTextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public FTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLabelItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLabelItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_label_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLabelItemViewBinding bind(@NonNull View rootView) {
    // Explicit guard, because no lookup follows that would otherwise fail on a null root; the
    // message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // label is the root itself, cast to FTextView; a root of any other type throws
    // ClassCastException here.
    FTextView label = (FTextView) rootView;

    // Both constructor arguments are the same view, so changes made through label also appear on
    // getRoot.
    return new NewsLabelItemViewBinding((FTextView) rootView, label);
  }
}
