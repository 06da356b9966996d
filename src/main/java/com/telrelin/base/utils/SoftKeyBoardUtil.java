/*
 * Measures the soft keyboard and watches it open and close, both by reading the decor view of an
 * activity's window. getSoftKeyboardHeight takes the IME inset minus the navigation-bar inset, or
 * falls back to the gap below the visible display frame, and stores only a positive result in
 * SpEditor. setListener and removeListener share two static fields, so each setListener call
 * detaches the previous global-layout listener before it attaches a new one.
 */
package com.telrelin.base.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;

import com.telrelin.base.constant.SpEditor;

/**
 * 软键盘：记录键盘高度、监听键盘弹出与收起
 */
public class SoftKeyBoardUtil {

    // 可见区域高度变化超过这个值才算键盘弹出或收起
    private static final int KEYBOARD_MIN_HEIGHT = 200;

    /**
     * Static, so one decor view is listened to at a time; it is kept so the listener can later be
     * detached from the same view.
     */
    private static View listenedView;
    private static ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    /**
     * 读取当前软键盘高度（不含导航栏），大于0时保存到 SpEditor，供弹窗计算高度
     */
    public static void getSoftKeyboardHeight(Activity activity) {
        if (activity == null || activity.getWindow() == null) return;
        View decorView = activity.getWindow().getDecorView();
        int height = 0;
        int nav = 0;
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(decorView);
        if (insets != null) {
            int ime = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
            nav = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
            // Example: ime 900 and nav 120 give 780. With the keyboard hidden, ime is smaller, the
            // result is 0 or less, and the fallback below runs.
            height = ime - nav;
        }
        if (height <= 0) {
            // Older windows report no IME inset; the part of the window the visible frame leaves
            // out at the bottom is taken instead.
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            int diff = decorView.getRootView().getHeight() - rect.bottom;
            // Example: root height 2400, frame bottom 1500, nav 120 gives a diff of 900 and a
            // height of 780. A diff of 200 or less counts as no keyboard.
            height = diff > KEYBOARD_MIN_HEIGHT ? diff - nav : 0;
        }
        if (height > 0) {
            SpEditor.getInstance().setKeyboardHeight(height);
        }
    }

    /**
     * 监听软键盘弹出/收起；同一时间只有一个监听，传 null 取消监听
     */
    public static void setListener(FragmentActivity activity, OnSoftKeyBoardChangeListener listener) {
        // Detaching runs before the null checks, which is why a null listener still removes the
        // old one.
        removeListener();
        if (activity == null || listener == null || activity.getWindow() == null) return;

        View decorView = activity.getWindow().getDecorView();
        // One-element array so the lambda can update the baseline. It moves only when a callback
        // fires, so drifts of 200 or less never shift it.
        final int[] lastVisibleHeight = {visibleHeight(decorView)};
        globalLayoutListener = () -> {
            int visibleHeight = visibleHeight(decorView);
            if (visibleHeight == lastVisibleHeight[0]) return;
            // Example: baseline 2200 and a new height of 1400 is a drop of 800, so show fires and
            // the baseline becomes 1400.
            if (lastVisibleHeight[0] - visibleHeight > KEYBOARD_MIN_HEIGHT) {
                lastVisibleHeight[0] = visibleHeight;
                listener.keyBoardShow();
            } else if (visibleHeight - lastVisibleHeight[0] > KEYBOARD_MIN_HEIGHT) {
                lastVisibleHeight[0] = visibleHeight;
                listener.keyBoardHide();
            }
        };
        listenedView = decorView;
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    private static void removeListener() {
        if (listenedView != null && globalLayoutListener != null) {
            listenedView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
        // Cleared even when nothing was attached, so the next setListener starts from an empty
        // state.
        listenedView = null;
        globalLayoutListener = null;
    }

    private static int visibleHeight(View decorView) {
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow();

        void keyBoardHide();
    }
}
