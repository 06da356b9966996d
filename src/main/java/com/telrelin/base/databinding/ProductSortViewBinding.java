/*
 * Holds typed references to the 28 required views of the product_sort_view layout, under a
 * LinearLayout root. Most views come in groups that share a name prefix. attr, crops, dosage,
 * illness, process and secTrdClass each have an Arrow image, a Text and a View container. price
 * and sale each have Down and Up images plus a Text and a View, and classifyView and defaultView
 * stand alone. inflate builds the view tree and hands its root to bind, which looks up all 28 ids
 * in field order and builds the binding only if every one is found. Otherwise it throws a
 * NullPointerException for the first missing id.
 */
package com.telrelin.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.R;
import com.telrelin.base.view.widget.fview.FTextView;

public final class ProductSortViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * attrArrow, attrText and attrView make up the attr group. The crops, dosage, illness, process
   * and secTrdClass groups repeat the same Arrow, Text and View pattern with the same three types.
   */
  @NonNull
  public final ImageView attrArrow;

  @NonNull
  public final FTextView attrText;

  @NonNull
  public final LinearLayout attrView;

  /**
   * classifyView and defaultView have no arrow or text partner, and defaultView is itself an
   * FTextView rather than a LinearLayout.
   */
  @NonNull
  public final LinearLayout classifyView;

  @NonNull
  public final ImageView cropsArrow;

  @NonNull
  public final FTextView cropsText;

  @NonNull
  public final LinearLayout cropsView;

  @NonNull
  public final FTextView defaultView;

  @NonNull
  public final ImageView dosageArrow;

  @NonNull
  public final FTextView dosageText;

  @NonNull
  public final LinearLayout dosageView;

  @NonNull
  public final ImageView illnessArrow;

  @NonNull
  public final FTextView illnessText;

  @NonNull
  public final LinearLayout illnessView;

  /**
   * The price group has four views rather than three: the priceDown and priceUp images, priceText
   * and the priceView container. The sale group has the same four-part set of types.
   */
  @NonNull
  public final ImageView priceDown;

  @NonNull
  public final FTextView priceText;

  @NonNull
  public final ImageView priceUp;

  @NonNull
  public final LinearLayout priceView;

  @NonNull
  public final ImageView processArrow;

  @NonNull
  public final FTextView processText;

  @NonNull
  public final LinearLayout processView;

  @NonNull
  public final ImageView saleDown;

  @NonNull
  public final FTextView saleText;

  @NonNull
  public final ImageView saleUp;

  @NonNull
  public final LinearLayout saleView;

  @NonNull
  public final ImageView secTrdClassArrow;

  @NonNull
  public final FTextView secTrdClassText;

  @NonNull
  public final LinearLayout secTrdClassView;

  /**
   * Argument order must match the call at the end of bind. Many parameters share a type: besides
   * the root there are ten ImageViews, nine FTextViews and nine LinearLayouts. Swapping two of the
   * same type still compiles but binds the wrong views.
   */
  private ProductSortViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView attrArrow,
      @NonNull FTextView attrText, @NonNull LinearLayout attrView,
      @NonNull LinearLayout classifyView, @NonNull ImageView cropsArrow,
      @NonNull FTextView cropsText, @NonNull LinearLayout cropsView,
      @NonNull FTextView defaultView, @NonNull ImageView dosageArrow, @NonNull FTextView dosageText,
      @NonNull LinearLayout dosageView, @NonNull ImageView illnessArrow,
      @NonNull FTextView illnessText, @NonNull LinearLayout illnessView,
      @NonNull ImageView priceDown, @NonNull FTextView priceText, @NonNull ImageView priceUp,
      @NonNull LinearLayout priceView, @NonNull ImageView processArrow,
      @NonNull FTextView processText, @NonNull LinearLayout processView,
      @NonNull ImageView saleDown, @NonNull FTextView saleText, @NonNull ImageView saleUp,
      @NonNull LinearLayout saleView, @NonNull ImageView secTrdClassArrow,
      @NonNull FTextView secTrdClassText, @NonNull LinearLayout secTrdClassView) {
    this.rootView = rootView;
    this.attrArrow = attrArrow;
    this.attrText = attrText;
    this.attrView = attrView;
    this.classifyView = classifyView;
    this.cropsArrow = cropsArrow;
    this.cropsText = cropsText;
    this.cropsView = cropsView;
    this.defaultView = defaultView;
    this.dosageArrow = dosageArrow;
    this.dosageText = dosageText;
    this.dosageView = dosageView;
    this.illnessArrow = illnessArrow;
    this.illnessText = illnessText;
    this.illnessView = illnessView;
    this.priceDown = priceDown;
    this.priceText = priceText;
    this.priceUp = priceUp;
    this.priceView = priceView;
    this.processArrow = processArrow;
    this.processText = processText;
    this.processView = processView;
    this.saleDown = saleDown;
    this.saleText = saleText;
    this.saleUp = saleUp;
    this.saleView = saleView;
    this.secTrdClassArrow = secTrdClassArrow;
    this.secTrdClassText = secTrdClassText;
    this.secTrdClassView = secTrdClassView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSortViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no LayoutParams from its layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSortViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the root itself, with LayoutParams suited to the
    // parent if one is given; attaching happens below.
    View root = inflater.inflate(R.layout.product_sort_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSortViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is set before each lookup, never after, so that on a break it names the view that
      // failed. Setting it later would report the previous view's id.
      id = R.id.attrArrow;
      // findChildViewById returns a generic type, so this assignment casts. A view with this id
      // but a different type throws ClassCastException rather than breaking out.
      ImageView attrArrow = ViewBindings.findChildViewById(rootView, id);
      if (attrArrow == null) {
        break missingId;
      }

      id = R.id.attrText;
      FTextView attrText = ViewBindings.findChildViewById(rootView, id);
      if (attrText == null) {
        break missingId;
      }

      id = R.id.attrView;
      LinearLayout attrView = ViewBindings.findChildViewById(rootView, id);
      if (attrView == null) {
        break missingId;
      }

      id = R.id.classifyView;
      LinearLayout classifyView = ViewBindings.findChildViewById(rootView, id);
      if (classifyView == null) {
        break missingId;
      }

      id = R.id.cropsArrow;
      ImageView cropsArrow = ViewBindings.findChildViewById(rootView, id);
      if (cropsArrow == null) {
        break missingId;
      }

      id = R.id.cropsText;
      FTextView cropsText = ViewBindings.findChildViewById(rootView, id);
      if (cropsText == null) {
        break missingId;
      }

      id = R.id.cropsView;
      LinearLayout cropsView = ViewBindings.findChildViewById(rootView, id);
      if (cropsView == null) {
        break missingId;
      }

      id = R.id.defaultView;
      FTextView defaultView = ViewBindings.findChildViewById(rootView, id);
      if (defaultView == null) {
        break missingId;
      }

      id = R.id.dosageArrow;
      ImageView dosageArrow = ViewBindings.findChildViewById(rootView, id);
      if (dosageArrow == null) {
        break missingId;
      }

      id = R.id.dosageText;
      FTextView dosageText = ViewBindings.findChildViewById(rootView, id);
      if (dosageText == null) {
        break missingId;
      }

      id = R.id.dosageView;
      LinearLayout dosageView = ViewBindings.findChildViewById(rootView, id);
      if (dosageView == null) {
        break missingId;
      }

      id = R.id.illnessArrow;
      ImageView illnessArrow = ViewBindings.findChildViewById(rootView, id);
      if (illnessArrow == null) {
        break missingId;
      }

      id = R.id.illnessText;
      FTextView illnessText = ViewBindings.findChildViewById(rootView, id);
      if (illnessText == null) {
        break missingId;
      }

      id = R.id.illnessView;
      LinearLayout illnessView = ViewBindings.findChildViewById(rootView, id);
      if (illnessView == null) {
        break missingId;
      }

      id = R.id.priceDown;
      ImageView priceDown = ViewBindings.findChildViewById(rootView, id);
      if (priceDown == null) {
        break missingId;
      }

      id = R.id.priceText;
      FTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.priceUp;
      ImageView priceUp = ViewBindings.findChildViewById(rootView, id);
      if (priceUp == null) {
        break missingId;
      }

      id = R.id.priceView;
      LinearLayout priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.processArrow;
      ImageView processArrow = ViewBindings.findChildViewById(rootView, id);
      if (processArrow == null) {
        break missingId;
      }

      id = R.id.processText;
      FTextView processText = ViewBindings.findChildViewById(rootView, id);
      if (processText == null) {
        break missingId;
      }

      id = R.id.processView;
      LinearLayout processView = ViewBindings.findChildViewById(rootView, id);
      if (processView == null) {
        break missingId;
      }

      id = R.id.saleDown;
      ImageView saleDown = ViewBindings.findChildViewById(rootView, id);
      if (saleDown == null) {
        break missingId;
      }

      // Example: if saleText is missing, 22 lookups have succeeded and this is the 23rd. The last
      // five never run, and the message names saleText even if secTrdClassView is also missing.
      id = R.id.saleText;
      FTextView saleText = ViewBindings.findChildViewById(rootView, id);
      if (saleText == null) {
        break missingId;
      }

      id = R.id.saleUp;
      ImageView saleUp = ViewBindings.findChildViewById(rootView, id);
      if (saleUp == null) {
        break missingId;
      }

      id = R.id.saleView;
      LinearLayout saleView = ViewBindings.findChildViewById(rootView, id);
      if (saleView == null) {
        break missingId;
      }

      id = R.id.secTrdClassArrow;
      ImageView secTrdClassArrow = ViewBindings.findChildViewById(rootView, id);
      if (secTrdClassArrow == null) {
        break missingId;
      }

      id = R.id.secTrdClassText;
      FTextView secTrdClassText = ViewBindings.findChildViewById(rootView, id);
      if (secTrdClassText == null) {
        break missingId;
      }

      // The final lookup: once it passes, control reaches the constructor call, and its return
      // skips the throwing code after the block.
      id = R.id.secTrdClassView;
      LinearLayout secTrdClassView = ViewBindings.findChildViewById(rootView, id);
      if (secTrdClassView == null) {
        break missingId;
      }

      // Reached only when all 28 lookups found a view. The cast needs the root to be a
      // LinearLayout; otherwise it throws ClassCastException.
      return new ProductSortViewBinding((LinearLayout) rootView, attrArrow, attrText, attrView,
          classifyView, cropsArrow, cropsText, cropsView, defaultView, dosageArrow, dosageText,
          dosageView, illnessArrow, illnessText, illnessView, priceDown, priceText, priceUp,
          priceView, processArrow, processText, processView, saleDown, saleText, saleUp, saleView,
          secTrdClassArrow, secTrdClassText, secTrdClassView);
    }
    // getResourceName gives the full name, such as package:id/saleText, so the message shows the
    // id's name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
