/*
 * Binds the news_item_view layout, whose LinearLayout root holds a rounded image, a TagFlowLayout
 * of labels and a title text. Inflation through either inflate method ends in bind, and bind also
 * accepts a view created elsewhere. bind resolves image, then labelTfl, then title, and throws on
 * the first one missing, so a returned holder always has all three views.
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
import com.telrelin.base.view.widget.flowlayout.TagFlowLayout;
import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.base.view.widget.roundImage.RoundedImageView;

public final class NewsItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TagFlowLayout labelTfl;

  @NonNull
  public final FTextView title;

  /**
   * Private; bind is the only caller, and it passes only views it has already found.
   */
  private NewsItemViewBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView image,
      @NonNull TagFlowLayout labelTfl, @NonNull FTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.labelTfl = labelTfl;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the new root itself; the optional attach
    // follows.
    View root = inflater.inflate(R.layout.news_item_view, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.labelTfl;
      // The assignment casts the found view to TagFlowLayout, so a view of another type with this
      // id throws ClassCastException instead of taking the missing path.
      TagFlowLayout labelTfl = ViewBindings.findChildViewById(rootView, id);
      if (labelTfl == null) {
        break missingId;
      }

      id = R.id.title;
      FTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three ids were found; the root still has to be a LinearLayout for this cast to pass.
      return new NewsItemViewBinding((LinearLayout) rootView, image, labelTfl, title);
    }
    // id holds the first id that failed, e.g. labelTfl when image was found but labelTfl was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
