/*
 * Binds the home_main_expired_product_item_view layout, exposing its LinearLayout root and three
 * descendants: two FTextView fields and a RoundedImageView. inflate builds the tree and hands it
 * to bind. bind looks up content, image and title in that order and creates the binding only when
 * all three exist.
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

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.base.view.widget.roundImage.RoundedImageView;
import com.telrelin.retailer.R;

public final class HomeMainExpiredProductItemViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FTextView content;

    @NonNull
    public final RoundedImageView image;

    @NonNull
    public final FTextView title;

    /**
     * Called only from bind, after each of the three lookups has returned a non-null view.
     */
    private HomeMainExpiredProductItemViewBinding(@NonNull LinearLayout rootView,
            @NonNull FTextView content, @NonNull RoundedImageView image, @NonNull FTextView title) {
        this.rootView = rootView;
        this.content = content;
        this.image = image;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeMainExpiredProductItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given LayoutParams taken from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeMainExpiredProductItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and calling addView afterwards keeps the returned
        // root equal to the item layout itself. bind needs that, because inflating with attach set
        // to true would return the parent instead.
        View root = inflater.inflate(R.layout.home_main_expired_product_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeMainExpiredProductItemViewBinding bind(@NonNull View rootView) {
        // The first child view that is not found ends the lookup and its id is reported.
        int id;
        missingId: {
            id = R.id.content;
            FTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // This step runs only when content was found. If image is missing, id now holds
            // R.id.image and the thrown message names image.
            id = R.id.image;
            RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.title;
            FTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // A root of any class other than LinearLayout makes this cast throw
            // ClassCastException, even after all three children were found.
            return new HomeMainExpiredProductItemViewBinding((LinearLayout) rootView, content,
                    image, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
