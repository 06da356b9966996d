/*
 * Shows a bottom dialog in which one shared date picker fills either a start or an end date, with
 * dateType deciding which field the picker writes to. The dialog, binding, dateType and both dates
 * are static, and build resets all of them on each call, so only the latest dialog is live.
 * setDateUI highlights the active field and keeps the picker and that field in step. Confirm
 * checks that either both dates are set or neither is, that neither is in the future and that the
 * start is not after the end. It then dismisses, clears the dialog and binding and passes both
 * dates to the listener, while cancel only dismisses.
 */
package com.telrelin.base.view.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.telrelin.base.R;
import com.telrelin.base.databinding.DateRangePickerDialogBinding;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.DateUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.toast.ToastUtils;
import com.telrelin.base.view.widget.dialog.ApplicationDialog;

/**
 * . 筛选时间
 */
public class DateRangePickerDialog {

    private static ApplicationDialog dialog;
    private static DateRangePickerDialogBinding dialogBinding;

    /**
     * Any value other than 0 or 1 would make setDateUI highlight neither field and make the picker
     * listener ignore changes.
     */
    private static int dateType;//当前时间类型(0:开始日期;1结束日期)
    /**
     * Holds the caller's value or the picker's text. It is left unchanged when the dialog is
     * dismissed and is overwritten on the next build.
     */
    private static String mStartDate;//开始日期
    private static String mEndDate;//结束日期

