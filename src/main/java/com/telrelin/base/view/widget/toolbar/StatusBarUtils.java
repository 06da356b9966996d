/*
 * Sets whether status bar icons are dark by passing the flag to WindowInsetsControllerCompat as a
 * light status bar appearance.
 */
package com.telrelin.base.view.widget.toolbar;

import android.app.Activity;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

/**
 * 状态栏工具
 */
public class StatusBarUtils {

    /**
     * 状态栏图标和文字是否用深色（浅色背景上用深色）
     */
    public static void setStatusBarDarkIcon(Activity activity, boolean dark) {
        // A null activity or window makes the call do nothing.
        if (activity == null) return;
        Window window = activity.getWindow();
        if (window == null) return;
        // true here asks for dark icons, meant for a light bar background.
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(dark);
    }
}
