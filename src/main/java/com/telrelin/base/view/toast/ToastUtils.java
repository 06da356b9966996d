/*
 * Shows a short toast on the main thread, posting to it when called from another thread. The last
 * toast is kept in a static field, so each new message cancels the one still on screen.
 */
package com.telrelin.base.view.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 短时提示。新的提示替换还在显示的上一条；空内容不提示
 */
public class ToastUtils {

    private static Toast toast;

    public static void showToast(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) return;
        // Falls back to the given context when getApplicationContext returns null.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(appContext, message);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> show(appContext, message));
        }
    }

    private static void show(Context context, String message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
    }
}
