/*
 * Inflates the classify_product_item_view layout and keeps typed references to its child views, so
 * callers reach them through fields instead of repeated lookups. Either inflate overload inflates
 * the layout and hands the root to bind, which looks up each required child by id and builds the
 * object only when all are found. The root must be a LinearLayout, and it serves both as getRoot()
 * and as the itemView field.
 */
package com.telrelin.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.R;
import com.telrelin.base.view.widget.fview.FTextView;

public final class ClassifyProductItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buy;

  @NonNull
  public final FTextView findSimilar;

  @NonNull
  public final ImageView gift;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final LinearLayout levelView;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final FTextView productName;

  @NonNull
  public final FTextView remark;

  @NonNull
  public final RelativeLayout saleOutView;

  @NonNull
  public final FTextView starNumber;

  private ClassifyProductItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView buy,
      @NonNull FTextView findSimilar, @NonNull ImageView gift, @NonNull LinearLayout itemView,
      @NonNull LinearLayout levelView, @NonNull ImageView productImage,
      @NonNull FTextView productName, @NonNull FTextView remark, @NonNull RelativeLayout saleOutView,
      @NonNull FTextView starNumber) {
    this.rootView = rootView;
    this.buy = buy;
    this.findSimilar = findSimilar;
    this.gift = gift;
    this.itemView = itemView;
    this.levelView = levelView;
    this.productImage = productImage;
    this.productName = productName;
    this.remark = remark;
    this.saleOutView = saleOutView;
    this.starNumber = starNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassifyProductItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassifyProductItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params while the
    // inflater still returns the layout's own root, which bind needs; the view is then added by
    // hand only if asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.classify_product_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassifyProductItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried,
    // skipping the constructor call and reaching the exception below.
    missingId: {
      id = R.id.buy;
      ImageView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.findSimilar;
      FTextView findSimilar = ViewBindings.findChildViewById(rootView, id);
      if (findSimilar == null) {
        break missingId;
      }

      id = R.id.gift;
      ImageView gift = ViewBindings.findChildViewById(rootView, id);
      if (gift == null) {
        break missingId;
      }

      // The root itself is not searched for: findChildViewById looks only below the given view, so
      // itemView is taken by casting the root, and a root of another type throws
      // ClassCastException.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.levelView;
      LinearLayout levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productName;
      FTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.remark;
      FTextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.saleOutView;
      RelativeLayout saleOutView = ViewBindings.findChildViewById(rootView, id);
      if (saleOutView == null) {
        break missingId;
      }

      id = R.id.starNumber;
      FTextView starNumber = ViewBindings.findChildViewById(rootView, id);
      if (starNumber == null) {
        break missingId;
      }

      return new ClassifyProductItemViewBinding((LinearLayout) rootView, buy, findSimilar, gift,
          itemView, levelView, productImage, productName, remark, saleOutView, starNumber);
    }
    // getResourceName turns the failing id into its package:type/entry name, so the message names
    // the view the layout lacks, e.g. the starNumber entry when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
