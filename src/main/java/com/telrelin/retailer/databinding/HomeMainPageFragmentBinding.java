/*
 * Binds home_main_page_fragment, whose root is a CoordinatorLayout, to five typed fields: an
 * AppBarLayout, a BannerViewPager, a LinearLayout, a MagicIndicator and a ViewPager2. Callers go
 * through inflate, which inflates and optionally attaches the tree, and then through bind, which
 * finds each id in order and throws at the first gap. The constructor is private, so a binding
 * exists only once all five views have been found under the same root.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telrelin.retailer.R;
import com.google.android.material.appbar.AppBarLayout;
import com.zhpan.bannerview.BannerViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class HomeMainPageFragmentBinding implements ViewBinding {
    /**
     * Declared as CoordinatorLayout to match the cast in bind, so getRoot returns that type
     * without further casting.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final BannerViewPager banner;

    @NonNull
    public final LinearLayout hotSupportTitleView;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final ViewPager2 viewPager;

    private HomeMainPageFragmentBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull BannerViewPager banner,
            @NonNull LinearLayout hotSupportTitleView, @NonNull MagicIndicator magicIndicator,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.banner = banner;
        this.hotSupportTitleView = hotSupportTitleView;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeMainPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller decides where the
        // CoordinatorLayout root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeMainPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes LayoutParams here; attaching happens in the next step so that
        // bind sees the inflated root.
        View root = inflater.inflate(R.layout.home_main_page_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeMainPageFragmentBinding bind(@NonNull View rootView) {
        // The first child view that is not found ends the lookup and its id is reported.
        int id;
        missingId: {
            // Lookup order decides what is reported: if both appBarLayout and banner are missing,
            // only appBarLayout is named, because the first failure leaves the block.
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.banner;
            BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.hotSupportTitleView;
            LinearLayout hotSupportTitleView = ViewBindings.findChildViewById(rootView, id);
            if (hotSupportTitleView == null) {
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

            // Reached only when all five lookups returned non-null; a root that is not a
            // CoordinatorLayout throws ClassCastException here.
            return new HomeMainPageFragmentBinding((CoordinatorLayout) rootView, appBarLayout,
                    banner, hotSupportTitleView, magicIndicator, viewPager);
        }
        // id still holds the last id assigned before the break, so getResourceName names exactly
        // the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
