/*
 * Shows a centered confirmation dialog with an optional icon, title, description and cancel
 * button, plus a confirm button, and reports which button was pressed. The shorter build overloads
 * fill in defaults and all end in the nine-argument one. One dialog and its binding are held in
 * static fields: a call while one is showing reuses it and replaces only its contents and click
 * handlers. Either button dismisses the dialog, clears both fields, then calls the listener.
 */
package com.telrelin.base.view.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.telrelin.base.R;
import com.telrelin.base.databinding.OperateConfirmDialogBinding;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.interfaces.OnOperateConfirmClickListener;
import com.telrelin.base.view.widget.dialog.ApplicationDialog;

public class OperateConfirmDialog {

    private static ApplicationDialog dialog;

    private static OperateConfirmDialogBinding dialogBinding;

    /**
     * Defaults: no icon, no description, centered text and a dialog that can be cancelled.
     */
    public static void build(final Activity activity, CharSequence title, String cancel, String confirm, final OnOperateConfirmClickListener onOperateConfirmClickListener)
    {
        build(activity, 0, title, null, cancel, confirm, onOperateConfirmClickListener);
    }

    public static void build(final Activity activity, CharSequence title, CharSequence desc, String cancel, String confirm, final OnOperateConfirmClickListener onOperateConfirmClickListener)
    {
        build(activity, 0, title, desc, cancel, confirm, onOperateConfirmClickListener);
    }

    public static void build(final Activity activity, int iconRes, CharSequence title, CharSequence desc, String cancel, String confirm, final OnOperateConfirmClickListener onOperateConfirmClickListener)
    {
        build(activity, iconRes, title, desc, Gravity.CENTER, cancel, confirm, onOperateConfirmClickListener);
    }

    public static void build(final Activity activity, int iconRes, CharSequence title, CharSequence desc, int gravity, String cancel, String confirm, final OnOperateConfirmClickListener onOperateConfirmClickListener)
    {
        build(activity, iconRes, title, desc, gravity, true, cancel, confirm, onOperateConfirmClickListener);
    }

    public static void build(final Activity activity, int iconRes, CharSequence title, CharSequence desc, int gravity, boolean cancelAble, String cancel, String confirm, final OnOperateConfirmClickListener onOperateConfirmClickListener)
    {
        // If a dialog is showing it is reused: no new binding is inflated, and cancelAble and the
        // width are not applied again. If the dialog was closed by back or an outside tap, the
        // fields still point to it, but isShowing is false, so a new one is built.
        if (dialog == null || !dialog.isShowing()) {

            dialogBinding = OperateConfirmDialogBinding.inflate(activity.getLayoutInflater());

            dialog = new ApplicationDialog.Builder(activity, R.style.dialog_scale_anim)
                    .setContentView(dialogBinding.getRoot())
                    .setWidthAndHeight((int) activity.getResources().getDimension(R.dimen.dp_280), ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setCancelAble(cancelAble)
                    .show();
        }


        dialogBinding.cancel.getPaint().setFakeBoldText(true);
        dialogBinding.confirm.getPaint().setFakeBoldText(true);

        // 0 means no icon, so the image view is hidden.
        if (iconRes != 0)
        {
            dialogBinding.icon.setVisibility(View.VISIBLE);
            dialogBinding.icon.setImageResource(iconRes);
        }
        else dialogBinding.icon.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(title))
        {
            dialogBinding.title.setVisibility(View.VISIBLE);
            dialogBinding.title.setText(title);
        }
        else dialogBinding.title.setVisibility(View.GONE);

        // Gravity is set even when the description is hidden, so a reused dialog does not keep an
        // older value.
        dialogBinding.desc.setGravity(gravity);
        if (!TextUtils.isEmpty(desc))
        {
            dialogBinding.desc.setVisibility(View.VISIBLE);
            dialogBinding.desc.setText(desc);
        }
        else dialogBinding.desc.setVisibility(View.GONE);

        // An empty cancel text hides both the cancel button and the divider, leaving confirm on
        // its own.
        if (!TextUtils.isEmpty(cancel))
        {
            dialogBinding.cancel.setVisibility(View.VISIBLE);
            dialogBinding.middleVerticalLine.setVisibility(View.VISIBLE);
            dialogBinding.cancel.setText(cancel);
        }
        else {
            dialogBinding.middleVerticalLine.setVisibility(View.GONE);
            dialogBinding.cancel.setVisibility(View.GONE);
        }

        // The confirm button's visibility is never changed, so it is always shown, even with empty
        // text.
        dialogBinding.confirm.setText(confirm);

        dialogBinding.cancel.setOnClickListener(new OnNoFastClickListener() {

            @Override
            public void onMyClick(View mView) {
                // The fields are cleared after dismiss and before the listener runs, so a listener
                // that calls build again gets a freshly inflated dialog.
                dialog.dismiss();
                dialog = null;
                dialogBinding = null;

                if (onOperateConfirmClickListener != null)
                    onOperateConfirmClickListener.onClick(false);
            }
        });

        dialogBinding.confirm.setOnClickListener(new OnNoFastClickListener() {

            @Override
            public void onMyClick(View mView) {
                // Same order as cancel; only the value passed to the listener differs.
                dialog.dismiss();
                dialog = null;
                dialogBinding = null;

                if (onOperateConfirmClickListener != null)
                    onOperateConfirmClickListener.onClick(true);
            }
        });
    }
}
