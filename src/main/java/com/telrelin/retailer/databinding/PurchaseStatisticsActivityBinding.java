/*
 * Binds the MagicIndicator and ViewPager2 of the purchase_statistics_activity layout under a
 * LinearLayout root. inflate creates the tree and calls bind, which requires both ids to be
 * present and otherwise throws naming the absent one.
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
import androidx.viewpager2.widget.ViewPager2;

import com.telrelin.retailer.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class PurchaseStatisticsActivityBinding implements ViewBinding {
  /**
   * Top-level LinearLayout, the same object handed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  private PurchaseStatisticsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseStatisticsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseStatisticsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so this returns the root itself. The
    // optional addView afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.purchase_statistics_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseStatisticsActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // magicIndicator is checked first, so if both views are missing the error names
      // magicIndicator.
      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Both views were found, and the root must be a LinearLayout or the cast throws.
      return new PurchaseStatisticsActivityBinding((LinearLayout) rootView, magicIndicator,
          viewPager);
    }
    // The exception text ends with the full resource name of the id that failed its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
