/*
 * Binds the crops_edit_item_view layout: two ImageViews, a MoneyEditText and an FTextView under a
 * LinearLayout root. The inflate overloads create the view tree and delegate to bind. bind finds
 * each child by id in a fixed order and aborts at the first that is missing, throwing a
 * NullPointerException that names it. Only the resulting references are stored.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.base.view.widget.fview.MoneyEditText;
import com.telrelin.retailer.R;

public final class CropsEditItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * add and less are both ImageViews. Only their ids tell them apart, so each must keep its own
   * distinct id in the layout.
   */
  @NonNull
  public final ImageView add;

  /**
   * Typed as MoneyEditText rather than a plain view, so callers reach its own API without casting.
   */
  @NonNull
  public final MoneyEditText area;

  @NonNull
  public final FTextView cropsName;

  @NonNull
  public final ImageView less;

  /**
   * add and less share a type, so swapping those two arguments would compile but bind each to the
   * other's view. The order must match what bind passes.
   */
  private CropsEditItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull MoneyEditText area, @NonNull FTextView cropsName, @NonNull ImageView less) {
    this.rootView = rootView;
    this.add = add;
    this.area = area;
    this.cropsName = cropsName;
    this.less = less;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropsEditItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropsEditItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root. Attaching is done separately,
    // and only on request.
    View root = inflater.inflate(R.layout.crops_edit_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropsEditItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so a break leaves the failing id in place. For example, a
    // missing area stops binding before cropsName and less are searched.
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.area;
      MoneyEditText area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.cropsName;
      FTextView cropsName = ViewBindings.findChildViewById(rootView, id);
      if (cropsName == null) {
        break missingId;
      }

      id = R.id.less;
      ImageView less = ViewBindings.findChildViewById(rootView, id);
      if (less == null) {
        break missingId;
      }

      // Reached only when all four views were found. A root that is not a LinearLayout throws a
      // ClassCastException.
      return new CropsEditItemViewBinding((LinearLayout) rootView, add, area, cropsName, less);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
