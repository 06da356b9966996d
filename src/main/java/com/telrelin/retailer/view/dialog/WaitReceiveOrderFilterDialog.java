/*
 * Shows a bottom sheet for filtering by an optional type code and a start/end date range, and
 * reports the choice through OnFilterCheckedListener. build inflates the layout, fills the type
 * grid when asked, wires the two date boxes and one shared date picker to static fields, then
 * shows the dialog. setDateUI restyles the box chosen by dateType and syncs it with the picker.
 * The picker writes into whichever date dateType points at. Confirm validates the pair before
 * reporting, reset reports an empty filter, and close dismisses without reporting; all three null
 * the static dialog and binding, which each build call overwrites.
 */
package com.telrelin.retailer.view.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.telrelin.base.bean.FilterType;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.DateUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.itemDecoration.GridSpaceItemDecoration;
import com.telrelin.base.view.toast.ToastUtils;
import com.telrelin.base.view.widget.dialog.ApplicationDialog;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.WaitReceiveOrderFilterDialogBinding;
import com.telrelin.retailer.view.adapter.WaitReceiveOrderFilterTypeAdapter;

public class WaitReceiveOrderFilterDialog {

    /**
     * Static so the anonymous click listeners can reach them; only one dialog and binding are
     * held, so a second build call replaces the references to the first.
     */
    private static ApplicationDialog dialog;
    private static WaitReceiveOrderFilterDialogBinding dialogBinding;

    /**
     * The dates being edited: they start from the caller's values and are changed by the picker
     * and by setDateUI when a box is empty, and set to null by reset.
     */
    private static String mStartDate;
    private static String mEndDate;
    /**
     * Which date box the picker edits: 0 for start, 1 for end; setDateUI shows both boxes as
     * unselected for any other value.
     */
    private static int dateType;

    public interface OnFilterCheckedListener {
        void onFilterChecked(int type, String startDate, String endDate);
    }

    /**
     * Date-only overload: the type grid stays hidden and the preset type is 0.
     */
    public static void build(Activity activity, String startDate, String endDate, OnFilterCheckedListener listener) {
        build(activity, false, 0, startDate, endDate, listener);
    }

