/*
 * Binds the feedback_activity layout, holding seven of its descendants as typed final fields under
 * a NestedScrollView root. The inflate overloads inflate the layout without attaching it, add it
 * to a parent if asked, and call bind; bind is the only code that reaches the private constructor.
 * Ids are resolved in a fixed order, and the first one not found ends binding with a
 * NullPointerException naming that id, so no instance exists with a missing view.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FEditText;
import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class FeedbackActivityBinding implements ViewBinding {
  /**
   * Private and typed NestedScrollView; getRoot returns it with that type, and bind guarantees the
   * type by a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FTextView feedbackType;

  @NonNull
  public final ImageView feedbackTypeArrow;

  @NonNull
  public final LinearLayout feedbackTypeView;

  @NonNull
  public final RecyclerView imageRv;

  @NonNull
  public final FEditText input;

  @NonNull
  public final FTextView inputLength;

  @NonNull
  public final FTextView submit;

  /**
   * Every argument is non-null by the time bind calls this; the assignments only capture them.
   */
  private FeedbackActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull FTextView feedbackType, @NonNull ImageView feedbackTypeArrow,
      @NonNull LinearLayout feedbackTypeView, @NonNull RecyclerView imageRv,
      @NonNull FEditText input, @NonNull FTextView inputLength, @NonNull FTextView submit) {
    this.rootView = rootView;
    this.feedbackType = feedbackType;
    this.feedbackTypeArrow = feedbackTypeArrow;
    this.feedbackTypeView = feedbackTypeView;
    this.imageRv = imageRv;
    this.input = input;
    this.inputLength = inputLength;
    this.submit = submit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent: no LayoutParams are derived for the root and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams here; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.feedback_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path, with id
    // naming the view that was absent.
    missingId: {
      id = R.id.feedbackType;
      FTextView feedbackType = ViewBindings.findChildViewById(rootView, id);
      if (feedbackType == null) {
        break missingId;
      }

      id = R.id.feedbackTypeArrow;
      ImageView feedbackTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTypeArrow == null) {
        break missingId;
      }

      id = R.id.feedbackTypeView;
      LinearLayout feedbackTypeView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTypeView == null) {
        break missingId;
      }

      id = R.id.imageRv;
      // null means no descendant carries this id; a view with it that is not a RecyclerView throws
      // ClassCastException.
      RecyclerView imageRv = ViewBindings.findChildViewById(rootView, id);
      if (imageRv == null) {
        break missingId;
      }

      id = R.id.input;
      FEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.inputLength;
      FTextView inputLength = ViewBindings.findChildViewById(rootView, id);
      if (inputLength == null) {
        break missingId;
      }

      id = R.id.submit;
      FTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Only reached once all seven lookups return non-null views.
      return new FeedbackActivityBinding((NestedScrollView) rootView, feedbackType,
          feedbackTypeArrow, feedbackTypeView, imageRv, input, inputLength, submit);
    }
    // Example: when imageRv is absent, id equals R.id.imageRv, input onward are never searched,
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
