/*
 * Wraps the crops_edit_activity layout, a LinearLayout root whose one required child is a
 * RecyclerView. inflate produces the root and passes it to bind. bind either returns the binding
 * or throws a NullPointerException naming the RecyclerView id when it is absent.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.retailer.R;

public final class CropsEditActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cropsEditRv;

  private CropsEditActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cropsEditRv) {
    this.rootView = rootView;
    this.cropsEditRv = cropsEditRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropsEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropsEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; that keeps the returned view the layout
    // root. Attaching happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.crops_edit_activity, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropsEditActivityBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only possible break carries R.id.cropsEditRv to the message below.
    missingId: {
      id = R.id.cropsEditRv;
      RecyclerView cropsEditRv = ViewBindings.findChildViewById(rootView, id);
      if (cropsEditRv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new CropsEditActivityBinding((LinearLayout) rootView, cropsEditRv);
    }
    // Builds the error text from the readable resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
