/*
 * Holds typed references to the twenty child views of the product_choose_attr_dialog layout, whose
 * root is a RelativeLayout, so dialog code reaches each child through a final field. Construction
 * always passes through bind: the one-argument inflate delegates to the three-argument one, which
 * inflates and then calls bind, and bind is the only caller of the private constructor. bind looks
 * the children up one by one and throws as soon as one is absent, so no instance ever carries a
 * null field. The object holds no other state and never changes after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.R;
import com.telrelin.base.view.widget.flowlayout.TagFlowLayout;
import com.telrelin.base.view.widget.fview.FEditText;
import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.base.view.widget.roundImage.RoundedImageView;

public final class ProductChooseAttrDialogBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the inflated root to RelativeLayout to fill it, so a
   * layout with another root type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final LinearLayout addAndBuyView;

  @NonNull
  public final FTextView addShopCar;

  @NonNull
  public final TagFlowLayout attrTfl;

  @NonNull
  public final RecyclerView batchRv;

  @NonNull
  public final FTextView buy;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FTextView confirm;

  @NonNull
  public final ImageView less;

  @NonNull
  public final FTextView minUnit;

  @NonNull
  public final FEditText number;

  @NonNull
  public final RoundedImageView productImage;

  @NonNull
  public final FTextView salePrice;

  @NonNull
  public final FTextView sellOut;

  @NonNull
  public final FTextView stock;

  @NonNull
  public final FTextView tradePrice;

  @NonNull
  public final FTextView unit;

  @NonNull
  public final ImageView unitArrow;

  @NonNull
  public final FTextView unitRadioAndStartBuy;

  @NonNull
  public final LinearLayout unitView;

  /**
   * Copies each argument into its field unchanged. The non-null guarantee comes from the checks in
   * bind, the sole caller.
   */
  private ProductChooseAttrDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView add,
      @NonNull LinearLayout addAndBuyView, @NonNull FTextView addShopCar,
      @NonNull TagFlowLayout attrTfl, @NonNull RecyclerView batchRv, @NonNull FTextView buy,
      @NonNull ImageView close, @NonNull FTextView confirm, @NonNull ImageView less,
      @NonNull FTextView minUnit, @NonNull FEditText number, @NonNull RoundedImageView productImage,
      @NonNull FTextView salePrice, @NonNull FTextView sellOut, @NonNull FTextView stock,
      @NonNull FTextView tradePrice, @NonNull FTextView unit, @NonNull ImageView unitArrow,
      @NonNull FTextView unitRadioAndStartBuy, @NonNull LinearLayout unitView) {
    this.rootView = rootView;
    this.add = add;
    this.addAndBuyView = addAndBuyView;
    this.addShopCar = addShopCar;
    this.attrTfl = attrTfl;
    this.batchRv = batchRv;
    this.buy = buy;
    this.close = close;
    this.confirm = confirm;
    this.less = less;
    this.minUnit = minUnit;
    this.number = number;
    this.productImage = productImage;
    this.salePrice = salePrice;
    this.sellOut = sellOut;
    this.stock = stock;
    this.tradePrice = tradePrice;
    this.unit = unit;
    this.unitArrow = unitArrow;
    this.unitRadioAndStartBuy = unitRadioAndStartBuy;
    this.unitView = unitView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root instance on every call. When the binding was built through inflate,
    // this is the view the inflater produced.
    return rootView;
  }

  @NonNull
  public static ProductChooseAttrDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the caller must place getRoot into the view
    // tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductChooseAttrDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the inflater always returns the layout
    // root itself rather than the parent. The view is added by hand afterward, and a true flag
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.product_choose_attr_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductChooseAttrDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. id is
    // written before every lookup, so at that point it still names the view that failed.
    missingId: {
      id = R.id.add;
      // ViewBindings.findChildViewById looks among the root's descendants only and returns null
      // when none has the id. The generic result is cast to ImageView here, so a view of another
      // class under this id throws ClassCastException rather than breaking out.
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.addAndBuyView;
      LinearLayout addAndBuyView = ViewBindings.findChildViewById(rootView, id);
      if (addAndBuyView == null) {
        break missingId;
      }

      id = R.id.addShopCar;
      FTextView addShopCar = ViewBindings.findChildViewById(rootView, id);
      if (addShopCar == null) {
        break missingId;
      }

      id = R.id.attrTfl;
      TagFlowLayout attrTfl = ViewBindings.findChildViewById(rootView, id);
      if (attrTfl == null) {
        break missingId;
      }

      id = R.id.batchRv;
      RecyclerView batchRv = ViewBindings.findChildViewById(rootView, id);
      if (batchRv == null) {
        break missingId;
      }

      id = R.id.buy;
      FTextView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      FTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.less;
      ImageView less = ViewBindings.findChildViewById(rootView, id);
      if (less == null) {
        break missingId;
      }

      id = R.id.minUnit;
      FTextView minUnit = ViewBindings.findChildViewById(rootView, id);
      if (minUnit == null) {
        break missingId;
      }

      id = R.id.number;
      FEditText number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.productImage;
      RoundedImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.salePrice;
      FTextView salePrice = ViewBindings.findChildViewById(rootView, id);
      if (salePrice == null) {
        break missingId;
      }

      id = R.id.sellOut;
      FTextView sellOut = ViewBindings.findChildViewById(rootView, id);
      if (sellOut == null) {
        break missingId;
      }

      id = R.id.stock;
      FTextView stock = ViewBindings.findChildViewById(rootView, id);
      if (stock == null) {
        break missingId;
      }

      id = R.id.tradePrice;
      FTextView tradePrice = ViewBindings.findChildViewById(rootView, id);
      if (tradePrice == null) {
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

      id = R.id.unitRadioAndStartBuy;
      FTextView unitRadioAndStartBuy = ViewBindings.findChildViewById(rootView, id);
      if (unitRadioAndStartBuy == null) {
        break missingId;
      }

      id = R.id.unitView;
      LinearLayout unitView = ViewBindings.findChildViewById(rootView, id);
      if (unitView == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view.
      return new ProductChooseAttrDialogBinding((RelativeLayout) rootView, add, addAndBuyView,
          addShopCar, attrTfl, batchRv, buy, close, confirm, less, minUnit, number, productImage,
          salePrice, sellOut, stock, tradePrice, unit, unitArrow, unitRadioAndStartBuy, unitView);
    }
    // Example: if add, addAndBuyView and addShopCar are found but attrTfl is absent, id equals
    // R.id.attrTfl here. The thrown message is the fixed prefix followed by that id's resource
    // name, such as package:id/attrTfl, and lookups after the gap are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
