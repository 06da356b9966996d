/*
 * Binds the my_function_item_view layout, whose root is a SquareLinearLayout, to one icon and two
 * text views. inflate creates the tree and hands it to bind, and bind also accepts a root inflated
 * elsewhere. bind resolves icon, name and number by ID, and throws if any is absent.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.base.view.widget.squareview.SquareLinearLayout;
import com.telrelin.retailer.R;

/**
 * my 功能的模块
 */
public final class MyFunctionItemViewBinding implements ViewBinding {
  /**
   * Kept as SquareLinearLayout so getRoot returns that type directly.
   */
  @NonNull
  private final SquareLinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FTextView name;

  @NonNull
  public final FTextView number;

  /**
   * Only bind calls this, after all three lookups have returned non-null views.
   */
  private MyFunctionItemViewBinding(@NonNull SquareLinearLayout rootView, @NonNull ImageView icon,
      @NonNull FTextView name, @NonNull FTextView number) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.number = number;
  }

  @Override
  @NonNull
  public SquareLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFunctionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFunctionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but the root is attached only when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.my_function_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFunctionItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run as icon, name, number. id holds the one being tried, so a break leaves it naming
    // the first view that was not found.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      FTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      FTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a SquareLinearLayout.
      return new MyFunctionItemViewBinding((SquareLinearLayout) rootView, icon, name, number);
    }
    // Converts the failing ID into its package:type/entry name for the NullPointerException
    // message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
