/*
 * Binds the apply_return_product_item_view layout: a root LinearLayout and ten children, namely
 * two ImageViews, six FTextViews, one RoundedImageView and one LinearLayout. The static inflate
 * overloads produce the tree and delegate to bind. bind resolves each child by id in declaration
 * order and constructs the binding only after all ten lookups succeed. If any lookup comes back
 * null, the remaining lookups are skipped and a NullPointerException names that id. Since the
 * fields are final, a binding keeps the same views for its whole life.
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

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.base.view.widget.roundImage.RoundedImageView;
import com.telrelin.retailer.R;

public final class ApplyReturnProductItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final FTextView count;

  @NonNull
  public final ImageView less;

  @NonNull
  public final FTextView number;

  @NonNull
  public final FTextView price;

  @NonNull
  public final RoundedImageView productImage;

  @NonNull
  public final FTextView productName;

  @NonNull
  public final FTextView skuAndRatio;

  @NonNull
  public final FTextView unit;

  @NonNull
  public final LinearLayout unitView;

  private ApplyReturnProductItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull FTextView count, @NonNull ImageView less, @NonNull FTextView number,
      @NonNull FTextView price, @NonNull RoundedImageView productImage,
      @NonNull FTextView productName, @NonNull FTextView skuAndRatio, @NonNull FTextView unit,
      @NonNull LinearLayout unitView) {
    this.rootView = rootView;
    this.add = add;
    this.count = count;
    this.less = less;
    this.number = number;
    this.price = price;
    this.productImage = productImage;
    this.productName = productName;
    this.skuAndRatio = skuAndRatio;
    this.unit = unit;
    this.unitView = unitView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout the binding was built from, exposed with that narrower type rather
    // than as a plain View.
    return rootView;
  }

  @NonNull
  public static ApplyReturnProductItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the returned root is detached and has no
    // container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyReturnProductItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below instead of by the inflater, so the value passed
    // to bind is always the inflated root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.apply_return_product_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyReturnProductItemViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Each assignment narrows the found view to the declared field type. A view that has the right
    // id but a different class throws ClassCastException at that line and never reaches the null
    // check.
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.count;
      FTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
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

      id = R.id.price;
      FTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.productImage;
      RoundedImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productName;
      FTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.skuAndRatio;
      FTextView skuAndRatio = ViewBindings.findChildViewById(rootView, id);
      if (skuAndRatio == null) {
        break missingId;
      }

      id = R.id.unit;
      FTextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.unitView;
      LinearLayout unitView = ViewBindings.findChildViewById(rootView, id);
      if (unitView == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null, so the constructor receives no null
      // references. The root must be a LinearLayout for the cast to succeed.
      return new ApplyReturnProductItemViewBinding((LinearLayout) rootView, add, count, less,
          number, price, productImage, productName, skuAndRatio, unit, unitView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
