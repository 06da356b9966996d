/*
 * Saves and reads the soft keyboard height in a private SharedPreferences file through one lazily
 * created instance. Each call looks the file up again through BaseApp.getApp(), so the application
 * must exist before either accessor runs.
 */
package com.telrelin.base.constant;

import android.content.Context;
import android.content.SharedPreferences;

import com.telrelin.base.BaseApp;

/**
 * 公共模块的 SharedPreferences 存取
 */
public class SpEditor {
    private static final String SHARED_PREFERENCES_NAME = "telrelin_base";
    private static final String KEYBOARD_HEIGHT = "keyboard_height";

    /**
     * The JVM initializes this holder, and so creates the instance, once, on the first getInstance
     * call.
     */
    private static final class InstanceHolder {
        static final SpEditor instance = new SpEditor();
    }

    public static SpEditor getInstance() {
        return InstanceHolder.instance;
    }

    private SpEditor() {
    }

    /**
     * 保存软键盘高度(px)
     */
    public void setKeyboardHeight(int keyboardHeight) {
        // apply updates memory at once and writes to disk in the background, so a following
        // getKeyboardHeight already sees the new value.
        getSp().edit().putInt(KEYBOARD_HEIGHT, keyboardHeight).apply();
    }

    /**
     * 软键盘高度(px)，未保存过时为 0
     */
    public int getKeyboardHeight() {
        return getSp().getInt(KEYBOARD_HEIGHT, 0);
    }

    private SharedPreferences getSp() {
        return BaseApp.getApp().getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
