/*
 * Shows a bottom sheet with a date wheel and reports the chosen date on confirm. build sets a
 * fixed title, wires the cancel and confirm buttons, and shows the sheet, keeping it in a static
 * field that both buttons clear so a later build opens a new one; while a sheet is showing, build
 * returns at once.
 */
package com.telrelin.base.view.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.telrelin.base.databinding.WheelDatePickerDialogBinding;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.view.widget.dialog.ApplicationDialog;

/**
 * 选择日期。Bottom sheet with a year, month and day wheel starting at today. Confirm closes it and
 * reports the date as yyyy-MM-dd.
 */
public class WheelDatePickerDialog {

    /**
     * The open sheet, or null after either button has dismissed it.
     */
    private static ApplicationDialog dialog;

    public static void build(final Activity activity, final OnDateCheckedListener listener) {
        if (dialog != null && dialog.isShowing()) return;

        final WheelDatePickerDialogBinding dialogBinding = WheelDatePickerDialogBinding.inflate(activity.getLayoutInflater());
        dialogBinding.title.setText("选择日期");
        dialogBinding.cancel.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                dialog.dismiss();
                dialog = null;
            }
        });
        dialogBinding.confirm.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                // The sheet is dismissed and the field cleared before the listener hears the date,
                // so the listener may open another sheet.
                dialog.dismiss();
                dialog = null;
                // The date string is whatever the picker's getDate returns at the moment of
                // confirm.
                if (listener != null) listener.onDateChecked(dialogBinding.datePicker.getDate());
            }
        });

        dialog = new ApplicationDialog.Builder(activity)
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true)
                .show();
    }

    public interface OnDateCheckedListener {
        void onDateChecked(String date);
    }
}
