package com.telrelin.base.view.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.telrelin.base.databinding.LoadingDialogBinding;
import com.telrelin.base.view.widget.dialog.ApplicationDialog;

/**
 * The one loading spinner of the app, with an optional message. A second build while it shows on
 * the same activity only updates the message, so overlapping requests share one spinner.
 */
public class LoadingDialog {

    private static ApplicationDialog dialog;
    private static LoadingDialogBinding dialogBinding;
    private static Activity owner;

    public static void build(Activity activity, String message) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // A spinner left on another activity is closed first; it would not be seen here.
        if (dialog != null && dialog.isShowing() && owner != activity) {
            dismiss();
        }
        if (dialog == null || !dialog.isShowing()) {
            dialogBinding = LoadingDialogBinding.inflate(activity.getLayoutInflater());
            owner = activity;
            // Not cancelable: the request that opened it closes it when it finishes.
            dialog = new ApplicationDialog.Builder(activity)
                    .setContentView(dialogBinding.getRoot())
                    .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setCancelAble(false)
                    .show();
        }
        if (!TextUtils.isEmpty(message)) {
            dialogBinding.message.setVisibility(View.VISIBLE);
            dialogBinding.message.setText(message);
        } else {
            dialogBinding.message.setVisibility(View.GONE);
        }
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The window was already gone with its activity.
                e.printStackTrace();
            }
        }
        dialog = null;
        dialogBinding = null;
        owner = null;
    }
}
