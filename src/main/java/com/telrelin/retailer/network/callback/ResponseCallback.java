/*
 * Network callback base that hands the stored token to JsonCallback and, when login is required,
 * clears the session and opens LoginActivity.
 */
package com.telrelin.retailer.network.callback;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.network.callback.JsonCallback;
import com.telrelin.retailer.utils.RUserUtils;
import com.telrelin.retailer.view.activity.LoginActivity;

/**
 * 项目直接继承使用的网络回调
 */
public abstract class ResponseCallback<T> extends JsonCallback<T> {

    public ResponseCallback() {
        // The token is read once, when the callback is constructed, so a callback built before
        // setToken carries the earlier value.
        super(RUserUtils.getInstance().getToken());
    }

    @Override
    public void goLogin(BaseActivity activity) {
        RUserUtils.getInstance().logout();
        activity.onTokenInvalid(LoginActivity.class);
    }

}
