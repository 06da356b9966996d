/*
 * Shows a bottom sheet that lists the return reasons from a string array resource and reports the
 * one the user picks. Tapping a row marks that reason as checked in the adapter. Confirm only acts
 * once a non-empty reason is checked; it then dismisses the sheet and passes that reason to the
 * listener. The static dialog field is shared across calls, so calling build again while the sheet
 * is showing does nothing, and the close and confirm handlers reset the field to null.
 */
package com.telrelin.retailer.view.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.view.widget.dialog.ApplicationDialog;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.ApplyReturnReasonDialogBinding;
import com.telrelin.retailer.view.adapter.ApplyReturnReasonAdapter;

import java.util.Arrays;

public class ApplyReturnReasonDialog {

    /**
     * Holds the sheet that build is currently showing; build reads it in its guard, and the close
     * and confirm handlers clear it.
     */
    private static ApplicationDialog dialog;

    public static void build(Activity activity, OnReturnReasonConfirmListener onReturnReasonConfirmListener){
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        ApplyReturnReasonDialogBinding binding = ApplyReturnReasonDialogBinding.inflate(activity.getLayoutInflater());

        binding.applyReturnReasonRv.setLayoutManager(new LinearLayoutManager(activity));
        ApplyReturnReasonAdapter reasonAdapter = new ApplyReturnReasonAdapter();
        // Selection is kept as the reason text rather than the position, so the clicked row's
        // string becomes the checked reason.
        reasonAdapter.setOnItemClickListener((adapter, view, position) -> {
            reasonAdapter.setCheckedReason(reasonAdapter.getData().get(position));
        });
        reasonAdapter.addData(Arrays.asList(activity.getResources().getStringArray(R.array.retailer_apply_return_reason)));
        binding.applyReturnReasonRv.setAdapter(reasonAdapter);

        binding.close.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                dialog.dismiss();
                dialog = null;
            }
        });

        binding.confirm.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                // With no reason picked, confirm does nothing and the sheet stays open.
                if (TextUtils.isEmpty(reasonAdapter.getCheckedReason())) {
                    return;
                }
                // The field is cleared before the listener runs, so a listener that calls build
                // again gets past the isShowing guard.
                dialog.dismiss();
                dialog = null;
                if (onReturnReasonConfirmListener != null) {
                    onReturnReasonConfirmListener.onConfirm(reasonAdapter.getCheckedReason());
                }
            }
        });

        dialog = new ApplicationDialog.Builder(activity)
                .setContentView(binding.getRoot())
                .setWidthAndHeight(-1, -2)
                .fromBottom(true)
                .show();
    }

    public interface OnReturnReasonConfirmListener{
        void onConfirm(String content);
    }

}
