/*
 * Deletes the signed-in user's account by posting to the user delete endpoint through UserModel,
 * for the AccountDestroyActivity given to the constructor. A progress dialog is shown before the
 * request and dismissed in the callback's finish hook. On success the user sees a toast, stored
 * user data is cleared, the login screen is launched and AppManager is asked to finish all
 * activities.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.BaseDataSimple;
import com.telrelin.base.utils.AppManager;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.utils.RUserUtils;
import com.telrelin.retailer.view.activity.AccountDestroyActivity;
import com.telrelin.retailer.view.activity.LoginActivity;
import com.telrelin.retailer.view.model.UserModel;

public class AccountDestroyPresenter extends BasePresenter {
    private final AccountDestroyActivity mView;
    private final UserModel userModel;

    public AccountDestroyPresenter(AccountDestroyActivity view) {
        super(view);
        this.mView = view;
        userModel = new UserModel();
    }

    public void destroyAccount() {
        mView.showDialog();
        userModel.post("https://api.shop.example/user/user/delete", new ResponseCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseDataSimple data) {
                mView.showToast("账号已注销");
                //清除用户相关数据
                RUserUtils.getInstance().logout();
                //跳转登录页
                mView.launchActivity(LoginActivity.class);
                // Comes after launchActivity, so the login screen has already been requested when
                // the tracked activities are finished.
                AppManager.getAppManager().finishAllActivity();
            }
        });
    }
}
