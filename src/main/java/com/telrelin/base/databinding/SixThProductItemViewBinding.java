/*
 * Holds typed references to the views of the six_th_product_item_view layout so callers avoid
 * repeated id lookups. Both inflate overloads end in bind. bind searches the inflated root for
 * thirteen child ids in a fixed order and only then builds the binding through the private
 * constructor, so every public field is non-null once an instance exists. A layout lacking any of
 * these ids makes bind throw rather than return a partial binding.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.R;
import com.telrelin.base.view.widget.fview.FTextView;

public final class SixThProductItemViewBinding implements ViewBinding {
  /**
   * The root is the layout's top view, cast to CardView in bind, so the layout's outermost element
   * must be a CardView or bind fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FTextView attrName;

  @NonNull
  public final ImageView buy;

  @NonNull
  public final FTextView groupBuySave;

  @NonNull
  public final LinearLayout groupBuyView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final FTextView level;

  @NonNull
  public final LinearLayout levelAndBuyView;

  @NonNull
  public final LinearLayout levelView;

  @NonNull
  public final FTextView name;

  @NonNull
  public final FTextView price;

  @NonNull
  public final RelativeLayout saleOutView;

  @NonNull
  public final FTextView sales;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private SixThProductItemViewBinding(@NonNull CardView rootView, @NonNull FTextView attrName,
      @NonNull ImageView buy, @NonNull FTextView groupBuySave, @NonNull LinearLayout groupBuyView,
      @NonNull ImageView image, @NonNull LinearLayout itemView, @NonNull FTextView level,
      @NonNull LinearLayout levelAndBuyView, @NonNull LinearLayout levelView,
      @NonNull FTextView name, @NonNull FTextView price, @NonNull RelativeLayout saleOutView,
      @NonNull FTextView sales) {
    this.rootView = rootView;
    this.attrName = attrName;
    this.buy = buy;
    this.groupBuySave = groupBuySave;
    this.groupBuyView = groupBuyView;
    this.image = image;
    this.itemView = itemView;
    this.level = level;
    this.levelAndBuyView = levelAndBuyView;
    this.levelView = levelView;
    this.name = name;
    this.price = price;
    this.saleOutView = saleOutView;
    this.sales = sales;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SixThProductItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a parent's layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SixThProductItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches afterwards, so the parent is still used to build
    // the root's layout parameters. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.six_th_product_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SixThProductItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    // Each lookup stores its id in id before searching, so when a break leaves this labeled block,
    // id holds the id that was not found. The return below is reached only when all thirteen
    // lookups succeed.
    missingId: {
      id = R.id.attr_name;
      FTextView attrName = ViewBindings.findChildViewById(rootView, id);
      if (attrName == null) {
        break missingId;
      }

      id = R.id.buy;
      ImageView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.group_buy_save;
      FTextView groupBuySave = ViewBindings.findChildViewById(rootView, id);
      if (groupBuySave == null) {
        break missingId;
      }

      id = R.id.group_buy_view;
      LinearLayout groupBuyView = ViewBindings.findChildViewById(rootView, id);
      if (groupBuyView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.itemView;
      LinearLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.level;
      FTextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.level_and_buy_view;
      LinearLayout levelAndBuyView = ViewBindings.findChildViewById(rootView, id);
      if (levelAndBuyView == null) {
        break missingId;
      }

      id = R.id.level_view;
      LinearLayout levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.name;
      FTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      FTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.saleOutView;
      RelativeLayout saleOutView = ViewBindings.findChildViewById(rootView, id);
      if (saleOutView == null) {
        break missingId;
      }

      id = R.id.sales;
      FTextView sales = ViewBindings.findChildViewById(rootView, id);
      if (sales == null) {
        break missingId;
      }

      return new SixThProductItemViewBinding((CardView) rootView, attrName, buy, groupBuySave,
          groupBuyView, image, itemView, level, levelAndBuyView, levelView, name, price,
          saleOutView, sales);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message names the missing view, for example one ending in id/price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
