/*
 * Binds the collection_item_view layout, whose root is a CardView, not a LinearLayout. That root
 * holds a LinearLayout contentView, an FTextView delete, an ImageView image and an FTextView
 * productName. The inflate overloads produce the tree and pass it to bind. bind checks the four
 * ids in order and throws a NullPointerException naming the first one that is absent.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class CollectionItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final FTextView delete;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FTextView productName;

  private CollectionItemViewBinding(@NonNull CardView rootView,
      @NonNull LinearLayout contentView, @NonNull FTextView delete, @NonNull ImageView image,
      @NonNull FTextView productName) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.delete = delete;
    this.image = image;
    this.productName = productName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the root typed as CardView, matching the cast in bind, so callers get CardView
    // methods without casting.
    return rootView;
  }

  @NonNull
  public static CollectionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. The view is attached by addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.collection_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionItemViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.delete;
      FTextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.productName;
      FTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // The root must be a CardView here; a layout whose root is any other class makes this cast
      // throw ClassCastException after all four children were found.
      return new CollectionItemViewBinding((CardView) rootView, contentView, delete, image,
          productName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
