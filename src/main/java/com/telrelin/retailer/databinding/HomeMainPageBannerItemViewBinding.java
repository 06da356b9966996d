/*
 * Binds the home_main_page_banner_item_view layout, which has a LinearLayout root and one required
 * ImageView, bannerImage. Both inflate overloads end in bind. bind performs a single lookup and
 * either returns the binding or throws with the id's resource name.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.retailer.R;

public final class HomeMainPageBannerItemViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView bannerImage;

    private HomeMainPageBannerItemViewBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView bannerImage) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeMainPageBannerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeMainPageBannerItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_main_page_banner_item_view, parent, false);
        // With attachToParent true the root is added as the last child of parent; a null parent
        // then throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeMainPageBannerItemViewBinding bind(@NonNull View rootView) {
        // The first child view that is not found ends the lookup and its id is reported.
        int id;
        missingId: {
            // With only one required view, this is the only id the method can ever report as
            // missing.
            id = R.id.bannerImage;
            ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            // The LinearLayout cast comes after the lookup, so a wrongly typed root with a present
            // bannerImage throws ClassCastException.
            return new HomeMainPageBannerItemViewBinding((LinearLayout) rootView, bannerImage);
        }
        // The message names the view by its resource name, ending in id/bannerImage, rather than
        // by the integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
