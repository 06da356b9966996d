/*
 * Binds the feedback-record item layout to typed fields: a LinearLayout root and four FTextViews
 * for content, date, feedback type and reply. Callers either inflate the layout through one of the
 * inflate overloads or pass an existing view to bind, which looks up each required child by id and
 * builds the instance. A missing child stops construction with a NullPointerException naming the
 * absent id.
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
import com.telrelin.retailer.R;

public final class FeedbackRecordItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView content;

  @NonNull
  public final FTextView createDate;

  @NonNull
  public final FTextView feedbackType;

  @NonNull
  public final FTextView reply;

  private FeedbackRecordItemViewBinding(@NonNull LinearLayout rootView, @NonNull FTextView content,
      @NonNull FTextView createDate, @NonNull FTextView feedbackType, @NonNull FTextView reply) {
    this.rootView = rootView;
    this.content = content;
    this.createDate = createDate;
    this.feedbackType = feedbackType;
    this.reply = reply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackRecordItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackRecordItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root rather than the
    // parent, then adds it by hand when asked; bind needs that root.
    View root = inflater.inflate(R.layout.feedback_record_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackRecordItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still set
    // to the view that was not found; only when all four are present does the block return.
    missingId: {
      id = R.id.content;
      FTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.createDate;
      FTextView createDate = ViewBindings.findChildViewById(rootView, id);
      if (createDate == null) {
        break missingId;
      }

      id = R.id.feedbackType;
      FTextView feedbackType = ViewBindings.findChildViewById(rootView, id);
      if (feedbackType == null) {
        break missingId;
      }

      id = R.id.reply;
      FTextView reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type throws
      // ClassCastException here.
      return new FeedbackRecordItemViewBinding((LinearLayout) rootView, content, createDate,
          feedbackType, reply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
