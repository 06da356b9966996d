/*
 * Builds a four-by-three grid of keys in code and routes each click to onKey. onKey reads the
 * bound text view's text, applies one edit rule and writes the result back. Thin gaps between keys
 * let this layout's grey background show through as divider lines. Nothing happens while no text
 * view is bound.
 */
package com.telrelin.base.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.telrelin.base.R;
import com.telrelin.base.view.widget.fview.FTextView;

/**
 * 数字键盘：1-9、小数点、0、删除，按键内容写入绑定的文本控件。
 * 最多两位小数；整数部分不以多余的 0 开头；长按删除清空。
 */
public class NumberKeyboard extends LinearLayout {

    private static final String KEY_DOT = ".";
    private static final String KEY_DELETE = "删除";
    /**
     * Rows run top to bottom; each string is both the key's label and the value onKey compares
     * against.
     */
    private static final String[][] KEYS = {
            {"1", "2", "3"},
            {"4", "5", "6"},
            {"7", "8", "9"},
            {KEY_DOT, "0", KEY_DELETE}
    };

    private FTextView textView;

    public NumberKeyboard(Context context) {
        this(context, null);
    }

    public NumberKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_dddddd));
        // Never below 1px, so the dividers stay visible on low-density screens where 0.7dp would
        // round to 0.
        int gap = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.7f, getResources().getDisplayMetrics()));
        int keyHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        // The top padding draws the line above the first row; later rows and columns get the same
        // gap as a margin.
        setPadding(0, gap, 0, 0);
        for (int row = 0; row < KEYS.length; row++) {
            LinearLayout rowView = new LinearLayout(context);
            rowView.setOrientation(HORIZONTAL);
            LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, keyHeight);
            if (row > 0) rowParams.topMargin = gap;
            addView(rowView, rowParams);
            for (int column = 0; column < KEYS[row].length; column++) {
                String key = KEYS[row][column];
                FTextView keyView = new FTextView(context);
                keyView.setText(key);
                keyView.setGravity(Gravity.CENTER);
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, KEY_DELETE.equals(key) ? 16 : 22);
                keyView.setTextColor(ContextCompat.getColor(context, R.color.black));
                keyView.setBackground(keyBackground(context));
                keyView.setOnClickListener(v -> onKey(key));
                if (KEY_DELETE.equals(key)) {
                    // Returning true consumes the long press, so no click follows and the cleared
                    // text is not also shortened.
                    keyView.setOnLongClickListener(v -> {
                        if (textView != null) textView.setText(null);
                        return true;
                    });
                }
                // Width 0 with weight 1 splits each row into three equal keys.
                LayoutParams keyParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
                if (column > 0) keyParams.leftMargin = gap;
                rowView.addView(keyView, keyParams);
            }
        }
    }

    /**
     * A fresh drawable is made for every key, since one Drawable instance holds a single set of
     * bounds and state.
     */
    private static StateListDrawable keyBackground(Context context) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed},
                new ColorDrawable(ContextCompat.getColor(context, R.color.color_f3f3f3)));
        drawable.addState(new int[]{}, new ColorDrawable(ContextCompat.getColor(context, R.color.white)));
        return drawable;
    }

    /**
     * 绑定输入的文本控件，按键都作用在它上面
     */
    public void bindTextView(FTextView textView) {
        this.textView = textView;
    }

    private void onKey(String key) {
        if (textView == null) return;
        String text = textView.getText() == null ? "" : textView.getText().toString();
        if (KEY_DELETE.equals(key)) {
            if (!text.isEmpty()) {
                textView.setText(text.substring(0, text.length() - 1));
            }
            return;
        }
        if (KEY_DOT.equals(key)) {
            if (text.contains(KEY_DOT)) return;
            // An empty field becomes "0."; a dot is refused once the text already has one.
            textView.setText(TextUtils.isEmpty(text) ? "0." : text + KEY_DOT);
            return;
        }
        // 数字
        int dotIndex = text.indexOf(KEY_DOT);
        // Once two digits follow the dot, more digits are dropped: "1.2" takes a 3 to become
        // "1.23", then "1.23" ignores further digits because 4 - 1 > 2.
        if (dotIndex >= 0 && text.length() - dotIndex > 2) return;
        // A lone "0" is replaced, so "0" then 7 gives "7", and "0" then 0 stays "0".
        if ("0".equals(text)) {
            textView.setText(key);
        } else {
            textView.setText(text + key);
        }
    }
}
