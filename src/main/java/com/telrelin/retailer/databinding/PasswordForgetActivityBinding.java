/*
 * Binds the password_forget_activity layout to ten typed fields: four FEditText inputs, each
 * paired with an ImageView found under its own id, plus two FTextView views. Both inflate
 * overloads inflate the layout and hand the root to bind, and bind can also be used on a tree
 * already inflated. bind resolves each id in a fixed order and constructs the binding only when
 * all are found; a missing id stops the call with an exception that names it.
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

public final class PasswordForgetActivityBinding implements ViewBinding {
  /**
   * The LinearLayout root that bind received; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView confirm;

  @NonNull
  public final FEditText password;

  /**
   * Typed as ImageView; bind gives it no click handling, so any behaviour must be wired by the
   * caller.
   */
  @NonNull
  public final ImageView passwordClear;

  @NonNull
  public final FEditText passwordRepeat;

  @NonNull
  public final ImageView passwordRepeatClear;

  @NonNull
  public final FTextView sendVerifyCode;

  /**
   * An editable FEditText here; a view of another class under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final FEditText telephone;

  @NonNull
  public final ImageView telephoneClear;

  @NonNull
  public final FEditText verifyCode;

  @NonNull
  public final ImageView verifyCodeClear;

  private PasswordForgetActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView confirm, @NonNull FEditText password, @NonNull ImageView passwordClear,
      @NonNull FEditText passwordRepeat, @NonNull ImageView passwordRepeatClear,
      @NonNull FTextView sendVerifyCode, @NonNull FEditText telephone,
      @NonNull ImageView telephoneClear, @NonNull FEditText verifyCode,
      @NonNull ImageView verifyCodeClear) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.password = password;
    this.passwordClear = passwordClear;
    this.passwordRepeat = passwordRepeat;
    this.passwordRepeatClear = passwordRepeatClear;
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
  public static PasswordForgetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached with its layout parameters
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordForgetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always sent to LayoutInflater as false so the inflated root, not the
    // parent, is returned and searched by bind; when attachToParent is true, parent must be
    // non-null for the addView step.
    View root = inflater.inflate(R.layout.password_forget_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static PasswordForgetActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    // Ids are tried in the order listed and the first missing one wins. For example, if confirm
    // and password are present but passwordClear is not, id equals R.id.passwordClear at the break
    // and the exception names it.
    missingId: {
      id = R.id.confirm;
      // findChildViewById searches beneath rootView and its generic result is cast on assignment,
      // so a wrong view class fails here with ClassCastException.
      FTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.password;
      FEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordClear;
      ImageView passwordClear = ViewBindings.findChildViewById(rootView, id);
      if (passwordClear == null) {
        break missingId;
      }

      id = R.id.passwordRepeat;
      FEditText passwordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (passwordRepeat == null) {
        break missingId;
      }

      id = R.id.passwordRepeatClear;
      ImageView passwordRepeatClear = ViewBindings.findChildViewById(rootView, id);
      if (passwordRepeatClear == null) {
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

      // Reached only when all ten lookups succeed; the cast requires rootView to be a
      // LinearLayout.
      return new PasswordForgetActivityBinding((LinearLayout) rootView, confirm, password,
          passwordClear, passwordRepeat, passwordRepeatClear, sendVerifyCode, telephone,
          telephoneClear, verifyCode, verifyCodeClear);
    }
    // Only a break reaches this line, so id is the first id not found; getResourceName gives its
    // full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
