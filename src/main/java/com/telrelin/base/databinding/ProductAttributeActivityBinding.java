/*
 * Binds the views of the product_attribute_activity layout to typed, final fields, so callers
 * reach each child without their own id lookups. Both inflate methods build the view tree from
 * that layout and pass its root to bind. bind looks up every required id under the root in a fixed
 * order, then either builds an instance holding all of them or throws, naming the first id it
 * could not find. bind casts the root to ScrollView, so the layout's top element has to be one.
 * The private constructor only stores references; bind is the only caller shown.
 */
package com.telrelin.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.R;
import com.telrelin.base.view.widget.fview.FEditText;
import com.telrelin.base.view.widget.fview.FTextView;

/**
 * Implements ViewBinding, so getRoot is the single way to the top view, while each child is a
 * public final field set once and never reassigned.
 */
public final class ProductAttributeActivityBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind supplies it by casting the view it was given,
   * so it is the same object the caller passed in.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Most attributes come as a group of three fields sharing a prefix: an FTextView for the value,
   * a plain View with the suffix Line, and a LinearLayout with the suffix View. None can be null
   * once an instance exists, because bind refuses to construct one when any lookup fails.
   */
  @NonNull
  public final FTextView actionPrinciple;

  /**
   * Declared as plain View, so any view class in the layout satisfies the lookup for a Line id.
   */
  @NonNull
  public final View actionPrincipleLine;

  @NonNull
  public final LinearLayout actionPrincipleView;

  @NonNull
  public final FTextView bomoSpecific;

  @NonNull
  public final View bomoSpecificLine;

  @NonNull
  public final LinearLayout bomoSpecificView;

  @NonNull
  public final FTextView bomoType;

  @NonNull
  public final View bomoTypeLine;

  @NonNull
  public final LinearLayout bomoTypeView;

  @NonNull
  public final FTextView breed;

  @NonNull
  public final View breedLine;

  @NonNull
  public final LinearLayout breedView;

  @NonNull
  public final FTextView clarity;

  @NonNull
  public final View clarityLine;

  @NonNull
  public final LinearLayout clarityView;

  @NonNull
  public final FTextView color;

  @NonNull
  public final View colorLine;

  @NonNull
  public final LinearLayout colorView;

  @NonNull
  public final FTextView component;

  @NonNull
  public final View componentLine;

  @NonNull
  public final LinearLayout componentView;

  @NonNull
  public final FTextView dosage;

  @NonNull
  public final View dosageLine;

  @NonNull
  public final LinearLayout dosageView;

  @NonNull
  public final FTextView keyword;

  @NonNull
  public final View keywordLine;

  @NonNull
  public final LinearLayout keywordView;

  @NonNull
  public final FTextView moisture;

  @NonNull
  public final View moistureLine;

  @NonNull
  public final LinearLayout moistureView;

  /**
   * nameCode stands alone, with no Line or View partner, so hiding or showing it affects only this
   * one view.
   */
  @NonNull
  public final FTextView nameCode;

  @NonNull
  public final FTextView notice;

  @NonNull
  public final View noticeLine;

  @NonNull
  public final LinearLayout noticeView;

  /**
   * Like nameCode, number has no Line or View partner.
   */
  @NonNull
  public final FTextView number;

  @NonNull
  public final FTextView pickTime;

  @NonNull
  public final View pickTimeLine;

  @NonNull
  public final LinearLayout pickTimeView;

  @NonNull
  public final FTextView power;

  @NonNull
  public final View powerLine;

  @NonNull
  public final LinearLayout powerView;

  @NonNull
  public final FTextView process;

  @NonNull
  public final View processLine;

  @NonNull
  public final LinearLayout processView;

  /**
   * produceAddress also has no Line or View partner.
   */
  @NonNull
  public final FTextView produceAddress;

  /**
   * The only FEditText among the fields; every other text field here is an FTextView.
   */
  @NonNull
  public final FEditText productName;

  @NonNull
  public final FTextView purity;

  @NonNull
  public final View purityLine;

  @NonNull
  public final LinearLayout purityView;

  /**
   * The shelf-date group breaks the prefix pattern: its Line and View fields start with shelfDate,
   * but its text field is shelfNewDate.
   */
  @NonNull
  public final View shelfDateLine;

  @NonNull
  public final LinearLayout shelfDateView;

  @NonNull
  public final FTextView shelfNewDate;

  @NonNull
  public final View sizeLine;

  /**
   * The only RecyclerView here; nothing in this class sets an adapter or layout manager on it, so
   * it shows no rows until a caller attaches them.
   */
  @NonNull
  public final RecyclerView sizeRv;

  @NonNull
  public final LinearLayout sizeView;

  @NonNull
  public final FTextView specific;

  @NonNull
  public final View specificLine;

  @NonNull
  public final LinearLayout specificView;

  @NonNull
  public final FTextView survivalRate;

  @NonNull
  public final View survivalRateLine;

  @NonNull
  public final LinearLayout survivalRateView;

  @NonNull
  public final FTextView toxicity;

  @NonNull
  public final View toxicityLine;

  @NonNull
  public final LinearLayout toxicityView;

  /**
   * trademark is another standalone text field without Line or View partners.
   */
  @NonNull
  public final FTextView trademark;

  @NonNull
  public final FTextView virulenceTime;

  @NonNull
  public final View virulenceTimeLine;

  @NonNull
  public final LinearLayout virulenceTimeView;

  @NonNull
  public final FTextView warrantyDate;

  @NonNull
  public final View warrantyDateLine;

  @NonNull
  public final LinearLayout warrantyDateView;

  @NonNull
  public final FTextView weight;

  @NonNull
  public final View weightLine;

  @NonNull
  public final LinearLayout weightView;

  /**
   * Parameters are positional and follow the same order as bind's lookups. Many share a type
   * (FTextView, View, LinearLayout), so swapping two of one type still compiles but wires the
   * wrong view to a field. Adding a view means changing the field list, this parameter list, the
   * lookup in bind and the constructor call together.
   */
  private ProductAttributeActivityBinding(@NonNull ScrollView rootView,
      @NonNull FTextView actionPrinciple, @NonNull View actionPrincipleLine,
      @NonNull LinearLayout actionPrincipleView, @NonNull FTextView bomoSpecific,
      @NonNull View bomoSpecificLine, @NonNull LinearLayout bomoSpecificView,
      @NonNull FTextView bomoType, @NonNull View bomoTypeLine, @NonNull LinearLayout bomoTypeView,
      @NonNull FTextView breed, @NonNull View breedLine, @NonNull LinearLayout breedView,
      @NonNull FTextView clarity, @NonNull View clarityLine, @NonNull LinearLayout clarityView,
      @NonNull FTextView color, @NonNull View colorLine, @NonNull LinearLayout colorView,
      @NonNull FTextView component, @NonNull View componentLine, @NonNull LinearLayout componentView,
      @NonNull FTextView dosage, @NonNull View dosageLine, @NonNull LinearLayout dosageView,
      @NonNull FTextView keyword, @NonNull View keywordLine, @NonNull LinearLayout keywordView,
      @NonNull FTextView moisture, @NonNull View moistureLine, @NonNull LinearLayout moistureView,
      @NonNull FTextView nameCode, @NonNull FTextView notice, @NonNull View noticeLine,
      @NonNull LinearLayout noticeView, @NonNull FTextView number, @NonNull FTextView pickTime,
      @NonNull View pickTimeLine, @NonNull LinearLayout pickTimeView, @NonNull FTextView power,
      @NonNull View powerLine, @NonNull LinearLayout powerView, @NonNull FTextView process,
      @NonNull View processLine, @NonNull LinearLayout processView,
      @NonNull FTextView produceAddress, @NonNull FEditText productName, @NonNull FTextView purity,
      @NonNull View purityLine, @NonNull LinearLayout purityView, @NonNull View shelfDateLine,
      @NonNull LinearLayout shelfDateView, @NonNull FTextView shelfNewDate,
      @NonNull View sizeLine, @NonNull RecyclerView sizeRv, @NonNull LinearLayout sizeView,
      @NonNull FTextView specific, @NonNull View specificLine,
      @NonNull LinearLayout specificView, @NonNull FTextView survivalRate,
      @NonNull View survivalRateLine, @NonNull LinearLayout survivalRateView,
      @NonNull FTextView toxicity, @NonNull View toxicityLine, @NonNull LinearLayout toxicityView,
      @NonNull FTextView trademark, @NonNull FTextView virulenceTime,
      @NonNull View virulenceTimeLine, @NonNull LinearLayout virulenceTimeView,
      @NonNull FTextView warrantyDate, @NonNull View warrantyDateLine,
      @NonNull LinearLayout warrantyDateView, @NonNull FTextView weight, @NonNull View weightLine,
      @NonNull LinearLayout weightView) {
    // Plain stores with no checks: bind has already confirmed that every argument is non-null
    // before calling.
    this.rootView = rootView;
    this.actionPrinciple = actionPrinciple;
    this.actionPrincipleLine = actionPrincipleLine;
    this.actionPrincipleView = actionPrincipleView;
    this.bomoSpecific = bomoSpecific;
    this.bomoSpecificLine = bomoSpecificLine;
    this.bomoSpecificView = bomoSpecificView;
    this.bomoType = bomoType;
    this.bomoTypeLine = bomoTypeLine;
    this.bomoTypeView = bomoTypeView;
    this.breed = breed;
    this.breedLine = breedLine;
    this.breedView = breedView;
    this.clarity = clarity;
    this.clarityLine = clarityLine;
    this.clarityView = clarityView;
    this.color = color;
    this.colorLine = colorLine;
    this.colorView = colorView;
    this.component = component;
    this.componentLine = componentLine;
    this.componentView = componentView;
    this.dosage = dosage;
    this.dosageLine = dosageLine;
    this.dosageView = dosageView;
    this.keyword = keyword;
    this.keywordLine = keywordLine;
    this.keywordView = keywordView;
    this.moisture = moisture;
    this.moistureLine = moistureLine;
    this.moistureView = moistureView;
    this.nameCode = nameCode;
    this.notice = notice;
    this.noticeLine = noticeLine;
    this.noticeView = noticeView;
    this.number = number;
    this.pickTime = pickTime;
    this.pickTimeLine = pickTimeLine;
    this.pickTimeView = pickTimeView;
    this.power = power;
    this.powerLine = powerLine;
    this.powerView = powerView;
    this.process = process;
    this.processLine = processLine;
    this.processView = processView;
    this.produceAddress = produceAddress;
    this.productName = productName;
    this.purity = purity;
    this.purityLine = purityLine;
    this.purityView = purityView;
    this.shelfDateLine = shelfDateLine;
    this.shelfDateView = shelfDateView;
    this.shelfNewDate = shelfNewDate;
    this.sizeLine = sizeLine;
    this.sizeRv = sizeRv;
    this.sizeView = sizeView;
    this.specific = specific;
    this.specificLine = specificLine;
    this.specificView = specificView;
    this.survivalRate = survivalRate;
    this.survivalRateLine = survivalRateLine;
    this.survivalRateView = survivalRateView;
    this.toxicity = toxicity;
    this.toxicityLine = toxicityLine;
    this.toxicityView = toxicityView;
    this.trademark = trademark;
    this.virulenceTime = virulenceTime;
    this.virulenceTimeLine = virulenceTimeLine;
    this.virulenceTimeView = virulenceTimeView;
    this.warrantyDate = warrantyDate;
    this.warrantyDateLine = warrantyDateLine;
    this.warrantyDateView = warrantyDateView;
    this.weight = weight;
    this.weightLine = weightLine;
    this.weightView = weightView;
  }

  /**
   * Returns the ScrollView, which is the view to hand to setContentView or to add to a container.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    // Always the same object across calls, since the field is final.
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching. With a null parent the inflater has nothing
   * to build layout parameters from, so the root's layout attributes are not applied until it is
   * added to a container.
   */
  @NonNull
  public static ProductAttributeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates so that both inflate forms share one path through bind.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is honoured by adding the root by hand rather than by the inflater. When
   * attachToParent is true, parent has to be non-null, because the null case reaches
   * parent.addView.
   */
  @NonNull
  public static ProductAttributeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for the inflater's own attach flag. With true, LayoutInflater returns
    // the parent instead of the inflated root, and bind would then receive the wrong view. Passing
    // parent still lets the inflater build layout parameters for the root from it.
    View root = inflater.inflate(R.layout.product_attribute_activity, parent, false);
    // With attachToParent true and parent null, the next line throws NullPointerException before
    // any binding happens.
    if (attachToParent) {
      // Adding before bind means that if bind then throws, the parent still holds the inflated
      // tree.
      parent.addView(root);
    }
    // The root here is the layout's top view, which bind casts to ScrollView.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, for example by setContentView, as long as it holds
   * every required id. Exactly 74 ids are required, and the first one missing stops the method.
   */
  @NonNull
  public static ProductAttributeActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    // Every step sets id before searching, so when a break happens id still holds the one that
    // failed. If two ids are missing, only the earlier one in this sequence is reported. Example:
    // if only weightView is absent, the first 73 lookups succeed, id is left at R.id.weightView,
    // and the message names that entry.
    missingId: {
      // findChildViewById searches under rootView and returns null when nothing has the id. Its
      // generic result is cast to the declared type at the assignment, so a view with this id but
      // of another class throws ClassCastException here instead of taking the missing-view path.
      id = R.id.actionPrinciple;
      FTextView actionPrinciple = ViewBindings.findChildViewById(rootView, id);
      if (actionPrinciple == null) {
        break missingId;
      }

      id = R.id.actionPrincipleLine;
      // Typed as plain View, so this lookup only fails on absence, never on the view's class.
      View actionPrincipleLine = ViewBindings.findChildViewById(rootView, id);
      if (actionPrincipleLine == null) {
        break missingId;
      }

      id = R.id.actionPrincipleView;
      // A LinearLayout is required here, so another container class with this id fails with
      // ClassCastException, not the missing-view message.
      LinearLayout actionPrincipleView = ViewBindings.findChildViewById(rootView, id);
      if (actionPrincipleView == null) {
        break missingId;
      }

      id = R.id.bomoSpecific;
      FTextView bomoSpecific = ViewBindings.findChildViewById(rootView, id);
      if (bomoSpecific == null) {
        break missingId;
      }

      id = R.id.bomoSpecificLine;
      View bomoSpecificLine = ViewBindings.findChildViewById(rootView, id);
      if (bomoSpecificLine == null) {
        break missingId;
      }

      id = R.id.bomoSpecificView;
      LinearLayout bomoSpecificView = ViewBindings.findChildViewById(rootView, id);
      if (bomoSpecificView == null) {
        break missingId;
      }

      id = R.id.bomoType;
      FTextView bomoType = ViewBindings.findChildViewById(rootView, id);
      if (bomoType == null) {
        break missingId;
      }

      id = R.id.bomoTypeLine;
      View bomoTypeLine = ViewBindings.findChildViewById(rootView, id);
      if (bomoTypeLine == null) {
        break missingId;
      }

      id = R.id.bomoTypeView;
      LinearLayout bomoTypeView = ViewBindings.findChildViewById(rootView, id);
      if (bomoTypeView == null) {
        break missingId;
      }

      id = R.id.breed;
      FTextView breed = ViewBindings.findChildViewById(rootView, id);
      if (breed == null) {
        break missingId;
      }

      id = R.id.breedLine;
      View breedLine = ViewBindings.findChildViewById(rootView, id);
      if (breedLine == null) {
        break missingId;
      }

      id = R.id.breedView;
      LinearLayout breedView = ViewBindings.findChildViewById(rootView, id);
      if (breedView == null) {
        break missingId;
      }

      id = R.id.clarity;
      FTextView clarity = ViewBindings.findChildViewById(rootView, id);
      if (clarity == null) {
        break missingId;
      }

      id = R.id.clarityLine;
      View clarityLine = ViewBindings.findChildViewById(rootView, id);
      if (clarityLine == null) {
        break missingId;
      }

      id = R.id.clarityView;
      LinearLayout clarityView = ViewBindings.findChildViewById(rootView, id);
      if (clarityView == null) {
        break missingId;
      }

      id = R.id.color;
      FTextView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.colorLine;
      View colorLine = ViewBindings.findChildViewById(rootView, id);
      if (colorLine == null) {
        break missingId;
      }

      id = R.id.colorView;
      LinearLayout colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.component;
      FTextView component = ViewBindings.findChildViewById(rootView, id);
      if (component == null) {
        break missingId;
      }

      id = R.id.componentLine;
      View componentLine = ViewBindings.findChildViewById(rootView, id);
      if (componentLine == null) {
        break missingId;
      }

      id = R.id.componentView;
      LinearLayout componentView = ViewBindings.findChildViewById(rootView, id);
      if (componentView == null) {
        break missingId;
      }

      id = R.id.dosage;
      FTextView dosage = ViewBindings.findChildViewById(rootView, id);
      if (dosage == null) {
        break missingId;
      }

      id = R.id.dosageLine;
      View dosageLine = ViewBindings.findChildViewById(rootView, id);
      if (dosageLine == null) {
        break missingId;
      }

      id = R.id.dosageView;
      LinearLayout dosageView = ViewBindings.findChildViewById(rootView, id);
      if (dosageView == null) {
        break missingId;
      }

      id = R.id.keyword;
      FTextView keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.keywordLine;
      View keywordLine = ViewBindings.findChildViewById(rootView, id);
      if (keywordLine == null) {
        break missingId;
      }

      id = R.id.keywordView;
      LinearLayout keywordView = ViewBindings.findChildViewById(rootView, id);
      if (keywordView == null) {
        break missingId;
      }

      id = R.id.moisture;
      FTextView moisture = ViewBindings.findChildViewById(rootView, id);
      if (moisture == null) {
        break missingId;
      }

      id = R.id.moistureLine;
      View moistureLine = ViewBindings.findChildViewById(rootView, id);
      if (moistureLine == null) {
        break missingId;
      }

      id = R.id.moistureView;
      LinearLayout moistureView = ViewBindings.findChildViewById(rootView, id);
      if (moistureView == null) {
        break missingId;
      }

      // nameCode is looked up on its own; no Line or View lookup follows for it.
      id = R.id.nameCode;
      FTextView nameCode = ViewBindings.findChildViewById(rootView, id);
      if (nameCode == null) {
        break missingId;
      }

      id = R.id.notice;
      FTextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.noticeLine;
      View noticeLine = ViewBindings.findChildViewById(rootView, id);
      if (noticeLine == null) {
        break missingId;
      }

      id = R.id.noticeView;
      LinearLayout noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      // number is also a single lookup with no partners.
      id = R.id.number;
      FTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.pickTime;
      FTextView pickTime = ViewBindings.findChildViewById(rootView, id);
      if (pickTime == null) {
        break missingId;
      }

      id = R.id.pickTimeLine;
      View pickTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (pickTimeLine == null) {
        break missingId;
      }

      id = R.id.pickTimeView;
      LinearLayout pickTimeView = ViewBindings.findChildViewById(rootView, id);
      if (pickTimeView == null) {
        break missingId;
      }

      id = R.id.power;
      FTextView power = ViewBindings.findChildViewById(rootView, id);
      if (power == null) {
        break missingId;
      }

      id = R.id.powerLine;
      View powerLine = ViewBindings.findChildViewById(rootView, id);
      if (powerLine == null) {
        break missingId;
      }

      id = R.id.powerView;
      LinearLayout powerView = ViewBindings.findChildViewById(rootView, id);
      if (powerView == null) {
        break missingId;
      }

      id = R.id.process;
      FTextView process = ViewBindings.findChildViewById(rootView, id);
      if (process == null) {
        break missingId;
      }

      id = R.id.processLine;
      View processLine = ViewBindings.findChildViewById(rootView, id);
      if (processLine == null) {
        break missingId;
      }

      id = R.id.processView;
      LinearLayout processView = ViewBindings.findChildViewById(rootView, id);
      if (processView == null) {
        break missingId;
      }

      // produceAddress and productName are checked back to back, and neither is part of a group of
      // three.
      id = R.id.produceAddress;
      FTextView produceAddress = ViewBindings.findChildViewById(rootView, id);
      if (produceAddress == null) {
        break missingId;
      }

      id = R.id.productName;
      // The view with this id has to be an FEditText; a plain FTextView here would fail the cast
      // at this assignment.
      FEditText productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.purity;
      FTextView purity = ViewBindings.findChildViewById(rootView, id);
      if (purity == null) {
        break missingId;
      }

      id = R.id.purityLine;
      View purityLine = ViewBindings.findChildViewById(rootView, id);
      if (purityLine == null) {
        break missingId;
      }

      id = R.id.purityView;
      LinearLayout purityView = ViewBindings.findChildViewById(rootView, id);
      if (purityView == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of the ids, so shelfDateLine and shelfDateView are
      // checked before shelfNewDate, the text field of that group.
      id = R.id.shelfDateLine;
      View shelfDateLine = ViewBindings.findChildViewById(rootView, id);
      if (shelfDateLine == null) {
        break missingId;
      }

      id = R.id.shelfDateView;
      LinearLayout shelfDateView = ViewBindings.findChildViewById(rootView, id);
      if (shelfDateView == null) {
        break missingId;
      }

      id = R.id.shelfNewDate;
      FTextView shelfNewDate = ViewBindings.findChildViewById(rootView, id);
      if (shelfNewDate == null) {
        break missingId;
      }

      id = R.id.sizeLine;
      View sizeLine = ViewBindings.findChildViewById(rootView, id);
      if (sizeLine == null) {
        break missingId;
      }

      id = R.id.sizeRv;
      // The view with this id has to be a RecyclerView, or the assignment throws
      // ClassCastException.
      RecyclerView sizeRv = ViewBindings.findChildViewById(rootView, id);
      if (sizeRv == null) {
        break missingId;
      }

      id = R.id.sizeView;
      LinearLayout sizeView = ViewBindings.findChildViewById(rootView, id);
      if (sizeView == null) {
        break missingId;
      }

      id = R.id.specific;
      FTextView specific = ViewBindings.findChildViewById(rootView, id);
      if (specific == null) {
        break missingId;
      }

      id = R.id.specificLine;
      View specificLine = ViewBindings.findChildViewById(rootView, id);
      if (specificLine == null) {
        break missingId;
      }

      id = R.id.specificView;
      LinearLayout specificView = ViewBindings.findChildViewById(rootView, id);
      if (specificView == null) {
        break missingId;
      }

      id = R.id.survivalRate;
      FTextView survivalRate = ViewBindings.findChildViewById(rootView, id);
      if (survivalRate == null) {
        break missingId;
      }

      id = R.id.survivalRateLine;
      View survivalRateLine = ViewBindings.findChildViewById(rootView, id);
      if (survivalRateLine == null) {
        break missingId;
      }

      id = R.id.survivalRateView;
      LinearLayout survivalRateView = ViewBindings.findChildViewById(rootView, id);
      if (survivalRateView == null) {
        break missingId;
      }

      id = R.id.toxicity;
      FTextView toxicity = ViewBindings.findChildViewById(rootView, id);
      if (toxicity == null) {
        break missingId;
      }

      id = R.id.toxicityLine;
      View toxicityLine = ViewBindings.findChildViewById(rootView, id);
      if (toxicityLine == null) {
        break missingId;
      }

      id = R.id.toxicityView;
      LinearLayout toxicityView = ViewBindings.findChildViewById(rootView, id);
      if (toxicityView == null) {
        break missingId;
      }

      // trademark is one more standalone lookup without Line or View partners.
      id = R.id.trademark;
      FTextView trademark = ViewBindings.findChildViewById(rootView, id);
      if (trademark == null) {
        break missingId;
      }

      id = R.id.virulenceTime;
      FTextView virulenceTime = ViewBindings.findChildViewById(rootView, id);
      if (virulenceTime == null) {
        break missingId;
      }

      id = R.id.virulenceTimeLine;
      View virulenceTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (virulenceTimeLine == null) {
        break missingId;
      }

      id = R.id.virulenceTimeView;
      LinearLayout virulenceTimeView = ViewBindings.findChildViewById(rootView, id);
      if (virulenceTimeView == null) {
        break missingId;
      }

      id = R.id.warrantyDate;
      FTextView warrantyDate = ViewBindings.findChildViewById(rootView, id);
      if (warrantyDate == null) {
        break missingId;
      }

      id = R.id.warrantyDateLine;
      View warrantyDateLine = ViewBindings.findChildViewById(rootView, id);
      if (warrantyDateLine == null) {
        break missingId;
      }

      id = R.id.warrantyDateView;
      LinearLayout warrantyDateView = ViewBindings.findChildViewById(rootView, id);
      if (warrantyDateView == null) {
        break missingId;
      }

      id = R.id.weight;
      FTextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.weightLine;
      View weightLine = ViewBindings.findChildViewById(rootView, id);
      if (weightLine == null) {
        break missingId;
      }

      // Last of the 74 lookups; passing it means every required view was found.
      id = R.id.weightView;
      LinearLayout weightView = ViewBindings.findChildViewById(rootView, id);
      if (weightView == null) {
        break missingId;
      }

      // Reached only when no break fired. The cast of rootView to ScrollView runs only after all
      // lookups have succeeded, so a root of another class throws ClassCastException here rather
      // than the missing-view error. Arguments are positional and must match the constructor's
      // order.
      return new ProductAttributeActivityBinding((ScrollView) rootView, actionPrinciple,
          actionPrincipleLine, actionPrincipleView, bomoSpecific, bomoSpecificLine, bomoSpecificView,
          bomoType, bomoTypeLine, bomoTypeView, breed, breedLine, breedView, clarity, clarityLine,
          clarityView, color, colorLine, colorView, component, componentLine, componentView, dosage,
          dosageLine, dosageView, keyword, keywordLine, keywordView, moisture, moistureLine,
          moistureView, nameCode, notice, noticeLine, noticeView, number, pickTime, pickTimeLine,
          pickTimeView, power, powerLine, powerView, process, processLine, processView,
          produceAddress, productName, purity, purityLine, purityView, shelfDateLine, shelfDateView,
          shelfNewDate, sizeLine, sizeRv, sizeView, specific, specificLine, specificView,
          survivalRate, survivalRateLine, survivalRateView, toxicity, toxicityLine, toxicityView,
          trademark, virulenceTime, virulenceTimeLine, virulenceTimeView, warrantyDate,
          warrantyDateLine, warrantyDateView, weight, weightLine, weightView);
    }
    // Reached only through a break out of the labelled block. getResourceName turns the numeric id
    // into its package:type/entry form, so the message names the layout entry instead of showing a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported by throwing, never by returning null, so callers can rely on
    // every field of a returned binding being non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
