/*
 * Binds the message_menu_view layout: an ImageView, an FTextView and a LinearLayout found under a
 * FrameLayout root. Both inflate overloads funnel into bind. bind checks the three children in
 * order and returns a binding only when all are present, so each public field is non-null.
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

public final class MessageMenuViewBinding implements ViewBinding {
  /**
   * bind casts the incoming view to FrameLayout, so this layout's top element must be one or
   * binding fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView shopCarIcon;

  @NonNull
  public final FTextView shopCarNumber;

  @NonNull
  public final LinearLayout shopCarView;

  private MessageMenuViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView shopCarIcon,
      @NonNull FTextView shopCarNumber, @NonNull LinearLayout shopCarView) {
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
  public static MessageMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params. Attaching happens in the separate addView,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.message_menu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageMenuViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break carries the first missing view. For example, if
    // shopCarNumber and shopCarView are both absent, shopCarNumber is reported.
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

      return new MessageMenuViewBinding((FrameLayout) rootView, shopCarIcon, shopCarNumber,
          shopCarView);
    }
    // getResourceName converts the leftover id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
