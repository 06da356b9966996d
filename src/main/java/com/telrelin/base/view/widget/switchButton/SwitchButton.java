/*
 * Subclass of SwitchCompat that only passes on the three constructors, so toggling, drawing and
 * listeners all behave exactly as in SwitchCompat.
 */
package com.telrelin.base.view.widget.switchButton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * 开关按钮：点击切换选中状态，状态变化通过 setOnCheckedChangeListener 回调
 */
public class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
