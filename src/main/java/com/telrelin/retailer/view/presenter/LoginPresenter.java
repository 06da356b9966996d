/*
 * Checks the login form, signs in by phone and password, and handles the result. login stops at
 * the first empty field and shows that field's hint as a toast. Otherwise it sends the trimmed
 * credentials with the JPush registration ID through UserModel. A returned user is stored in
 * RUserUtils before MainActivity opens, and one failure code shows a disabled-account dialog
 * instead of the default failure handling.
 */
package com.telrelin.retailer.view.presenter;

import android.view.Gravity;

import cn.jpush.android.api.JPushInterface;

import com.telrelin.base.bean.BaseData;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.dialog.OperateConfirmDialog;
import com.telrelin.retailer.bean.Userinfo;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.utils.RUserUtils;
import com.telrelin.retailer.view.activity.LoginActivity;
import com.telrelin.retailer.view.activity.MainActivity;
import com.telrelin.retailer.view.model.UserModel;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;

import java.util.Objects;

public class LoginPresenter extends RBasePresenter {
    private final LoginActivity mView;
    private final UserModel userModel;

    public LoginPresenter(LoginActivity mView) {
        super(mView);
        this.mView = mView;
        userModel = new UserModel();
    }

    public void login() {
        // requireNonNull throws if the field's text is null; the check reads the untrimmed text,
        // while the request below sends trimmed values.
        if (StringUtils.isNoChars(Objects.requireNonNull(mView.binding.telephone.getText()).toString())) {
            mView.showToast(mView.binding.telephone.getHint().toString());
            return;
        }
        if (StringUtils.isNoChars(Objects.requireNonNull(mView.binding.password.getText()).toString())) {
            mView.showToast(mView.binding.password.getHint().toString());
            return;
        }

        mView.showDialog();
        // JPushInterface.getRegistrationID reads this device's push registration ID, which is sent
        // along with the credentials.
        userModel.loginByPassword(mView.binding.telephone.getText().toString().trim()
                , mView.binding.password.getText().toString().trim()
                , JPushInterface.getRegistrationID(mView)
                , new ResponseCallback<BaseData<Userinfo>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<Userinfo> response) {
                if (response.getData() != null) {
                    Userinfo userinfo = response.getData();
                    // The id, token and full user info are stored before MainActivity launches,
                    // and the login screen is finished after the launch.
                    RUserUtils.getInstance().setUserId(userinfo.getId());
                    RUserUtils.getInstance().setToken(userinfo.getToken());
                    RUserUtils.getInstance().setUserinfo(response.getData());
                    mView.launchActivity(MainActivity.class);
                    mView.finish();
                } else {
                    // A success with no data shows an invalid-response toast and stays on the
                    // login screen.
                    mView.showToast("登录返回信息无效");
                }
            }

            @Override
            public void failed(BaseData<Userinfo> response) {
                // account has been disabled
                if (response.getCode() == 10601) {
                    // The dialog shows the entered phone number; when its callback reports that it
                    // was not cancelled, selectCustomerService is called.
                    OperateConfirmDialog.build(mView, 0, "温馨提示",
                            "您的账号：" + mView.binding.telephone.getText().toString() + "已被禁用，如有疑问，可联系客服咨询。\n官方依据账号是否违规实情进行处理，请勿轻信任何收费解禁。", Gravity.CENTER, "联系客服", "我知道了", cancelled -> {
                                if (!cancelled) {
                                    selectCustomerService();
                                }
                            });
                } else {
                    // Every other code goes to the inherited failure handling.
                    super.failed(response);
                }
            }
        });
    }
}
