/*
 * Binds integral_record_detail_activity, a ScrollView-rooted layout with six FTextView
 * descendants: amount, date, number, remark, type and userPoint. inflate builds the tree and
 * passes it to bind. bind resolves each id in that order and throws at the first one it cannot
 * find. A returned binding always holds six non-null views from the same root.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class IntegralRecordDetailActivityBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final FTextView amount;

    @NonNull
    public final FTextView date;

    @NonNull
    public final FTextView number;

    @NonNull
    public final FTextView remark;

    @NonNull
    public final FTextView type;

    @NonNull
    public final FTextView userPoint;

    /**
     * All six view parameters are FTextView, so the compiler cannot catch a swapped argument; bind
     * passes them in field order.
     */
    private IntegralRecordDetailActivityBinding(@NonNull ScrollView rootView,
            @NonNull FTextView amount, @NonNull FTextView date, @NonNull FTextView number,
            @NonNull FTextView remark, @NonNull FTextView type, @NonNull FTextView userPoint) {
        this.rootView = rootView;
        this.amount = amount;
        this.date = date;
        this.number = number;
        this.remark = remark;
        this.type = type;
        this.userPoint = userPoint;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static IntegralRecordDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IntegralRecordDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attaching keeps the return value the ScrollView root rather than the
        // parent.
        View root = inflater.inflate(R.layout.integral_record_detail_activity, parent, false);
        // With a null parent and attachToParent true, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IntegralRecordDetailActivityBinding bind(@NonNull View rootView) {
        // The first child view that is not found ends the lookup and its id is reported.
        int id;
        missingId: {
            // Assigning id before each lookup lets the code after the block report which view
            // failed. If amount and date are present but number is not, id ends as R.id.number.
            id = R.id.amount;
            FTextView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            id = R.id.date;
            FTextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.number;
            FTextView number = ViewBindings.findChildViewById(rootView, id);
            if (number == null) {
                break missingId;
            }

            id = R.id.remark;
            FTextView remark = ViewBindings.findChildViewById(rootView, id);
            if (remark == null) {
                break missingId;
            }

            id = R.id.type;
            FTextView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            id = R.id.userPoint;
            FTextView userPoint = ViewBindings.findChildViewById(rootView, id);
            if (userPoint == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; a root that is not a ScrollView throws
            // ClassCastException here.
            return new IntegralRecordDetailActivityBinding((ScrollView) rootView, amount, date,
                    number, remark, type, userPoint);
        }
        // For the number case above, the message ends with the resource name ending id/number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