    public static void build(final Activity activity, String title, String startDate, String endDate, final OnFilterCheckedListener listener) {

        // Each call inflates a new binding and replaces the static state, so any previous
        // dialog is dismissed first and its listeners can no longer be reached.
        if (null != dialog) {
            dialog.dismiss();
        }
        dialogBinding = DateRangePickerDialogBinding.inflate(activity.getLayoutInflater());
        //标题
        dialogBinding.title.setText(title);
        //类型:开始日期
        dateType = 0;
        mStartDate = startDate;
        mEndDate = endDate;
        if (!TextUtils.isEmpty(mStartDate)) {
            dialogBinding.startDate.setText(mStartDate);
        }
        if (!TextUtils.isEmpty(mEndDate)) {
            dialogBinding.endDate.setText(mEndDate);
        }
        // Runs with dateType 0, so an empty start date is filled from the picker's current date.
        // The end date stays as given until the end field is tapped, so opening with both null and
        // confirming at once shows the choose-end-date toast.
        setDateUI(activity);
        //开始日期
        dialogBinding.startDateView.setOnClickListener(view -> {
            // The early return skips setDateUI, which would otherwise move the picker back to the
            // stored date or copy its current value again.
            if (dateType == 0) return;
            dateType = 0;
            setDateUI(activity);
        });
        //结束日期
        dialogBinding.endDateView.setOnClickListener(view -> {
            if (dateType == 1) return;
            dateType = 1;
            setDateUI(activity);
        });
        //选择日期
        dialogBinding.datePicker.setOnDateChangeListener(date -> {
            // A change is written only to the active field's variable and text, so the other date
            // keeps its value.
            switch (dateType) {
                case 0://开始
                    mStartDate = date;
                    dialogBinding.startDate.setText(date);
                    break;
                case 1://结束
                    mEndDate = date;
                    dialogBinding.endDate.setText(date);
                    break;
            }
        });
        //取消按钮
        dialogBinding.cancel.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                // Cancel never calls the listener, and the dates already picked stay in the static
                // fields until the next build.
                dialog.dismiss();
                dialog = null;
                dialogBinding = null;
            }
        });
        //确认按钮
        dialogBinding.confirm.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                //检验
                if ((!StringUtils.isNoChars(mStartDate)) && StringUtils.isNoChars(mEndDate)) {
                    ToastUtils.showToast(activity, "请选择结束日期");
                    return;
                }

                if ((!StringUtils.isNoChars(mEndDate)) && StringUtils.isNoChars(mStartDate)) {
                    ToastUtils.showToast(activity, "请选择开始日期");
                    return;
                }

                if ((!StringUtils.isNoChars(mStartDate)) && (!StringUtils.isNoChars(mEndDate))) {
                    // Each date is checked with a midnight time appended, so only the day part
                    // decides the result.
                    if (!DateUtils.isPassDateTime(mStartDate + " 00:00:00") || !DateUtils.isPassDateTime(mEndDate + " 00:00:00")) {
                        ToastUtils.showToast(activity, "不能选择将来时间");
                        return;
                    }
                    //允许相等所以 23:59:59
                    if (!DateUtils.isBefore(mStartDate + " 00:00:00", mEndDate + " 23:59:59")) {
                        ToastUtils.showToast(activity, "开始时间不能大于结束时间");
                        return;
                    }
                }

                // Dismissed and cleared before the callback, so a listener that builds a new
                // dialog does not dismiss that new one.
                dialog.dismiss();
                dialog = null;
                dialogBinding = null;
                if (null != listener) {
                    listener.onFilterChecked(mStartDate, mEndDate);
                }
            }
        });
        //底部dialog
        dialog = new ApplicationDialog.Builder(activity)
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true).show();
    }

    /**
     * 日期view
     *
     * @param activity Activity
     */
    private static void setDateUI(Activity activity) {
        // Restyles both fields for the active one and then loads the active date into the picker,
        // or fills the field from the picker when that date is empty.
        switch (dateType) {
            case 0://开始时间
                dialogBinding.startDateView.setBackgroundResource(R.drawable.wait_receive_order_filter_date_checked_bg);
                dialogBinding.startDateIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary));
                dialogBinding.startDate.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                dialogBinding.startDate.setHintTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                dialogBinding.endDateView.setBackgroundResource(R.drawable.solid_f3f3f3_corner_5_shape);
                dialogBinding.endDateIcon.setColorFilter(ContextCompat.getColor(activity, R.color.color_999999));
                dialogBinding.endDate.setTextColor(ContextCompat.getColor(activity, R.color.black));
                dialogBinding.endDate.setHintTextColor(ContextCompat.getColor(activity, R.color.color_999999));
                if (!TextUtils.isEmpty(mStartDate)) {
                    // Moves the picker to the stored date, so later changes continue from the
                    // value already in the field.
                    dialogBinding.datePicker.setDefaultCheck(mStartDate);
                } else {
                    // An empty field takes the picker's current date at once, so the active field
                    // is never left blank once it is selected.
                    mStartDate = dialogBinding.datePicker.getDate();
                    dialogBinding.startDate.setText(mStartDate);
                }
                break;
            case 1://结束时间
                dialogBinding.startDateView.setBackgroundResource(R.drawable.solid_f3f3f3_corner_5_shape);
                dialogBinding.startDateIcon.setColorFilter(ContextCompat.getColor(activity, R.color.color_999999));
                dialogBinding.startDate.setTextColor(ContextCompat.getColor(activity, R.color.black));
                dialogBinding.startDate.setHintTextColor(ContextCompat.getColor(activity, R.color.color_999999));
                dialogBinding.endDateView.setBackgroundResource(R.drawable.wait_receive_order_filter_date_checked_bg);
                dialogBinding.endDateIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary));
                dialogBinding.endDate.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                dialogBinding.endDate.setHintTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                if (!TextUtils.isEmpty(mEndDate)) {
                    dialogBinding.datePicker.setDefaultCheck(mEndDate);
                } else {
                    mEndDate = dialogBinding.datePicker.getDate();
                    dialogBinding.endDate.setText(mEndDate);
                }
                break;
            // Not reached through build or the two toggles, because they only ever set dateType to
            // 0 or 1.
            default://都未选中
                dialogBinding.startDateView.setBackgroundResource(R.drawable.solid_f3f3f3_corner_5_shape);
                dialogBinding.startDateIcon.setColorFilter(ContextCompat.getColor(activity, R.color.color_999999));
                dialogBinding.startDate.setTextColor(ContextCompat.getColor(activity, R.color.black));
                dialogBinding.startDate.setHintTextColor(ContextCompat.getColor(activity, R.color.color_999999));
                dialogBinding.endDateView.setBackgroundResource(R.drawable.solid_f3f3f3_corner_5_shape);
                dialogBinding.endDateIcon.setColorFilter(ContextCompat.getColor(activity, R.color.color_999999));
                dialogBinding.endDate.setTextColor(ContextCompat.getColor(activity, R.color.black));
                dialogBinding.endDate.setHintTextColor(ContextCompat.getColor(activity, R.color.color_999999));
                break;
        }
    }


    /**
     * 选中监听
     */
    public interface OnFilterCheckedListener {

        /**
         * 监听
         *
         * @param startDate 开始日期
         * @param endDate   结束日期
         */
        void onFilterChecked(String startDate, String endDate);
    }
}
