/*
 * Gives callers typed access to the views of the home_fragment layout: nine descendant views plus
 * its LinearLayout root. Both inflate overloads build the tree from R.layout.home_fragment and
 * pass it to bind. bind looks up each id in a fixed order and stops at the first one it cannot
 * find. Only bind calls the private constructor, so each public field of a returned binding is set
 * once and is non-null.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class HomeFragmentBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the inflated root to that class, which lets getRoot
     * return the narrower type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FTextView keyword;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final FTextView messageCount;

    @NonNull
    public final ImageView messageIcon;

    @NonNull
    public final FTextView messageText;

    @NonNull
    public final RelativeLayout messageView;

    @NonNull
    public final LinearLayout searchView;

    @NonNull
    public final View statusBar;

    @NonNull
    public final ViewPager2 viewPager;

    private HomeFragmentBinding(@NonNull LinearLayout rootView, @NonNull FTextView keyword,
            @NonNull MagicIndicator magicIndicator, @NonNull FTextView messageCount,
            @NonNull ImageView messageIcon, @NonNull FTextView messageText,
            @NonNull RelativeLayout messageView, @NonNull LinearLayout searchView,
            @NonNull View statusBar, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.keyword = keyword;
        this.magicIndicator = magicIndicator;
        this.messageCount = messageCount;
        this.messageIcon = messageIcon;
        this.messageText = messageText;
        this.messageView = messageView;
        this.searchView = searchView;
        this.statusBar = statusBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater builds no LayoutParams for the root from its XML
        // attributes, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets LayoutParams that suit it. Attaching is
        // always false here and done by addView below, so bind receives the inflated root rather
        // than the parent.
        View root = inflater.inflate(R.layout.home_fragment, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException before
        // bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFragmentBinding bind(@NonNull View rootView) {
        // The first child view that is not found ends the lookup and its id is reported.
        int id;
        // Each step sets id before searching, so on a break id still names the view that failed.
        // For example, if keyword is found but magicIndicator is not, id equals
        // R.id.magicIndicator on exit.
        missingId: {
            id = R.id.keyword;
            // ViewBindings.findChildViewById searches the children of rootView, so a match on the
            // root's own id does not count.
            FTextView keyword = ViewBindings.findChildViewById(rootView, id);
            if (keyword == null) {
                break missingId;
            }

            id = R.id.magicIndicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.messageCount;
            FTextView messageCount = ViewBindings.findChildViewById(rootView, id);
            if (messageCount == null) {
                break missingId;
            }

            id = R.id.messageIcon;
            ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
            if (messageIcon == null) {
                break missingId;
            }

            id = R.id.messageText;
            FTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.messageView;
            RelativeLayout messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            id = R.id.searchView;
            LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.statusBar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // This cast runs only after all nine lookups succeed, so a root of another class fails
            // with ClassCastException rather than the missing-view error.
            return new HomeFragmentBinding((LinearLayout) rootView, keyword, magicIndicator,
                    messageCount, messageIcon, messageText, messageView, searchView, statusBar,
                    viewPager);
        }
        // getResourceName turns the integer into a name of the form package:id/entry, for example
        // one ending in id/magicIndicator, which makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
