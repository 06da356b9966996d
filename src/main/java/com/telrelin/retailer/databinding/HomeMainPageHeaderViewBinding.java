/*
 * Binds home_main_page_header_view: a LinearLayout root with a BannerViewPager, an FTextView, a
 * RecyclerView and a nested LinearLayout. Both inflate overloads end in bind, which finds each
 * view by id in a fixed order. It returns a binding only if all four exist; otherwise it throws a
 * NullPointerException naming the first missing id. getRoot returns the very view passed to bind,
 * so placing the header in a container goes through that view.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;
import com.zhpan.bannerview.BannerViewPager;

public final class HomeMainPageHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final FTextView hotNewsMore;

  @NonNull
  public final RecyclerView hotNewsRv;

  @NonNull
  public final LinearLayout hotSupportTitleView;

  private HomeMainPageHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager banner, @NonNull FTextView hotNewsMore,
      @NonNull RecyclerView hotNewsRv, @NonNull LinearLayout hotSupportTitleView) {
    this.rootView = rootView;
    this.banner = banner;
    this.hotNewsMore = hotNewsMore;
    this.hotNewsRv = hotNewsRv;
    this.hotSupportTitleView = hotSupportTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainPageHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent and no attach. Without a parent, the root's own
    // layout_width and layout_height attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainPageHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_main_page_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainPageHeaderViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The break skips the constructor and leaves id on the failing lookup. getResourceName turns
    // that id into a readable name such as com.telrelin.retailer:id/hotNewsRv for the message.
    missingId: {
      id = R.id.banner;
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.hotNewsMore;
      FTextView hotNewsMore = ViewBindings.findChildViewById(rootView, id);
      if (hotNewsMore == null) {
        break missingId;
      }

      id = R.id.hotNewsRv;
      RecyclerView hotNewsRv = ViewBindings.findChildViewById(rootView, id);
      if (hotNewsRv == null) {
        break missingId;
      }

      id = R.id.hotSupportTitleView;
      LinearLayout hotSupportTitleView = ViewBindings.findChildViewById(rootView, id);
      if (hotSupportTitleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even when all four
      // views were found.
      return new HomeMainPageHeaderViewBinding((LinearLayout) rootView, banner, hotNewsMore,
          hotNewsRv, hotSupportTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
