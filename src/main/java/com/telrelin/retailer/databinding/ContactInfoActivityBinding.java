/*
 * Binds the contact_info_activity layout to typed fields: ten FTextView and LinearLayout pairs
 * plus the ScrollView root. Both inflate overloads inflate the layout and delegate to bind. bind
 * resolves all twenty child ids one at a time, in the order the fields are declared. The first id
 * that cannot be found aborts the lookup and is reported by name in a NullPointerException, so a
 * returned instance always has every field set.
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
import com.telrelin.retailer.R;

public final class ContactInfoActivityBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a ScrollView, so callers can scroll it without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each FTextView here has a LinearLayout partner named with a View suffix. bind fills the two
   * from separate ids, so renaming one id in the layout breaks only that half of the pair.
   */
  @NonNull
  public final FTextView email;

  @NonNull
  public final LinearLayout emailView;

  @NonNull
  public final FTextView job;

  @NonNull
  public final LinearLayout jobView;

  @NonNull
  public final FTextView name;

  @NonNull
  public final LinearLayout nameView;

  /**
   * The second-prefixed fields repeat the first five pairs under their own ids. They are looked up
   * just like the others, so both groups must be present in the layout.
   */
  @NonNull
  public final FTextView secondEmail;

  @NonNull
  public final LinearLayout secondEmailView;

  @NonNull
  public final FTextView secondJob;

  @NonNull
  public final LinearLayout secondJobView;

  @NonNull
  public final FTextView secondName;

  @NonNull
  public final LinearLayout secondNameView;

  @NonNull
  public final FTextView secondTelephone;

  @NonNull
  public final LinearLayout secondTelephoneView;

  @NonNull
  public final FTextView secondWechat;

  @NonNull
  public final LinearLayout secondWechatView;

  @NonNull
  public final FTextView telephone;

  @NonNull
  public final LinearLayout telephoneView;

  @NonNull
  public final FTextView wechat;

  @NonNull
  public final LinearLayout wechatView;

  /**
   * Twenty of the parameters share only two types, so the compiler cannot catch two swapped
   * arguments of the same type. bind must pass them in exactly this order, or a field would
   * silently hold the wrong view.
   */
  private ContactInfoActivityBinding(@NonNull ScrollView rootView, @NonNull FTextView email,
      @NonNull LinearLayout emailView, @NonNull FTextView job, @NonNull LinearLayout jobView,
      @NonNull FTextView name, @NonNull LinearLayout nameView, @NonNull FTextView secondEmail,
      @NonNull LinearLayout secondEmailView, @NonNull FTextView secondJob,
      @NonNull LinearLayout secondJobView, @NonNull FTextView secondName,
      @NonNull LinearLayout secondNameView, @NonNull FTextView secondTelephone,
      @NonNull LinearLayout secondTelephoneView, @NonNull FTextView secondWechat,
      @NonNull LinearLayout secondWechatView, @NonNull FTextView telephone,
      @NonNull LinearLayout telephoneView, @NonNull FTextView wechat,
      @NonNull LinearLayout wechatView) {
    this.rootView = rootView;
    this.email = email;
    this.emailView = emailView;
    this.job = job;
    this.jobView = jobView;
    this.name = name;
    this.nameView = nameView;
    this.secondEmail = secondEmail;
    this.secondEmailView = secondEmailView;
    this.secondJob = secondJob;
    this.secondJobView = secondJobView;
    this.secondName = secondName;
    this.secondNameView = secondNameView;
    this.secondTelephone = secondTelephone;
    this.secondTelephoneView = secondTelephoneView;
    this.secondWechat = secondWechat;
    this.secondWechatView = secondWechatView;
    this.telephone = telephone;
    this.telephoneView = telephoneView;
    this.wechat = wechat;
    this.wechatView = wechatView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the ScrollView has no parent layout params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. This keeps the returned view the layout root
    // that bind and the ScrollView cast expect, even when a parent is supplied.
    View root = inflater.inflate(R.layout.contact_info_activity, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactInfoActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, and a break jumps straight past the constructor
    // call. This lets the code after the block report exactly which id failed; later ids are not
    // searched.
    missingId: {
      id = R.id.email;
      FTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailView;
      LinearLayout emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.job;
      FTextView job = ViewBindings.findChildViewById(rootView, id);
      if (job == null) {
        break missingId;
      }

      id = R.id.jobView;
      LinearLayout jobView = ViewBindings.findChildViewById(rootView, id);
      if (jobView == null) {
        break missingId;
      }

      id = R.id.name;
      FTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameView;
      LinearLayout nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // The lookup order here sets which missing view gets reported. If both secondEmail and
      // wechat were absent, only secondEmail would be named.
      id = R.id.secondEmail;
      FTextView secondEmail = ViewBindings.findChildViewById(rootView, id);
      if (secondEmail == null) {
        break missingId;
      }

      id = R.id.secondEmailView;
      LinearLayout secondEmailView = ViewBindings.findChildViewById(rootView, id);
      if (secondEmailView == null) {
        break missingId;
      }

      id = R.id.secondJob;
      FTextView secondJob = ViewBindings.findChildViewById(rootView, id);
      if (secondJob == null) {
        break missingId;
      }

      id = R.id.secondJobView;
      LinearLayout secondJobView = ViewBindings.findChildViewById(rootView, id);
      if (secondJobView == null) {
        break missingId;
      }

      id = R.id.secondName;
      FTextView secondName = ViewBindings.findChildViewById(rootView, id);
      if (secondName == null) {
        break missingId;
      }

      id = R.id.secondNameView;
      LinearLayout secondNameView = ViewBindings.findChildViewById(rootView, id);
      if (secondNameView == null) {
        break missingId;
      }

      id = R.id.secondTelephone;
      FTextView secondTelephone = ViewBindings.findChildViewById(rootView, id);
      if (secondTelephone == null) {
        break missingId;
      }

      id = R.id.secondTelephoneView;
      LinearLayout secondTelephoneView = ViewBindings.findChildViewById(rootView, id);
      if (secondTelephoneView == null) {
        break missingId;
      }

      id = R.id.secondWechat;
      FTextView secondWechat = ViewBindings.findChildViewById(rootView, id);
      if (secondWechat == null) {
        break missingId;
      }

      id = R.id.secondWechatView;
      LinearLayout secondWechatView = ViewBindings.findChildViewById(rootView, id);
      if (secondWechatView == null) {
        break missingId;
      }

      id = R.id.telephone;
      FTextView telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.telephoneView;
      LinearLayout telephoneView = ViewBindings.findChildViewById(rootView, id);
      if (telephoneView == null) {
        break missingId;
      }

      id = R.id.wechat;
      FTextView wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      id = R.id.wechatView;
      LinearLayout wechatView = ViewBindings.findChildViewById(rootView, id);
      if (wechatView == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast throws a ClassCastException if
      // the layout root is not a ScrollView.
      return new ContactInfoActivityBinding((ScrollView) rootView, email, emailView, job, jobView,
          name, nameView, secondEmail, secondEmailView, secondJob, secondJobView, secondName,
          secondNameView, secondTelephone, secondTelephoneView, secondWechat, secondWechatView,
          telephone, telephoneView, wechat, wechatView);
    }
    // getResourceName converts the failing numeric id into its resource name, which is added to
    // the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
