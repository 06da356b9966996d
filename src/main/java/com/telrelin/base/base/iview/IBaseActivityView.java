package com.telrelin.base.base.iview;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.interfaces.TypeCallback;

/**
 * Activity 页面
 */
public interface IBaseActivityView extends IBaseView {

    /**
     * 申请权限，先显示权限说明
     */
    void getPermission(BaseActivity baseActivity, String[] permissions, String permTitle, String permDesc, TypeCallback<Boolean> typeCallback);
}
