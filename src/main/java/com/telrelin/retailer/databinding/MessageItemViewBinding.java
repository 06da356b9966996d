/*
 * Binds the message_item_view layout to six typed fields under a LinearLayout root. These are
 * three FTextView, a nested LinearLayout, a RoundedImageView and a plain View. inflate creates the
 * tree and passes it to bind. bind looks up each child by id in field order and builds the binding
 * only when all six are found, otherwise throwing a NullPointerException that names the first
 * missing id.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.base.view.widget.roundImage.RoundedImageView;
import com.telrelin.retailer.R;

/**
 * 消息Item界面
 */
public final class MessageItemViewBinding implements ViewBinding {
  /**
   * Obtained by casting the bound view, so a root element that is not a LinearLayout fails with
   * ClassCastException in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView createDate;

  /**
   * A LinearLayout found under the root by its own id, held separately from rootView.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final RoundedImageView messageIcon;

  @NonNull
  public final FTextView messageType;

  @NonNull
  public final FTextView title;

  /**
   * Typed only as View, so the lookup accepts any view class carrying the unread id.
   */
  @NonNull
  public final View unread;

  private MessageItemViewBinding(@NonNull LinearLayout rootView, @NonNull FTextView createDate,
      @NonNull LinearLayout itemView, @NonNull RoundedImageView messageIcon,
      @NonNull FTextView messageType, @NonNull FTextView title, @NonNull View unread) {
    this.rootView = rootView;
    this.createDate = createDate;
    this.itemView = itemView;
    this.messageIcon = messageIcon;
    this.messageType = messageType;
    this.title = title;
    this.unread = unread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent supplies layout params only. The addView that follows does the
    // attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.message_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so a break leaves the id of the first view not found.
    // For example, with messageIcon and title both absent, messageIcon is reported because it is
    // checked earlier.
    missingId: {
      id = R.id.createDate;
      FTextView createDate = ViewBindings.findChildViewById(rootView, id);
      if (createDate == null) {
        break missingId;
      }

      id = R.id.itemView;
      LinearLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.messageIcon;
      RoundedImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.messageType;
      FTextView messageType = ViewBindings.findChildViewById(rootView, id);
      if (messageType == null) {
        break missingId;
      }

      id = R.id.title;
      FTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unread;
      View unread = ViewBindings.findChildViewById(rootView, id);
      if (unread == null) {
        break missingId;
      }

      // Only reached after all six lookups succeeded, which is what backs the non-null annotations
      // on the fields.
      return new MessageItemViewBinding((LinearLayout) rootView, createDate, itemView, messageIcon,
          messageType, title, unread);
    }
    // Turns the leftover numeric id into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
