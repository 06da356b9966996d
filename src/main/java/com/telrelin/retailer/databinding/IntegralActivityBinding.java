/*
 * Binds integral_activity, a layout rooted in a ScrollView, exposing six FTextView descendants:
 * balance, integralIn, integralOut, recharge, symbol and transactionRecord. inflate creates the
 * tree from R.layout.integral_activity and passes it to bind. bind resolves the six ids in
 * declaration order and constructs the binding only after all of them succeed.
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

public final class IntegralActivityBinding implements ViewBinding {
    /**
     * Holds the ScrollView root returned by getRoot; callers add this view, not the child fields,
     * to a container.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final FTextView balance;

    @NonNull
    public final FTextView integralIn;

    @NonNull
    public final FTextView integralOut;

    @NonNull
    public final FTextView recharge;

    @NonNull
    public final FTextView symbol;

    @NonNull
    public final FTextView transactionRecord;

    private IntegralActivityBinding(@NonNull ScrollView rootView, @NonNull FTextView balance,
            @NonNull FTextView integralIn, @NonNull FTextView integralOut,
            @NonNull FTextView recharge, @NonNull FTextView symbol,
            @NonNull FTextView transactionRecord) {
        this.rootView = rootView;
        this.balance = balance;
        this.integralIn = integralIn;
        this.integralOut = integralOut;
        this.recharge = recharge;
        this.symbol = symbol;
        this.transactionRecord = transactionRecord;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static IntegralActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IntegralActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the ScrollView itself, which bind
        // then casts.
        View root = inflater.inflate(R.layout.integral_activity, parent, false);
        // A true flag with a null parent throws NullPointerException at addView, before any lookup
        // happens.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IntegralActivityBinding bind(@NonNull View rootView) {
        // The first child view that is not found ends the lookup and its id is reported.
        int id;
        missingId: {
            // The lookups run in field order. For example, if balance and integralIn exist but
            // integralOut does not, the third step breaks with id equal to R.id.integralOut.
            id = R.id.balance;
            FTextView balance = ViewBindings.findChildViewById(rootView, id);
            if (balance == null) {
                break missingId;
            }

            id = R.id.integralIn;
            FTextView integralIn = ViewBindings.findChildViewById(rootView, id);
            if (integralIn == null) {
                break missingId;
            }

            id = R.id.integralOut;
            FTextView integralOut = ViewBindings.findChildViewById(rootView, id);
            if (integralOut == null) {
                break missingId;
            }

            id = R.id.recharge;
            FTextView recharge = ViewBindings.findChildViewById(rootView, id);
            if (recharge == null) {
                break missingId;
            }

            id = R.id.symbol;
            FTextView symbol = ViewBindings.findChildViewById(rootView, id);
            if (symbol == null) {
                break missingId;
            }

            id = R.id.transactionRecord;
            FTextView transactionRecord = ViewBindings.findChildViewById(rootView, id);
            if (transactionRecord == null) {
                break missingId;
            }

            // The cast needs the inflated root to be a ScrollView; any other root class throws
            // ClassCastException after the lookups pass.
            return new IntegralActivityBinding((ScrollView) rootView, balance, integralIn,
                    integralOut, recharge, symbol, transactionRecord);
        }
        // For the integralOut case above, the message ends in the resource name ending
        // id/integralOut.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
