/*
 * Binds integral_record_activity, a LinearLayout-rooted layout, to fourteen typed descendants: six
 * FTextViews, four ImageViews, three LinearLayouts and one RecyclerView. Either inflate overload
 * builds the tree and passes it to bind. bind looks the ids up one at a time in field order and
 * stops at the first missing one, reporting it by resource name. A binding exists only when all
 * fourteen views were found under the same root, and getRoot returns that root.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class IntegralRecordActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FTextView billRight;

    @NonNull
    public final FTextView billWrong;

    @NonNull
    public final ImageView dateDown;

    @NonNull
    public final ImageView dateUp;

    @NonNull
    public final LinearLayout dateView;

    @NonNull
    public final ImageView filterArrow;

    @NonNull
    public final FTextView filterTypeName;

    @NonNull
    public final LinearLayout filterView;

    @NonNull
    public final FTextView paidIn;

    @NonNull
    public final FTextView payable;

    /**
     * bind only locates this RecyclerView; nothing in this class sets an adapter or layout manager
     * on it.
     */
    @NonNull
    public final RecyclerView transactionRecordRv;

    @NonNull
    public final FTextView year;

    @NonNull
    public final ImageView yearArrow;

    @NonNull
    public final LinearLayout yearView;

    /**
     * Several parameters share a type, for example six FTextView and four ImageView, so a swapped
     * argument would still compile. bind must pass them in the same order as the fields assigned
     * below.
     */
    private IntegralRecordActivityBinding(@NonNull LinearLayout rootView,
            @NonNull FTextView billRight, @NonNull FTextView billWrong, @NonNull ImageView dateDown,
            @NonNull ImageView dateUp, @NonNull LinearLayout dateView,
            @NonNull ImageView filterArrow, @NonNull FTextView filterTypeName,
            @NonNull LinearLayout filterView, @NonNull FTextView paidIn,
            @NonNull FTextView payable, @NonNull RecyclerView transactionRecordRv,
            @NonNull FTextView year, @NonNull ImageView yearArrow,
            @NonNull LinearLayout yearView) {
        this.rootView = rootView;
        this.billRight = billRight;
        this.billWrong = billWrong;
        this.dateDown = dateDown;
        this.dateUp = dateUp;
        this.dateView = dateView;
        this.filterArrow = filterArrow;
        this.filterTypeName = filterTypeName;
        this.filterView = filterView;
        this.paidIn = paidIn;
        this.payable = payable;
        this.transactionRecordRv = transactionRecordRv;
        this.year = year;
        this.yearArrow = yearArrow;
        this.yearView = yearView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IntegralRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root gets no LayoutParams from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IntegralRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for LayoutParams; passing false keeps the returned view the
        // LinearLayout root that bind expects.
        View root = inflater.inflate(R.layout.integral_record_activity, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IntegralRecordActivityBinding bind(@NonNull View rootView) {
        // The first child view that is not found ends the lookup and its id is reported.
        int id;
        missingId: {
            // The first of fourteen lookups, each of which sets id before searching so that a
            // break leaves id naming the failed view.
            id = R.id.billRight;
            FTextView billRight = ViewBindings.findChildViewById(rootView, id);
            if (billRight == null) {
                break missingId;
            }

            id = R.id.billWrong;
            FTextView billWrong = ViewBindings.findChildViewById(rootView, id);
            if (billWrong == null) {
                break missingId;
            }

            id = R.id.dateDown;
            ImageView dateDown = ViewBindings.findChildViewById(rootView, id);
            if (dateDown == null) {
                break missingId;
            }

            id = R.id.dateUp;
            ImageView dateUp = ViewBindings.findChildViewById(rootView, id);
            if (dateUp == null) {
                break missingId;
            }

            id = R.id.dateView;
            LinearLayout dateView = ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }

            id = R.id.filterArrow;
            ImageView filterArrow = ViewBindings.findChildViewById(rootView, id);
            if (filterArrow == null) {
                break missingId;
            }

            id = R.id.filterTypeName;
            FTextView filterTypeName = ViewBindings.findChildViewById(rootView, id);
            if (filterTypeName == null) {
                break missingId;
            }

            id = R.id.filterView;
            LinearLayout filterView = ViewBindings.findChildViewById(rootView, id);
            if (filterView == null) {
                break missingId;
            }

            id = R.id.paidIn;
            FTextView paidIn = ViewBindings.findChildViewById(rootView, id);
            if (paidIn == null) {
                break missingId;
            }

            id = R.id.payable;
            FTextView payable = ViewBindings.findChildViewById(rootView, id);
            if (payable == null) {
                break missingId;
            }

            // The only RecyclerView lookup; a view with this id but another class is not detected
            // here.
            id = R.id.transactionRecordRv;
            RecyclerView transactionRecordRv = ViewBindings.findChildViewById(rootView, id);
            if (transactionRecordRv == null) {
                break missingId;
            }

            id = R.id.year;
            FTextView year = ViewBindings.findChildViewById(rootView, id);
            if (year == null) {
                break missingId;
            }

            id = R.id.yearArrow;
            ImageView yearArrow = ViewBindings.findChildViewById(rootView, id);
            if (yearArrow == null) {
                break missingId;
            }

            // This is checked last, so if both filterView and yearView are missing, only
            // filterView is reported.
            id = R.id.yearView;
            LinearLayout yearView = ViewBindings.findChildViewById(rootView, id);
            if (yearView == null) {
                break missingId;
            }

            // Runs only after all fourteen lookups succeed; a root that is not a LinearLayout
            // throws ClassCastException here.
            return new IntegralRecordActivityBinding((LinearLayout) rootView, billRight, billWrong,
                    dateDown, dateUp, dateView, filterArrow, filterTypeName, filterView, paidIn,
                    payable, transactionRecordRv, year, yearArrow, yearView);
        }
        // Converts the remembered id into a package:id/entry name, for example one ending in
        // id/filterView for the case above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
