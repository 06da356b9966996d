package com.telrelin.base.view.widget.roundview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.telrelin.base.view.widget.roundview.helper.RoundBaseHelper;

/**
 * 圆角 LinearLayout，四个角的半径通过 getHelper().setCornerRadius 设置
 */
public class RoundLinearLayout extends LinearLayout {

    private final RoundBaseHelper helper;

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new RoundBaseHelper(this);
        // Without this a layout with no background skips draw(), and the children would not be
        // clipped.
        setWillNotDraw(false);
    }

    public RoundBaseHelper getHelper() {
        return helper;
    }

    @Override
    public void draw(Canvas canvas) {
        int save = helper.beforeDraw(canvas);
        super.draw(canvas);
        helper.afterDraw(canvas, save);
    }
}
