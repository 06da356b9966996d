/*
 * Binds the store_image_activity layout to typed, non-null references to four views under a
 * LinearLayout root: two FTextViews, a RelativeLayout and a RecyclerView. The inflate overloads
 * create the tree from R.layout.store_image_activity and pass it to bind. bind looks each view up
 * by ID in a fixed order and builds the binding through the private constructor only when all four
 * exist.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class StoreImageActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView addImage;

  @NonNull
  public final FTextView delete;

  @NonNull
  public final RelativeLayout deleteView;

  @NonNull
  public final RecyclerView storeImageRv;

  private StoreImageActivityBinding(@NonNull LinearLayout rootView, @NonNull FTextView addImage,
      @NonNull FTextView delete, @NonNull RelativeLayout deleteView,
      @NonNull RecyclerView storeImageRv) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.delete = delete;
    this.deleteView = deleteView;
    this.storeImageRv = storeImageRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses a non-null parent for layout params and never attaches. The addView
    // call below attaches the root when asked, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.store_image_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreImageActivityBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that the throw below names the absent view. If delete is
      // missing, deleteView and storeImageRv are not searched.
      id = R.id.addImage;
      FTextView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.delete;
      FTextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.deleteView;
      // The view with this ID must be a RelativeLayout, or the generic lookup throws
      // ClassCastException on assignment.
      RelativeLayout deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.storeImageRv;
      RecyclerView storeImageRv = ViewBindings.findChildViewById(rootView, id);
      if (storeImageRv == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout.
      return new StoreImageActivityBinding((LinearLayout) rootView, addImage, delete, deleteView,
          storeImageRv);
    }
    // Only reached through a break, with id holding the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
