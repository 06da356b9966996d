/*
 * Wraps a product_apply_objects_activity tree: an ImageView back button, a MagicIndicator and a
 * ViewPager2 under a LinearLayout root. The inflate overloads inflate the layout and call bind,
 * which fetches the three children by id in that order and fails with a NullPointerException
 * naming the first one it cannot find. The binding only holds the views; it sets no adapter or
 * navigator on them.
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
import androidx.viewpager2.widget.ViewPager2;

import com.telrelin.base.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds product_apply_objects_activity: back button, tab indicator and pager.
 */
public final class ProductApplyObjectsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Resolved with the same generic lookup as the platform views, so the layout must declare this
   * id on a MagicIndicator or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  private ProductApplyObjectsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back, @NonNull MagicIndicator magicIndicator,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductApplyObjectsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductApplyObjectsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root itself, which is what bind
    // needs; the root is attached afterwards only when attachToParent is true, and then the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.product_apply_objects_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductApplyObjectsActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout for this cast to succeed.
      return new ProductApplyObjectsActivityBinding((LinearLayout) rootView, back, magicIndicator,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
