/*
 * Binds the userinfo_activity layout, a ScrollView holding sixteen required children: eight
 * FTextViews, one RoundedImageView and seven LinearLayouts, each exposed as a public final field.
 * inflate builds the view tree and passes its root to bind. bind checks every child in a fixed
 * order and calls the private constructor only when all sixteen are present. Callers that already
 * hold an inflated root can call bind directly; the same rules apply.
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
import com.telrelin.base.view.widget.roundImage.RoundedImageView;
import com.telrelin.retailer.R;

public final class UserinfoActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FTextView address;

  @NonNull
  public final FTextView area;

  /**
   * avatar is the only image-typed field. paperImage1 to paperImage3 are FTextView and storeImage
   * is a LinearLayout, so code working with those fields gets text or container APIs, not image
   * ones.
   */
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final LinearLayout avatarView;

  @NonNull
  public final FTextView cropsName;

  @NonNull
  public final LinearLayout cropsView;

  @NonNull
  public final FTextView paperImage1;

  /**
   * Each paperImageNView is found by its own id. Nothing in this class ties it to the paperImageN
   * text view with the matching name; only the layout decides how they are nested.
   */
  @NonNull
  public final LinearLayout paperImage1View;

  @NonNull
  public final FTextView paperImage2;

  @NonNull
  public final LinearLayout paperImage2View;

  @NonNull
  public final FTextView paperImage3;

  @NonNull
  public final LinearLayout paperImage3View;

  @NonNull
  public final FTextView shopName;

  @NonNull
  public final LinearLayout storeImage;

  @NonNull
  public final LinearLayout storeNameView;

  @NonNull
  public final FTextView telephone;

  /**
   * The argument order in bind's constructor call must match this parameter list exactly. Many
   * arguments share a type, so a swap still compiles but puts the wrong view into a field.
   */
  private UserinfoActivityBinding(@NonNull ScrollView rootView, @NonNull FTextView address,
      @NonNull FTextView area, @NonNull RoundedImageView avatar,
      @NonNull LinearLayout avatarView, @NonNull FTextView cropsName,
      @NonNull LinearLayout cropsView, @NonNull FTextView paperImage1,
      @NonNull LinearLayout paperImage1View, @NonNull FTextView paperImage2,
      @NonNull LinearLayout paperImage2View, @NonNull FTextView paperImage3,
      @NonNull LinearLayout paperImage3View, @NonNull FTextView shopName,
      @NonNull LinearLayout storeImage, @NonNull LinearLayout storeNameView,
      @NonNull FTextView telephone) {
    this.rootView = rootView;
    this.address = address;
    this.area = area;
    this.avatar = avatar;
    this.avatarView = avatarView;
    this.cropsName = cropsName;
    this.cropsView = cropsView;
    this.paperImage1 = paperImage1;
    this.paperImage1View = paperImage1View;
    this.paperImage2 = paperImage2;
    this.paperImage2View = paperImage2View;
    this.paperImage3 = paperImage3;
    this.paperImage3View = paperImage3View;
    this.shopName = shopName;
    this.storeImage = storeImage;
    this.storeNameView = storeNameView;
    this.telephone = telephone;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserinfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the ScrollView root keeps no container layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserinfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by inflate itself, since the last argument is false. When
    // attachToParent is true, the addView call below requires a non-null parent.
    View root = inflater.inflate(R.layout.userinfo_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserinfoActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Sixteen lookups follow in field order. Each one runs only if every earlier one found its
      // view, so the reported id is always the earliest missing child in this sequence.
      id = R.id.address;
      FTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.area;
      FTextView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      // findChildViewById is generic, so the result is cast to the local's type on assignment. If
      // R.id.avatar sits on a widget that is not a RoundedImageView, this line throws
      // ClassCastException; it does not take the missing-id path.
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarView;
      LinearLayout avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.cropsName;
      FTextView cropsName = ViewBindings.findChildViewById(rootView, id);
      if (cropsName == null) {
        break missingId;
      }

      id = R.id.cropsView;
      LinearLayout cropsView = ViewBindings.findChildViewById(rootView, id);
      if (cropsView == null) {
        break missingId;
      }

      id = R.id.paperImage1;
      FTextView paperImage1 = ViewBindings.findChildViewById(rootView, id);
      if (paperImage1 == null) {
        break missingId;
      }

      id = R.id.paperImage1View;
      LinearLayout paperImage1View = ViewBindings.findChildViewById(rootView, id);
      if (paperImage1View == null) {
        break missingId;
      }

      id = R.id.paperImage2;
      FTextView paperImage2 = ViewBindings.findChildViewById(rootView, id);
      if (paperImage2 == null) {
        break missingId;
      }

      id = R.id.paperImage2View;
      LinearLayout paperImage2View = ViewBindings.findChildViewById(rootView, id);
      if (paperImage2View == null) {
        break missingId;
      }

      id = R.id.paperImage3;
      FTextView paperImage3 = ViewBindings.findChildViewById(rootView, id);
      if (paperImage3 == null) {
        break missingId;
      }

      id = R.id.paperImage3View;
      LinearLayout paperImage3View = ViewBindings.findChildViewById(rootView, id);
      if (paperImage3View == null) {
        break missingId;
      }

      id = R.id.shopName;
      FTextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.storeImage;
      LinearLayout storeImage = ViewBindings.findChildViewById(rootView, id);
      if (storeImage == null) {
        break missingId;
      }

      id = R.id.storeNameView;
      LinearLayout storeNameView = ViewBindings.findChildViewById(rootView, id);
      if (storeNameView == null) {
        break missingId;
      }

      id = R.id.telephone;
      FTextView telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      // The root must be a ScrollView. A different root type throws ClassCastException here, after
      // every child has been found.
      return new UserinfoActivityBinding((ScrollView) rootView, address, area, avatar, avatarView,
          cropsName, cropsView, paperImage1, paperImage1View, paperImage2, paperImage2View,
          paperImage3, paperImage3View, shopName, storeImage, storeNameView, telephone);
    }
    // Example: if the layout lacks telephone, the fifteen earlier lookups succeed, id ends as
    // R.id.telephone, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
