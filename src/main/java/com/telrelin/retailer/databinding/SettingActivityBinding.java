/*
 * Builds the settings screen's view tree from R.layout.setting_activity and holds typed references
 * to its root ScrollView and fourteen child views. Both inflate overloads inflate the layout and
 * pass the result to bind. bind looks up every child id below the root and passes them all to the
 * private constructor. If any id is absent, bind throws instead of returning, so each instance
 * holds a complete, non-null set of views. The references are final and set once, so a binding
 * describes one inflated tree for its whole life.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.base.view.widget.switchButton.SwitchButton;
import com.telrelin.retailer.R;

public final class SettingActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ScrollView because
   * bind casts the view it receives to that class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FTextView cacheSize;

  @NonNull
  public final LinearLayout clearCache;

  @NonNull
  public final LinearLayout destroyAccount;

  @NonNull
  public final LinearLayout fontSizeView;

  @NonNull
  public final SwitchButton isNotify;

  @NonNull
  public final FTextView logout;

  /**
   * Typed as plain View, so an element of any view class with this id binds here, and callers see
   * only View methods unless they cast.
   */
  @NonNull
  public final View newVersionTip;

  @NonNull
  public final LinearLayout privacyAgreement;

  @NonNull
  public final SwitchButton supportSb;

  @NonNull
  public final LinearLayout systemNotify;

  @NonNull
  public final LinearLayout updatePassword;

  @NonNull
  public final LinearLayout userAgreement;

  @NonNull
  public final FTextView version;

  @NonNull
  public final LinearLayout versionView;

  /**
   * Private, so bind is the only way to build an instance and every argument has already passed
   * its null check.
   */
  private SettingActivityBinding(@NonNull ScrollView rootView, @NonNull FTextView cacheSize,
      @NonNull LinearLayout clearCache, @NonNull LinearLayout destroyAccount,
      @NonNull LinearLayout fontSizeView, @NonNull SwitchButton isNotify,
      @NonNull FTextView logout, @NonNull View newVersionTip,
      @NonNull LinearLayout privacyAgreement, @NonNull SwitchButton supportSb,
      @NonNull LinearLayout systemNotify, @NonNull LinearLayout updatePassword,
      @NonNull LinearLayout userAgreement, @NonNull FTextView version,
      @NonNull LinearLayout versionView) {
    this.rootView = rootView;
    this.cacheSize = cacheSize;
    this.clearCache = clearCache;
    this.destroyAccount = destroyAccount;
    this.fontSizeView = fontSizeView;
    this.isNotify = isNotify;
    this.logout = logout;
    this.newVersionTip = newVersionTip;
    this.privacyAgreement = privacyAgreement;
    this.supportSb = supportSb;
    this.systemNotify = systemNotify;
    this.updatePassword = updatePassword;
    this.userAgreement = userAgreement;
    this.version = version;
    this.versionView = versionView;
  }

  /**
   * Returns the object handed to bind, which is the layout's own root and not any parent it was
   * later added to.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given layout params from a parent, so the
   * caller must place getRoot() into a container or window itself.
   */
  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachment is held back, so the inflater can build layout params
    // that suit the parent's class but still returns the layout root rather than the parent;
    // attachment then happens explicitly below.
    View root = inflater.inflate(R.layout.setting_activity, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field order and stop at the first null, so when both cacheSize and logout
      // are absent only cacheSize appears in the message.
      id = R.id.cacheSize;
      FTextView cacheSize = ViewBindings.findChildViewById(rootView, id);
      if (cacheSize == null) {
        break missingId;
      }

      id = R.id.clearCache;
      LinearLayout clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.destroyAccount;
      LinearLayout destroyAccount = ViewBindings.findChildViewById(rootView, id);
      if (destroyAccount == null) {
        break missingId;
      }

      id = R.id.fontSizeView;
      LinearLayout fontSizeView = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeView == null) {
        break missingId;
      }

      id = R.id.isNotify;
      SwitchButton isNotify = ViewBindings.findChildViewById(rootView, id);
      if (isNotify == null) {
        break missingId;
      }

      id = R.id.logout;
      FTextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.newVersionTip;
      View newVersionTip = ViewBindings.findChildViewById(rootView, id);
      if (newVersionTip == null) {
        break missingId;
      }

      id = R.id.privacyAgreement;
      LinearLayout privacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreement == null) {
        break missingId;
      }

      id = R.id.supportSb;
      SwitchButton supportSb = ViewBindings.findChildViewById(rootView, id);
      if (supportSb == null) {
        break missingId;
      }

      id = R.id.systemNotify;
      LinearLayout systemNotify = ViewBindings.findChildViewById(rootView, id);
      if (systemNotify == null) {
        break missingId;
      }

      id = R.id.updatePassword;
      LinearLayout updatePassword = ViewBindings.findChildViewById(rootView, id);
      if (updatePassword == null) {
        break missingId;
      }

      id = R.id.userAgreement;
      LinearLayout userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.version;
      FTextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.versionView;
      LinearLayout versionView = ViewBindings.findChildViewById(rootView, id);
      if (versionView == null) {
        break missingId;
      }

      // The root must really be a ScrollView; any other class fails here with ClassCastException,
      // and only after all fourteen lookups have succeeded.
      return new SettingActivityBinding((ScrollView) rootView, cacheSize, clearCache,
          destroyAccount, fontSizeView, isNotify, logout, newVersionTip, privacyAgreement,
          supportSb, systemNotify, updatePassword, userAgreement, version, versionView);
    }
    // Turns the numeric id into its full resource name, for example
    // "com.telrelin.retailer:id/cacheSize", so the message names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means no caller ever holds a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
