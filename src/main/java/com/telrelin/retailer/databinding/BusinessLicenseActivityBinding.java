/*
 * Binds the business_license_activity layout: a root LinearLayout with an FTextView change and a
 * RoundedImageView image. Both inflate overloads go through bind, which looks up change and then
 * image and throws a NullPointerException naming whichever id is absent first.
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

public final class BusinessLicenseActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView change;

  @NonNull
  public final RoundedImageView image;

  private BusinessLicenseActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView change, @NonNull RoundedImageView image) {
    this.rootView = rootView;
    this.change = change;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessLicenseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessLicenseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes layout params. The view is attached through addView, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.business_license_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessLicenseActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.change;
      FTextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Both references are non-null here. A root that is not a LinearLayout makes the cast throw
      // ClassCastException.
      return new BusinessLicenseActivityBinding((LinearLayout) rootView, change, image);
    }
    // id still holds the id of the lookup that failed, so getResourceName turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
