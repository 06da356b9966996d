package com.telrelin.base.base.iview;

import com.telrelin.base.base.BaseFragment;
import com.telrelin.base.interfaces.TypeCallback;

/**
 * Fragment 页面
 */
public interface IBaseFragmentView extends IBaseView {

    /**
     * 申请权限，先显示权限说明
     */
    void getPermission(BaseFragment fragment, String[] permissions, String title, String desc, TypeCallback<Boolean> callback);
}
