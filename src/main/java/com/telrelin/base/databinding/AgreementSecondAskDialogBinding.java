/*
 * Gives typed access to the views of agreement_second_ask_dialog. inflate builds the view tree and
 * hands it to bind, which looks up the title, content, agree and refuse text views and wraps them
 * with the LinearLayout root. The fields are final and set once in the private constructor, so an
 * instance always reflects the tree it was bound to.
 */
package com.telrelin.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.R;
import com.telrelin.base.view.widget.fview.FTextView;

/**
 * Binds agreement_second_ask_dialog: the second agreement prompt with its two buttons.
 */
public final class AgreementSecondAskDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView agree;

  @NonNull
  public final FTextView content;

  @NonNull
  public final FTextView refuse;

  @NonNull
  public final FTextView title;

  private AgreementSecondAskDialogBinding(@NonNull LinearLayout rootView, @NonNull FTextView agree,
      @NonNull FTextView content, @NonNull FTextView refuse, @NonNull FTextView title) {
    this.rootView = rootView;
    this.agree = agree;
    this.content = content;
    this.refuse = refuse;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementSecondAskDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into LayoutParams, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementSecondAskDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so its LayoutParams apply; attaching happens below, so bind always
    // receives the layout's own root. If attachToParent is true while parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.agreement_second_ask_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementSecondAskDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the first missing view, checked in the order agree, content, refuse, title.
    missingId: {
      id = R.id.agree;
      FTextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.content;
      FTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.refuse;
      FTextView refuse = ViewBindings.findChildViewById(rootView, id);
      if (refuse == null) {
        break missingId;
      }

      id = R.id.title;
      FTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AgreementSecondAskDialogBinding((LinearLayout) rootView, agree, content, refuse,
          title);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
