/*
 * Defines the page operations a presenter drives without knowing the page class: its Activity,
 * loading dialogs, toasts, token expiry and the empty-list view. The activity and fragment view
 * interfaces add a permission request to it.
 */
package com.telrelin.base.base.iview;

import android.app.Activity;

import androidx.annotation.DrawableRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrelin.base.bean.BaseDataSimple;
import com.telrelin.base.interfaces.OnNoFastClickListener;

/**
 * 页面的基本能力，Presenter 通过它操作页面
 */
public interface IBaseView {

    Activity getMActivity();

    void showDialog();

    void showDialog(String message);

    void dismiss();

    void showToast(String message);

    void showToast(int resId);

    /**
     * Overload taking a whole {code, message} reply rather than text or an int id.
     */
    void showToast(BaseDataSimple baseDataSimple);

    /**
     * 登录失效，确认后打开 cls 页面并关闭其余页面
     */
    void onTokenInvalid(Class cls);

    /**
     * 列表为空时显示空页面
     */
    void showEmptyView(BaseQuickAdapter adapter, @DrawableRes int iconRes, CharSequence tipTitle, String tipDesc, String buttonText, OnNoFastClickListener onNoFastClickListener);
}
