/*
 * Binds the component_six_th_fragment layout: inflate builds the view tree and bind checks that
 * the allProduct text view and the three RecyclerViews (firstRv, secondRv, productRv) exist under
 * a LinearLayout root before storing them in final fields.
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
import com.telrelin.base.view.widget.fview.FTextView;

public final class ComponentSixThFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView allProduct;

  @NonNull
  public final RecyclerView firstRv;

  @NonNull
  public final RecyclerView productRv;

  @NonNull
  public final RecyclerView secondRv;

  private ComponentSixThFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView allProduct, @NonNull RecyclerView firstRv,
      @NonNull RecyclerView productRv, @NonNull RecyclerView secondRv) {
    this.rootView = rootView;
    this.allProduct = allProduct;
    this.firstRv = firstRv;
    this.productRv = productRv;
    this.secondRv = secondRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSixThFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSixThFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than the parent; it is
    // added to the parent afterwards only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.component_six_th_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSixThFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first id not found; the break leaves that id in
    // id for the message below.
    missingId: {
      id = R.id.allProduct;
      FTextView allProduct = ViewBindings.findChildViewById(rootView, id);
      if (allProduct == null) {
        break missingId;
      }

      id = R.id.firstRv;
      RecyclerView firstRv = ViewBindings.findChildViewById(rootView, id);
      if (firstRv == null) {
        break missingId;
      }

      id = R.id.productRv;
      RecyclerView productRv = ViewBindings.findChildViewById(rootView, id);
      if (productRv == null) {
        break missingId;
      }

      id = R.id.secondRv;
      RecyclerView secondRv = ViewBindings.findChildViewById(rootView, id);
      if (secondRv == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a LinearLayout
      // fails here with ClassCastException even after all children were found.
      return new ComponentSixThFragmentBinding((LinearLayout) rootView, allProduct, firstRv,
          productRv, secondRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
