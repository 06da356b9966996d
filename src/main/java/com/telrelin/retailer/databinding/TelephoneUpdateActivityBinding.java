/*
 * Binds telephone_update_activity: a LinearLayout root with ten children, made up of three
 * FEditText inputs, three ImageViews and four FTextViews. inflate builds the tree and passes it to
 * bind. bind looks up all ten children in a fixed order and stops at the first missing one. A
 * binding is constructed only after every lookup succeeds, so each public field always refers to a
 * view inside the same inflated hierarchy.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FEditText;
import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class TelephoneUpdateActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView confirm;

  @NonNull
  public final FTextView newSendVerifyCode;

  @NonNull
  public final FEditText newVerifyCode;

  @NonNull
  public final ImageView newVerifyCodeClear;

  @NonNull
  public final FTextView oldTelephone;

  @NonNull
  public final FTextView sendVerifyCode;

  @NonNull
  public final FEditText telephone;

  @NonNull
  public final ImageView telephoneClear;

  @NonNull
  public final FEditText verifyCode;

  @NonNull
  public final ImageView verifyCodeClear;

  private TelephoneUpdateActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView confirm, @NonNull FTextView newSendVerifyCode,
      @NonNull FEditText newVerifyCode, @NonNull ImageView newVerifyCodeClear,
      @NonNull FTextView oldTelephone, @NonNull FTextView sendVerifyCode,
      @NonNull FEditText telephone, @NonNull ImageView telephoneClear,
      @NonNull FEditText verifyCode, @NonNull ImageView verifyCodeClear) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.newSendVerifyCode = newSendVerifyCode;
    this.newVerifyCode = newVerifyCode;
    this.newVerifyCodeClear = newVerifyCodeClear;
    this.oldTelephone = oldTelephone;
    this.sendVerifyCode = sendVerifyCode;
    this.telephone = telephone;
    this.telephoneClear = telephoneClear;
    this.verifyCode = verifyCode;
    this.verifyCodeClear = verifyCodeClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TelephoneUpdateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelephoneUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the layout root, not the parent, is returned and can be
    // passed to bind.
    View root = inflater.inflate(R.layout.telephone_update_activity, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelephoneUpdateActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported by name.
    int id;
    // Only the first missing view is reported. If telephone and verifyCode are both absent,
    // telephone is named, because it is looked up seventh and verifyCode ninth.
    missingId: {
      id = R.id.confirm;
      FTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.newSendVerifyCode;
      FTextView newSendVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (newSendVerifyCode == null) {
        break missingId;
      }

      id = R.id.newVerifyCode;
      // findChildViewById returns a generic type, so if the view under this id is not an
      // FEditText, the assignment throws ClassCastException rather than reaching the missing-view
      // path.
      FEditText newVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (newVerifyCode == null) {
        break missingId;
      }

      id = R.id.newVerifyCodeClear;
      ImageView newVerifyCodeClear = ViewBindings.findChildViewById(rootView, id);
      if (newVerifyCodeClear == null) {
        break missingId;
      }

      id = R.id.oldTelephone;
      FTextView oldTelephone = ViewBindings.findChildViewById(rootView, id);
      if (oldTelephone == null) {
        break missingId;
      }

      id = R.id.sendVerifyCode;
      FTextView sendVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (sendVerifyCode == null) {
        break missingId;
      }

      id = R.id.telephone;
      FEditText telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.telephoneClear;
      ImageView telephoneClear = ViewBindings.findChildViewById(rootView, id);
      if (telephoneClear == null) {
        break missingId;
      }

      id = R.id.verifyCode;
      FEditText verifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
        break missingId;
      }

      id = R.id.verifyCodeClear;
      ImageView verifyCodeClear = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeClear == null) {
        break missingId;
      }

      // Reached only when all ten lookups are non-null. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new TelephoneUpdateActivityBinding((LinearLayout) rootView, confirm, newSendVerifyCode,
          newVerifyCode, newVerifyCodeClear, oldTelephone, sendVerifyCode, telephone,
          telephoneClear, verifyCode, verifyCodeClear);
    }
    // getResourceName turns the numeric id into its full resource name, in the package:type/entry
    // form, so the message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
