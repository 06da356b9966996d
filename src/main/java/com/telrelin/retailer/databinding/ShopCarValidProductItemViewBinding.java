/*
 * Builds one valid-product row in the shopping cart from R.layout.shop_car_valid_product_item_view
 * and keeps typed references to its EasySwipeMenuLayout root and fourteen views inside it. Both
 * inflate overloads inflate the layout and pass it to bind. bind looks up each id in field order
 * and gives the full set to the private constructor. The first absent id ends the lookup with an
 * exception, so a returned binding never holds a null reference. Every reference is final and tied
 * to the single tree that was bound.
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

import com.telrelin.base.view.widget.EasySwipeMenuLayout;
import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.base.view.widget.roundImage.RoundedImageView;
import com.telrelin.retailer.R;

public final class ShopCarValidProductItemViewBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it as an EasySwipeMenuLayout, the class bind casts the supplied
   * view to.
   */
  @NonNull
  private final EasySwipeMenuLayout rootView;

  /**
   * This field and less are both ImageView, so the layout elements behind these ids must be
   * ImageView or a subclass, or binding fails with ClassCastException.
   */
  @NonNull
  public final ImageView add;

  @NonNull
  public final FTextView attrName;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final FTextView delete;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final ImageView less;

  @NonNull
  public final FTextView number;

  @NonNull
  public final RoundedImageView productImage;

  @NonNull
  public final FTextView productName;

  @NonNull
  public final FTextView singlePrice;

  @NonNull
  public final FTextView stock;

  @NonNull
  public final FTextView unit;

  @NonNull
  public final ImageView unitArrow;

  @NonNull
  public final LinearLayout unitView;

  /**
   * Private, so instances come only from bind, after all fourteen child views have been found.
   */
  private ShopCarValidProductItemViewBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull ImageView add, @NonNull FTextView attrName, @NonNull ImageView checkbox,
      @NonNull FTextView delete, @NonNull LinearLayout itemView, @NonNull ImageView less,
      @NonNull FTextView number, @NonNull RoundedImageView productImage,
      @NonNull FTextView productName, @NonNull FTextView singlePrice, @NonNull FTextView stock,
      @NonNull FTextView unit, @NonNull ImageView unitArrow, @NonNull LinearLayout unitView) {
    this.rootView = rootView;
    this.add = add;
    this.attrName = attrName;
    this.checkbox = checkbox;
    this.delete = delete;
    this.itemView = itemView;
    this.less = less;
    this.number = number;
    this.productImage = productImage;
    this.productName = productName;
    this.singlePrice = singlePrice;
    this.stock = stock;
    this.unit = unit;
    this.unitArrow = unitArrow;
    this.unitView = unitView;
  }

  /**
   * Returns the view given to bind, which is the row root rather than any parent it was attached
   * to.
   */
  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ShopCarValidProductItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopCarValidProductItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to get suitable layout params, while false keeps the inflater from
    // attaching the row, so the return value is the row root itself.
    View root = inflater.inflate(R.layout.shop_car_valid_product_item_view, parent, false);
    // Attachment needs a non-null parent; addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopCarValidProductItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are resolved from add through unitView in field order; if add and unitView are both
      // missing, the message names add and never reaches unitView.
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.attrName;
      FTextView attrName = ViewBindings.findChildViewById(rootView, id);
      if (attrName == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.delete;
      FTextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.itemView;
      LinearLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.less;
      ImageView less = ViewBindings.findChildViewById(rootView, id);
      if (less == null) {
        break missingId;
      }

      id = R.id.number;
      FTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.productImage;
      // The found view is cast to RoundedImageView on assignment, so an element of another class
      // with this id throws ClassCastException rather than counting as missing.
      RoundedImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productName;
      FTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.singlePrice;
      FTextView singlePrice = ViewBindings.findChildViewById(rootView, id);
      if (singlePrice == null) {
        break missingId;
      }

      id = R.id.stock;
      FTextView stock = ViewBindings.findChildViewById(rootView, id);
      if (stock == null) {
        break missingId;
      }

      id = R.id.unit;
      FTextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.unitArrow;
      ImageView unitArrow = ViewBindings.findChildViewById(rootView, id);
      if (unitArrow == null) {
        break missingId;
      }

      id = R.id.unitView;
      LinearLayout unitView = ViewBindings.findChildViewById(rootView, id);
      if (unitView == null) {
        break missingId;
      }

      // The root must be an EasySwipeMenuLayout; the cast runs only after all fourteen lookups
      // have passed.
      return new ShopCarValidProductItemViewBinding((EasySwipeMenuLayout) rootView, add, attrName,
          checkbox, delete, itemView, less, number, productImage, productName, singlePrice, stock,
          unit, unitArrow, unitView);
    }
    // Resolves the id to a name such as "com.telrelin.retailer:id/unitView" for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
