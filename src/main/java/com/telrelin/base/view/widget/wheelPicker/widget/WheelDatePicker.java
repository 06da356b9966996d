/*
 * Places three NumberPickers for year, month and day side by side with equal widths, each showing
 * zero-padded labels with a unit suffix; years run from 1970 to ten years after the current year.
 * When the year or month changes, the day column's range is recomputed from that month's length
 * and the day is clamped into it. A single shared value-change listener does this recompute and
 * then reports getDate to the listener. setDefaultCheck only calls setValue, which does not fire
 * NumberPicker value-change listeners, so it sends no callback.
 */
package com.telrelin.base.view.widget.wheelPicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * 年、月、日三列滚轮的日期选择，日期格式 yyyy-MM-dd，默认今天。
 * 日的列随年月变化（如二月只到 28/29 日）。用户滚动改变日期时回调 OnDateChangeListener，
 * setDefaultCheck 设置日期不回调。
 */
public class WheelDatePicker extends LinearLayout {

    /**
     * Lower bound of the year column; setDefaultCheck clamps earlier years up to it.
     */
    private static final int MIN_YEAR = 1970;

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    /**
     * Current year plus 10, computed once at construction and used as the year column's upper
     * bound.
     */
    private final int maxYear;
    private OnDateChangeListener onDateChangeListener;

    public WheelDatePicker(Context context) {
        this(context, null);
    }

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        Calendar today = Calendar.getInstance();
        maxYear = today.get(Calendar.YEAR) + 10;

        yearPicker = createPicker(context);
        monthPicker = createPicker(context);
        dayPicker = createPicker(context);

        // Ranges are set before any values, because a picker keeps its value inside its range.
        setRange(yearPicker, MIN_YEAR, maxYear, "年");
        setRange(monthPicker, 1, 12, "月");

        yearPicker.setValue(today.get(Calendar.YEAR));
        monthPicker.setValue(today.get(Calendar.MONTH) + 1);
        // The day picker still has range 0..0 and value 0 here; updateDayRange treats 0 as day 1
        // and sets the real range, so today's day fits on the next line.
        updateDayRange();
        dayPicker.setValue(today.get(Calendar.DAY_OF_MONTH));

        // One listener for all three columns; scrolling the day skips the range update because
        // month length does not depend on the day.
        NumberPicker.OnValueChangeListener listener = (picker, oldVal, newVal) -> {
            if (picker != dayPicker) {
                updateDayRange();
            }
            if (onDateChangeListener != null) {
                // Reported after the range fix, so moving the month from March to February with
                // day 31 reports day 28 or 29.
                onDateChangeListener.onDateChange(getDate());
            }
        };
        yearPicker.setOnValueChangedListener(listener);
        monthPicker.setOnValueChangedListener(listener);
        dayPicker.setOnValueChangedListener(listener);
    }

    private NumberPicker createPicker(Context context) {
        NumberPicker picker = new NumberPicker(context);
        // Values are chosen by scrolling only, never typed.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // Wrapping lets December scroll on to January, but the year column is not changed by that.
        picker.setWrapSelectorWheel(true);
        // Width 0 with weight 1, so the three columns share the width equally.
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * Sets the range with labels such as "05月". The labels are cleared first, since the picker
     * checks their count against the old range.
     */
    private static void setRange(NumberPicker picker, int min, int max, String unit) {
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // One label per value; e.g. months 1..12 give 12 labels, "01月" to "12月".
        String[] labels = new String[max - min + 1];
        for (int i = min; i <= max; i++) {
            // Index i - min puts the label for min at position 0; the fixed locale keeps the
            // digits the same on every device.
            labels[i - min] = String.format(Locale.CHINA, "%02d", i) + unit;
        }
        picker.setDisplayedValues(labels);
    }

    private void updateDayRange() {
        Calendar calendar = Calendar.getInstance();
        // Clears the time fields so set(...) gives a clean first of the month; the month is
        // zero-based in Calendar, hence the -1.
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        // E.g. February gives 29 in a leap year and 28 otherwise; April gives 30.
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // E.g. day 31 with April chosen becomes min(31, 30) = 30.
        int day = Math.min(dayPicker.getValue() == 0 ? 1 : dayPicker.getValue(), maxDay);
        // The labels are rebuilt only when the month length actually changes.
        if (dayPicker.getMaxValue() != maxDay) {
            setRange(dayPicker, 1, maxDay, "日");
        }
        // Set even when the range is unchanged, so the clamped day always applies.
        dayPicker.setValue(day);
    }

    public void setOnDateChangeListener(OnDateChangeListener onDateChangeListener) {
        this.onDateChangeListener = onDateChangeListener;
    }

    /**
     * 选中给定日期（yyyy-MM-dd）；格式不对时不变，年份超出范围时取最近的一年
     */
    public void setDefaultCheck(String date) {
        if (date == null) return;
        // At least three dash-separated parts are needed; anything less leaves the pickers as they
        // are.
        String[] parts = date.trim().split("-");
        if (parts.length < 3) return;
        int year;
        int month;
        int day;
        try {
            year = Integer.parseInt(parts[0].trim());
            month = Integer.parseInt(parts[1].trim());
            // A time after the day, as in "2024-05-01 10:00:00", is ignored.
            day = Integer.parseInt(parts[2].trim().split(" ")[0]);
        } catch (NumberFormatException e) {
            return;
        }
        // A month outside 1..12 or a day below 1 is rejected without change; a day above the
        // month's length is clamped later.
        if (month < 1 || month > 12 || day < 1) return;
        // E.g. year 1900 becomes 1970; a year past maxYear becomes maxYear.
        yearPicker.setValue(Math.max(MIN_YEAR, Math.min(maxYear, year)));
        monthPicker.setValue(month);
        // The day range must match the new year and month before the day is set, or the clamp
        // below would use the old month's length.
        updateDayRange();
        // E.g. day 31 in a 30-day month becomes 30.
        dayPicker.setValue(Math.min(day, dayPicker.getMaxValue()));
    }

    /**
     * 当前选中的日期，yyyy-MM-dd
     */
    public String getDate() {
        // Built from the picker values, not the labels, so the unit suffixes never appear in the
        // result.
        return String.format(Locale.CHINA, "%04d-%02d-%02d",
                yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
    }

    public interface OnDateChangeListener {
        void onDateChange(String date);
    }
}
