package com.telrelin.base.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.telrelin.base.bean.WheelData;
import com.telrelin.base.databinding.WheelDataPickerDialogBinding;
import com.telrelin.base.interfaces.OnDataCheckedListener;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.view.widget.dialog.ApplicationDialog;

import java.util.Collections;
import java.util.List;

/**
 * Bottom sheet with a wheel of values, starting at the first one. Confirm closes it and reports
 * the value under the wheel as a one-element list.
 */
public class WheelDataPickerDialog {

    private static ApplicationDialog dialog;

    /**
     * @param onDismissListener told whenever the sheet closes, by any way
     */
    public static <T extends WheelData> void build(final Activity activity, String title, final List<T> data,
                                                   final OnDataCheckedListener listener, DialogInterface.OnDismissListener onDismissListener) {
        if (dialog != null && dialog.isShowing()) return;
        if (!ListUtils.isListNotEmpty(data)) {
            // Nothing to pick; the caller still learns that no sheet is open.
            if (onDismissListener != null) onDismissListener.onDismiss(null);
            return;
        }

        final WheelDataPickerDialogBinding dialogBinding = WheelDataPickerDialogBinding.inflate(activity.getLayoutInflater());
        dialogBinding.title.setText(title);
        String[] values = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            values[i] = data.get(i).getData();
        }
        // The labels are set before the range, which must never exceed them.
        dialogBinding.wheelPicker.setMinValue(0);
        dialogBinding.wheelPicker.setDisplayedValues(values);
        dialogBinding.wheelPicker.setMaxValue(values.length - 1);
        dialogBinding.wheelPicker.setValue(0);
        dialogBinding.wheelPicker.setWrapSelectorWheel(false);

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
                dialog.dismiss();
                dialog = null;
                if (listener != null) {
                    listener.onChecked(Collections.singletonList(data.get(dialogBinding.wheelPicker.getValue())));
                }
            }
        });

        dialog = new ApplicationDialog.Builder(activity)
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true)
                .show();
        dialog.setOnDismissListener(onDismissListener);
    }
}
