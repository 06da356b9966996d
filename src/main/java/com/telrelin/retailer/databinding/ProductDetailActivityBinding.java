/*
 * Binds the product detail layout, rooted in a RelativeLayout, to typed final references for its
 * children. These are text views, linear and frame layouts, RecyclerViews, a NestedScrollView, a
 * ViewPager, a RichEditor and several plain View references. Both inflate overloads inflate the
 * layout and pass it to bind, which searches for each id in turn and calls the private constructor
 * only when every one is found. One missing child aborts the binding with a NullPointerException
 * naming that child's resource, so a partly filled instance cannot exist.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;
import com.richtext.RichEditor;

public final class ProductDetailActivityBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot can return that subclass and callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FTextView addShopCar;

  @NonNull
  public final LinearLayout applyObjects;

  @NonNull
  public final FTextView applyObjectsCount;

  @NonNull
  public final LinearLayout attributeView;

  @NonNull
  public final FTextView buy;

  @NonNull
  public final LinearLayout customerService;

  /**
   * RichEditor comes from the com.richtext package; the lookup in bind requires the view with this
   * id to be of that class or a subclass.
   */
  @NonNull
  public final RichEditor editor;

  @NonNull
  public final RecyclerView giftProductRv;

  @NonNull
  public final LinearLayout giftView;

  /**
   * Declared as plain View, as are licenseLine, line and toolbarBack, so any view class carrying
   * this id is accepted; only its presence is checked.
   */
  @NonNull
  public final View giftViewLine;

  @NonNull
  public final LinearLayout goTop;

  @NonNull
  public final FTextView indicator;

  @NonNull
  public final View licenseLine;

  @NonNull
  public final LinearLayout licenseView;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView lookApplyObjectsArrow;

  @NonNull
  public final FTextView lookApplyObjectsTip;

  @NonNull
  public final LinearLayout operateView;

  @NonNull
  public final FTextView productName;

  @NonNull
  public final RecyclerView productRv;

  @NonNull
  public final LinearLayout rebateView;

  @NonNull
  public final FTextView sales;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FTextView similarProductTitle;

  @NonNull
  public final ImageView starIcon;

  @NonNull
  public final FTextView starText;

  @NonNull
  public final LinearLayout starView;

  @NonNull
  public final View toolbarBack;

  @NonNull
  public final FrameLayout toolbarGrandParent;

  @NonNull
  public final FrameLayout toolbarParent;

  @NonNull
  public final ViewPager viewPager;

  private ProductDetailActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FTextView addShopCar, @NonNull LinearLayout applyObjects,
      @NonNull FTextView applyObjectsCount, @NonNull LinearLayout attributeView,
      @NonNull FTextView buy, @NonNull LinearLayout customerService, @NonNull RichEditor editor,
      @NonNull RecyclerView giftProductRv, @NonNull LinearLayout giftView,
      @NonNull View giftViewLine, @NonNull LinearLayout goTop, @NonNull FTextView indicator,
      @NonNull View licenseLine, @NonNull LinearLayout licenseView, @NonNull View line,
      @NonNull ImageView lookApplyObjectsArrow, @NonNull FTextView lookApplyObjectsTip,
      @NonNull LinearLayout operateView, @NonNull FTextView productName,
      @NonNull RecyclerView productRv, @NonNull LinearLayout rebateView, @NonNull FTextView sales,
      @NonNull NestedScrollView scrollView, @NonNull FTextView similarProductTitle,
      @NonNull ImageView starIcon, @NonNull FTextView starText, @NonNull LinearLayout starView,
      @NonNull View toolbarBack, @NonNull FrameLayout toolbarGrandParent,
      @NonNull FrameLayout toolbarParent, @NonNull ViewPager viewPager) {
    // Fields are copied in parameter order. The argument order in bind's constructor call must
    // match this list exactly, because adjacent parameters of the same type, such as
    // toolbarGrandParent and toolbarParent, would still compile if swapped.
    this.rootView = rootView;
    this.addShopCar = addShopCar;
    this.applyObjects = applyObjects;
    this.applyObjectsCount = applyObjectsCount;
    this.attributeView = attributeView;
    this.buy = buy;
    this.customerService = customerService;
    this.editor = editor;
    this.giftProductRv = giftProductRv;
    this.giftView = giftView;
    this.giftViewLine = giftViewLine;
    this.goTop = goTop;
    this.indicator = indicator;
    this.licenseLine = licenseLine;
    this.licenseView = licenseView;
    this.line = line;
    this.lookApplyObjectsArrow = lookApplyObjectsArrow;
    this.lookApplyObjectsTip = lookApplyObjectsTip;
    this.operateView = operateView;
    this.productName = productName;
    this.productRv = productRv;
    this.rebateView = rebateView;
    this.sales = sales;
    this.scrollView = scrollView;
    this.similarProductTitle = similarProductTitle;
    this.starIcon = starIcon;
    this.starText = starText;
    this.starView = starView;
    this.toolbarBack = toolbarBack;
    this.toolbarGrandParent = toolbarGrandParent;
    this.toolbarParent = toolbarParent;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received; it is attached to a parent only if
    // inflate was called with attachToParent true.
    return rootView;
  }

  @NonNull
  public static ProductDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root has no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the inflater hands back the inflated root rather
    // than the parent. When attachToParent is true, the root is added to parent afterwards, and
    // bind then runs on the root either way.
    View root = inflater.inflate(R.layout.product_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailActivityBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below with id left
    // at the failing view, so no separate flag is needed.
    missingId: {
      id = R.id.addShopCar;
      // Lookups follow field order, and with several children missing only the first in this
      // sequence is named: absent buy and viewPager yield a message for buy.
      FTextView addShopCar = ViewBindings.findChildViewById(rootView, id);
      if (addShopCar == null) {
        break missingId;
      }

      id = R.id.applyObjects;
      LinearLayout applyObjects = ViewBindings.findChildViewById(rootView, id);
      if (applyObjects == null) {
        break missingId;
      }

      id = R.id.applyObjectsCount;
      FTextView applyObjectsCount = ViewBindings.findChildViewById(rootView, id);
      if (applyObjectsCount == null) {
        break missingId;
      }

      id = R.id.attributeView;
      LinearLayout attributeView = ViewBindings.findChildViewById(rootView, id);
      if (attributeView == null) {
        break missingId;
      }

      id = R.id.buy;
      FTextView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.customerService;
      LinearLayout customerService = ViewBindings.findChildViewById(rootView, id);
      if (customerService == null) {
        break missingId;
      }

      id = R.id.editor;
      // Assigning to RichEditor casts the generic result, so a view with this id of another class
      // raises a ClassCastException rather than the missing-view error.
      RichEditor editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.giftProductRv;
      RecyclerView giftProductRv = ViewBindings.findChildViewById(rootView, id);
      if (giftProductRv == null) {
        break missingId;
      }

      id = R.id.giftView;
      LinearLayout giftView = ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }

      id = R.id.giftViewLine;
      // Because the target is typed View, this result needs no class match; only null leads to the
      // error path.
      View giftViewLine = ViewBindings.findChildViewById(rootView, id);
      if (giftViewLine == null) {
        break missingId;
      }

      id = R.id.goTop;
      LinearLayout goTop = ViewBindings.findChildViewById(rootView, id);
      if (goTop == null) {
        break missingId;
      }

      id = R.id.indicator;
      FTextView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.licenseLine;
      View licenseLine = ViewBindings.findChildViewById(rootView, id);
      if (licenseLine == null) {
        break missingId;
      }

      id = R.id.licenseView;
      LinearLayout licenseView = ViewBindings.findChildViewById(rootView, id);
      if (licenseView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lookApplyObjectsArrow;
      ImageView lookApplyObjectsArrow = ViewBindings.findChildViewById(rootView, id);
      if (lookApplyObjectsArrow == null) {
        break missingId;
      }

      id = R.id.lookApplyObjectsTip;
      FTextView lookApplyObjectsTip = ViewBindings.findChildViewById(rootView, id);
      if (lookApplyObjectsTip == null) {
        break missingId;
      }

      id = R.id.operateView;
      LinearLayout operateView = ViewBindings.findChildViewById(rootView, id);
      if (operateView == null) {
        break missingId;
      }

      id = R.id.productName;
      FTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productRv;
      RecyclerView productRv = ViewBindings.findChildViewById(rootView, id);
      if (productRv == null) {
        break missingId;
      }

      id = R.id.rebateView;
      LinearLayout rebateView = ViewBindings.findChildViewById(rootView, id);
      if (rebateView == null) {
        break missingId;
      }

      id = R.id.sales;
      FTextView sales = ViewBindings.findChildViewById(rootView, id);
      if (sales == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.similarProductTitle;
      FTextView similarProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (similarProductTitle == null) {
        break missingId;
      }

      id = R.id.starIcon;
      ImageView starIcon = ViewBindings.findChildViewById(rootView, id);
      if (starIcon == null) {
        break missingId;
      }

      id = R.id.starText;
      FTextView starText = ViewBindings.findChildViewById(rootView, id);
      if (starText == null) {
        break missingId;
      }

      id = R.id.starView;
      LinearLayout starView = ViewBindings.findChildViewById(rootView, id);
      if (starView == null) {
        break missingId;
      }

      id = R.id.toolbarBack;
      View toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbarGrandParent;
      FrameLayout toolbarGrandParent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGrandParent == null) {
        break missingId;
      }

      id = R.id.toolbarParent;
      FrameLayout toolbarParent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarParent == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Last lookup; passing it means every child in the list is present.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top view to be a RelativeLayout, and the arguments
      // must stay in the constructor's parameter order.
      return new ProductDetailActivityBinding((RelativeLayout) rootView, addShopCar, applyObjects,
          applyObjectsCount, attributeView, buy, customerService, editor, giftProductRv, giftView,
          giftViewLine, goTop, indicator, licenseLine, licenseView, line, lookApplyObjectsArrow,
          lookApplyObjectsTip, operateView, productName, productRv, rebateView, sales, scrollView,
          similarProductTitle, starIcon, starText, starView, toolbarBack, toolbarGrandParent,
          toolbarParent, viewPager);
    }
    // Only reached by a break; getResourceName maps the stored int id to package:type/entry text,
    // so the message points at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown to match the null lookup result that led here, with the
    // readable id name as its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
