/*
 * Binds the apply_return_activity layout: a root LinearLayout and nine children, namely two
 * RecyclerViews, one FEditText, one LinearLayout and five FTextViews. The inflate overloads create
 * the view tree and hand it to bind. bind looks the children up in a fixed order and builds the
 * binding only when all nine are present. A miss ends the sequence at once, so one call reports at
 * most one missing id, the first one in that order. Every reference is final and non-null once the
 * constructor runs.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FEditText;
import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class ApplyReturnActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView imageRv;

  @NonNull
  public final FEditText input;

  @NonNull
  public final FTextView inputLength;

  @NonNull
  public final FTextView maxReturnMoney;

  @NonNull
  public final FTextView returnAmount;

  @NonNull
  public final RecyclerView returnProductRv;

  @NonNull
  public final FTextView returnReason;

  @NonNull
  public final LinearLayout returnReasonView;

  @NonNull
  public final FTextView submit;

  /**
   * Private, so bind is the only place that creates an instance, and it passes only references it
   * has already checked against null.
   */
  private ApplyReturnActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView imageRv, @NonNull FEditText input, @NonNull FTextView inputLength,
      @NonNull FTextView maxReturnMoney, @NonNull FTextView returnAmount,
      @NonNull RecyclerView returnProductRv, @NonNull FTextView returnReason,
      @NonNull LinearLayout returnReasonView, @NonNull FTextView submit) {
    this.rootView = rootView;
    this.imageRv = imageRv;
    this.input = input;
    this.inputLength = inputLength;
    this.maxReturnMoney = maxReturnMoney;
    this.returnAmount = returnAmount;
    this.returnProductRv = returnProductRv;
    this.returnReason = returnReason;
    this.returnReasonView = returnReasonView;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyReturnActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyReturnActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater. Adding the view afterwards
    // keeps the inflated root as the value handed to bind, while parent still shapes its layout
    // params. A true flag needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.apply_return_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyReturnActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Example of the error path: if imageRv and input are found but inputLength is not, id still
    // holds R.id.inputLength when the block is left. The message below then names that id through
    // getResourceName, typically in package:id/name form.
    missingId: {
      id = R.id.imageRv;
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

      id = R.id.maxReturnMoney;
      FTextView maxReturnMoney = ViewBindings.findChildViewById(rootView, id);
      if (maxReturnMoney == null) {
        break missingId;
      }

      id = R.id.returnAmount;
      FTextView returnAmount = ViewBindings.findChildViewById(rootView, id);
      if (returnAmount == null) {
        break missingId;
      }

      id = R.id.returnProductRv;
      RecyclerView returnProductRv = ViewBindings.findChildViewById(rootView, id);
      if (returnProductRv == null) {
        break missingId;
      }

      id = R.id.returnReason;
      FTextView returnReason = ViewBindings.findChildViewById(rootView, id);
      if (returnReason == null) {
        break missingId;
      }

      id = R.id.returnReasonView;
      LinearLayout returnReasonView = ViewBindings.findChildViewById(rootView, id);
      if (returnReasonView == null) {
        break missingId;
      }

      id = R.id.submit;
      FTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // rootView must be the LinearLayout at the top of this layout, or the cast throws
      // ClassCastException even though every child was found.
      return new ApplyReturnActivityBinding((LinearLayout) rootView, imageRv, input, inputLength,
          maxReturnMoney, returnAmount, returnProductRv, returnReason, returnReasonView, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
