/*
 * Binds the wait_receive_order_menu_view layout: a FrameLayout root with an ImageView, an
 * FTextView and a LinearLayout as required children. inflate creates the tree from that layout and
 * passes it to bind; bind finds the three children by id in alphabetical order of their names and
 * either returns a binding with all three set or throws naming the first that is missing.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class WaitReceiveOrderMenuViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView shopCarIcon;

  @NonNull
  public final FTextView shopCarNumber;

  @NonNull
  public final LinearLayout shopCarView;

  private WaitReceiveOrderMenuViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView shopCarIcon, @NonNull FTextView shopCarNumber,
      @NonNull LinearLayout shopCarView) {
    this.rootView = rootView;
    this.shopCarIcon = shopCarIcon;
    this.shopCarNumber = shopCarNumber;
    this.shopCarView = shopCarView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitReceiveOrderMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the inflated root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitReceiveOrderMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only provides layout params, and a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.wait_receive_order_menu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitReceiveOrderMenuViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the current lookup, so after a break it names the missing view;
    // e.g. if shopCarIcon is found and shopCarNumber is not, the message names shopCarNumber and
    // shopCarView is never looked up.
    missingId: {
      id = R.id.shopCarIcon;
      ImageView shopCarIcon = ViewBindings.findChildViewById(rootView, id);
      if (shopCarIcon == null) {
        break missingId;
      }

      id = R.id.shopCarNumber;
      FTextView shopCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (shopCarNumber == null) {
        break missingId;
      }

      id = R.id.shopCarView;
      LinearLayout shopCarView = ViewBindings.findChildViewById(rootView, id);
      if (shopCarView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast; any other type throws ClassCastException
      // even though all three children were found.
      return new WaitReceiveOrderMenuViewBinding((FrameLayout) rootView, shopCarIcon,
          shopCarNumber, shopCarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
