package com.telrelin.base.view.dialog;

import android.app.Activity;
import android.view.Gravity;

import com.telrelin.base.interfaces.OnOperateConfirmClickListener;

/**
 * Shown when the server answers that the login has expired. It cannot be cancelled: its only
 * button reports back, and the caller then opens the login screen and closes the others.
 */
public class TokenInvalidDialog {

    public static void build(Activity activity, OnOperateConfirmClickListener listener) {
        // No cancel text, so only the confirm button shows. Several expired replies at once reuse
        // the dialog that is already showing.
        OperateConfirmDialog.build(activity, 0, "登录失效", "您的登录信息已失效，请重新登录", Gravity.CENTER, false, null, "重新登录", listener);
    }
}
