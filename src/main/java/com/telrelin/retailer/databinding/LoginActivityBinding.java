/*
 * Binds the login_activity layout to typed fields. inflate creates the view tree and passes its
 * root to bind. bind then looks up eight children by id: three FTextView, three ImageView and two
 * FEditText. A binding is built only when all eight are present. Because the constructor is
 * private and reached only from bind, every field of a returned binding is non-null.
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

/**
 * 登录界面
 */
public final class LoginActivityBinding implements ViewBinding {
  /**
   * Root handed out by getRoot. It comes from casting the bound view, so the layout's top element
   * must be a LinearLayout or bind fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView agreement;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final FTextView forgetPassword;

  @NonNull
  public final FTextView login;

  @NonNull
  public final FEditText password;

  @NonNull
  public final ImageView passwordClear;

  @NonNull
  public final FEditText telephone;

  @NonNull
  public final ImageView telephoneClear;

  private LoginActivityBinding(@NonNull LinearLayout rootView, @NonNull FTextView agreement,
      @NonNull ImageView checkbox, @NonNull FTextView forgetPassword, @NonNull FTextView login,
      @NonNull FEditText password, @NonNull ImageView passwordClear, @NonNull FEditText telephone,
      @NonNull ImageView telephoneClear) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.checkbox = checkbox;
    this.forgetPassword = forgetPassword;
    this.login = login;
    this.password = password;
    this.passwordClear = passwordClear;
    this.telephone = telephone;
    this.telephoneClear = telephoneClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent only supplies layout params. The actual attach is the addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and each one overwrites id first. A break therefore carries
    // the id of the first missing view. For example, if checkbox and login are both absent, only
    // checkbox is named in the exception.
    missingId: {
      id = R.id.agreement;
      FTextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.forgetPassword;
      FTextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.login;
      FTextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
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

      // Reached only when all eight lookups returned a view, which is what lets the fields be
      // declared non-null.
      return new LoginActivityBinding((LinearLayout) rootView, agreement, checkbox, forgetPassword,
          login, password, passwordClear, telephone, telephoneClear);
    }
    // Maps the numeric id left by the failed lookup to its resource name, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
