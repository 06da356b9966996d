/*
 * Gives typed access to the views of the component_fragment layout so callers skip repeated id
 * lookups. Both inflate overloads inflate the layout and pass its root to bind. bind looks up five
 * child views by id in a fixed order and stops at the first one that is absent, throwing an
 * exception that names it. A built instance only holds final view references and keeps no other
 * state.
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

public final class ComponentFragmentBinding implements ViewBinding {
  /**
   * The RelativeLayout root stays private and is reached through getRoot, which narrows the View
   * return type of ViewBinding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FTextView allProduct;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView firstClassifyRv;

  @NonNull
  public final RecyclerView secondClassifyRv;

  private ComponentFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FTextView allProduct, @NonNull LinearLayout contentView,
      @NonNull LinearLayout emptyView, @NonNull RecyclerView firstClassifyRv,
      @NonNull RecyclerView secondClassifyRv) {
    this.rootView = rootView;
    this.allProduct = allProduct;
    this.contentView = contentView;
    this.emptyView = emptyView;
    this.firstClassifyRv = firstClassifyRv;
    this.secondClassifyRv = secondClassifyRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent.
    // When a parent is given, it still supplies the layout params, and any attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.component_fragment, parent, false);
    // If attachToParent is true, parent must be non-null; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first id that was
    // not found. For example, if allProduct is found but contentView is not, the exception names
    // contentView and the last three views are never searched.
    missingId: {
      id = R.id.allProduct;
      FTextView allProduct = ViewBindings.findChildViewById(rootView, id);
      if (allProduct == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.firstClassifyRv;
      RecyclerView firstClassifyRv = ViewBindings.findChildViewById(rootView, id);
      if (firstClassifyRv == null) {
        break missingId;
      }

      id = R.id.secondClassifyRv;
      RecyclerView secondClassifyRv = ViewBindings.findChildViewById(rootView, id);
      if (secondClassifyRv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type throws a
      // ClassCastException.
      return new ComponentFragmentBinding((RelativeLayout) rootView, allProduct, contentView,
          emptyView, firstClassifyRv, secondClassifyRv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
