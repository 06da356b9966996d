/*
 * Binds the order_activity layout: a keyword input field, a search text view and a searchView
 * container, together with a MagicIndicator and a ViewPager2. Both inflate overloads lead to bind,
 * which resolves the five views in a fixed order and throws a NullPointerException naming the
 * first absent one. Every field is final and non-null once construction succeeds.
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

import com.telrelin.base.view.widget.fview.FEditText;
import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 订单页面
 */
public final class OrderActivityBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only editable view here. The binding neither reads its text nor listens to it.
   */
  @NonNull
  public final FEditText keyword;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final FTextView search;

  /**
   * Typed as LinearLayout. Any other root type for this ID fails the cast in bind.
   */
  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, after all five lookups have returned views.
   */
  private OrderActivityBinding(@NonNull LinearLayout rootView, @NonNull FEditText keyword,
      @NonNull MagicIndicator magicIndicator, @NonNull FTextView search,
      @NonNull LinearLayout searchView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.keyword = keyword;
    this.magicIndicator = magicIndicator;
    this.search = search;
    this.searchView = searchView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent for layout parameters without attaching. When attachToParent is true, the
    // parent must be non-null for the manual addView.
    View root = inflater.inflate(R.layout.order_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // magicIndicator and viewPager use the same ID names as in the news layout. Each lookup
    // searches only below this binding's own root, so the shared names do not clash.
    missingId: {
      id = R.id.keyword;
      FEditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.search;
      FTextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchView;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new OrderActivityBinding((LinearLayout) rootView, keyword, magicIndicator, search,
          searchView, viewPager);
    }
    // For example, a missing search view produces a message ending in id/search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