    public static void build(Activity activity, boolean showTypeFilter, int type, String startDate, String endDate, OnFilterCheckedListener listener) {
        dialogBinding = WaitReceiveOrderFilterDialogBinding.inflate(activity.getLayoutInflater());
        // Each opening starts on the start-date box, whatever was selected the previous time.
        dateType = 0;
        mStartDate = startDate;
        mEndDate = endDate;

        dialogBinding.filterTypeRv.setLayoutManager(new GridLayoutManager(activity, 3));
        WaitReceiveOrderFilterTypeAdapter typeAdapter = new WaitReceiveOrderFilterTypeAdapter();
        // Tapping a cell stores that item's code as the adapter's value, which confirm later reads
        // as the chosen type.
        typeAdapter.setOnItemClickListener((adapter, view, pos) -> typeAdapter.setValue(typeAdapter.getData().get(pos).getValue()));
        dialogBinding.filterTypeRv.setAdapter(typeAdapter);
        dialogBinding.filterTypeRv.addItemDecoration(new GridSpaceItemDecoration((int) activity.getResources().getDimension(R.dimen.dp_12), false));

        if (showTypeFilter) {
            dialogBinding.typeTitle.setVisibility(View.VISIBLE);
            dialogBinding.filterTypeRv.setVisibility(View.VISIBLE);

            // Seven type codes of both signs, with 0 as the 全部 entry; the preset type passed in is
            // then marked via setValue.
            typeAdapter.addData(new FilterType("全部", 0));
            typeAdapter.addData(new FilterType("采购入库", 1));
            typeAdapter.addData(new FilterType("采购退货", -1));
            typeAdapter.addData(new FilterType("销售出库", -2));
            typeAdapter.addData(new FilterType("销售退货", 2));
            typeAdapter.addData(new FilterType("销售退货作废", -3));
            typeAdapter.addData(new FilterType("销售出库作废", 3));

            typeAdapter.setValue(type);
        } else {
            dialogBinding.typeTitle.setVisibility(View.GONE);
            dialogBinding.filterTypeRv.setVisibility(View.GONE);
        }

        // Empty or null dates leave the boxes blank so their hints show.
        if (!TextUtils.isEmpty(mStartDate)) dialogBinding.startDate.setText(mStartDate);
        if (!TextUtils.isEmpty(mEndDate)) dialogBinding.endDate.setText(mEndDate);

        // Must run after mStartDate is set: with dateType 0 it either moves the picker to the
        // given start date or, when none was given, copies the picker's current date into
        // mStartDate and the start box.
        setDateUI(activity);

        dialogBinding.startDateView.setOnClickListener(view -> {
            // Tapping the box that is already selected does nothing, so the picker is not moved
            // again.
            if (dateType == 0) return;
            dateType = 0;
            setDateUI(activity);
        });

        dialogBinding.endDateView.setOnClickListener(view -> {
            if (dateType == 1) return;
            dateType = 1;
            setDateUI(activity);
        });

        // The picker does not know which box it serves; dateType at the moment of the change
        // decides which field and label receive the date.
        dialogBinding.datePicker.setOnDateChangeListener(date -> {
            switch (dateType) {
                case 0:
                    mStartDate = date;
                    dialogBinding.startDate.setText(date);
                    break;
                case 1:
                    mEndDate = date;
                    dialogBinding.endDate.setText(date);
                    break;
            }
        });


        dialogBinding.reset.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                // Reset closes the dialog, clears the stored dates and labels, then reports type 0
                // with both dates null.
                dialog.dismiss();

                mStartDate = null;
                mEndDate = null;
                dialogBinding.startDate.setText(null);
                dialogBinding.endDate.setText(null);
                typeAdapter.setValue(-1);
                dialog = null;
                dialogBinding = null;
                if (listener != null)
                    listener.onFilterChecked(0, null, null);
            }
        });

        dialogBinding.confirm.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                // Validation order: a date without its partner is rejected with a toast naming the
                // missing one. When both are set, each must pass isPassDateTime at midnight, then
                // start midnight must come before end 23:59:59, so picking the same day for both
                // passes. Two empty dates skip every check and report a null range.
                if (!StringUtils.isNoChars(mStartDate) && StringUtils.isNoChars(mEndDate)) {
                    ToastUtils.showToast(activity, "请选择结束日期");
                    return;
                } else if (!StringUtils.isNoChars(mEndDate) && StringUtils.isNoChars(mStartDate)) {
                    ToastUtils.showToast(activity, "请选择开始日期");
                    return;
                } else if (!StringUtils.isNoChars(mStartDate) && !StringUtils.isNoChars(mEndDate)) {
                    if (!DateUtils.isPassDateTime(mStartDate + " 00:00:00") || !DateUtils.isPassDateTime(mEndDate + " 00:00:00")) {
                        ToastUtils.showToast(activity, "不能选择将来时间");
                        return;
                    } else if (!DateUtils.isBefore(mStartDate + " 00:00:00", mEndDate + " 23:59:59")) {
                        ToastUtils.showToast(activity, "开始时间不能大于结束时间");
                        return;
                    }
                }
                // Only reached after validation; the static references are cleared before the
                // listener runs.
                dialog.dismiss();
                dialog = null;
                dialogBinding = null;
                if (listener != null)
                    listener.onFilterChecked(typeAdapter.getValue(), mStartDate, mEndDate);
            }
        });

        dialogBinding.close.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                // Close dismisses without calling the listener, so no filter is reported.
                dialog.dismiss();
                dialog = null;
                dialogBinding = null;
            }
        });

        dialog = new ApplicationDialog.Builder(activity)
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight(-1, -2)
                .fromBottom(true)
                .show();

    }

    /**
     * Highlights the selected box in colorPrimary and greys the other; the default branch greys
     * both. Switching to a box that already has a date moves the picker to it, while an empty box
     * takes the picker's current date, so a box holds a date once it has been visited.
     */
    private static void setDateUI(Activity activity) {
        switch (dateType) {
            case 0:
                dialogBinding.startDateView.setBackgroundResource(R.drawable.wait_receive_order_filter_date_checked_bg);
                dialogBinding.startDateIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary));
                dialogBinding.startDate.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                dialogBinding.startDate.setHintTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                dialogBinding.endDateView.setBackgroundResource(R.drawable.solid_f3f3f3_corner_5_shape);
                dialogBinding.endDateIcon.setColorFilter(ContextCompat.getColor(activity, R.color.color_999999));
                dialogBinding.endDate.setTextColor(ContextCompat.getColor(activity, R.color.black));
                dialogBinding.endDate.setHintTextColor(ContextCompat.getColor(activity, R.color.color_999999));

                if (!TextUtils.isEmpty(mStartDate)) {
                    dialogBinding.datePicker.setDefaultCheck(mStartDate);
                } else {
                    mStartDate = dialogBinding.datePicker.getDate();
                    dialogBinding.startDate.setText(mStartDate);
                }
                break;
            case 1:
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
            default:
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
}
