package com.telrelin.base.view.widget.fview;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;

import java.util.regex.Pattern;

/**
 * 金额输入框：只能输入非负数，最多两位小数，整数部分不能以多余的 0 开头；
 * 先输入小数点时自动补成 "0."
 */
public class MoneyEditText extends FEditText {

    // 允许的完整内容：空、整数、整数加小数点和至多两位小数
    private static final Pattern MONEY_PATTERN = Pattern.compile("^(0|[1-9]\\d*)?(\\.\\d{0,2})?$");

    public MoneyEditText(Context context) {
        super(context);
        init();
    }

    public MoneyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MoneyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Filters from the layout (e.g. maxLength) are kept and the money filter is added after
        // them.
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new MoneyInputFilter();
        setFilters(filters);
    }

    private static class MoneyInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String insert = source.subSequence(start, end).toString();
            String result = dest.subSequence(0, dstart) + insert + dest.subSequence(dend, dest.length());
            if (MONEY_PATTERN.matcher(result).matches()) {
                if (dstart == 0 && insert.startsWith(".")) {
                    // "." typed first becomes "0."
                    return "0" + insert;
                }
                return null;
            }
            // Rejected: typing is dropped, and a deletion that would leave an invalid value
            // keeps the deleted text.
            return insert.isEmpty() ? dest.subSequence(dstart, dend) : "";
        }
    }
}
