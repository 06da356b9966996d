package com.telrelin.base.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.fragment.app.FragmentActivity;

/**
 * 屏幕尺寸与单位换算
 */
public class DisplayUtils {

    public static DisplayMetrics getDisplayMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    /**
     * dp 转 px，四舍五入；非零的值至少为 1px
     */
    public static int dp2px(float dp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics());
        int result = Math.round(px);
        if (result == 0 && dp != 0) {
            result = dp > 0 ? 1 : -1;
        }
        return result;
    }

    /**
     * 可用的屏幕高度（不含导航栏），与软键盘是否弹出无关
     */
    public static int getAvailableDisplayHeight(FragmentActivity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }
}
