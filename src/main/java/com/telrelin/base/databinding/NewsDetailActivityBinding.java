/*
 * Holds the news_detail_activity layout: a LinearLayout root containing a single RichEditor. Both
 * inflate methods route through bind, which finds the editor by id and builds the holder, or
 * throws if the editor is absent.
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
import com.richtext.RichEditor;

public final class NewsDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RichEditor editor;

  private NewsDetailActivityBinding(@NonNull LinearLayout rootView, @NonNull RichEditor editor) {
    this.rootView = rootView;
    this.editor = editor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here, and the result is always the new root; attaching
    // happens below when asked.
    View root = inflater.inflate(R.layout.news_detail_activity, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The editor is the only required child, so id can only name editor when the error path
      // runs.
      id = R.id.editor;
      RichEditor editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new NewsDetailActivityBinding((LinearLayout) rootView, editor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
