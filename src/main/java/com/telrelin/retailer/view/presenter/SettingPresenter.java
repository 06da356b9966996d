/*
 * Handles the settings screen's logout and app update check. Logout posts to the server but clears
 * the local session either way. It then opens the login screen and closes every activity held by
 * AppManager. The update check passes only the first returned version to the view and ignores an
 * empty list.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.AppVersion;
import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.BaseDataSimple;
import com.telrelin.base.utils.AppManager;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.utils.RUserUtils;
import com.telrelin.retailer.view.activity.LoginActivity;
import com.telrelin.retailer.view.activity.SettingActivity;
import com.telrelin.retailer.view.model.SystemModel;
import com.telrelin.retailer.view.model.UserModel;

import java.util.List;

public class SettingPresenter extends BasePresenter {

    private final SettingActivity mView;
    private final UserModel userModel;
    private final SystemModel systemModel;

    public SettingPresenter(SettingActivity view) {
        super(view);
        mView = view;
        userModel = new UserModel();
        systemModel = new SystemModel();
    }

    public void logout() {
        mView.showDialog();
        userModel.post("http://api.retailer.example/user/user/logout", new ResponseCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseDataSimple data) {
                // Inside the anonymous callback this unqualified call resolves to its own private
                // logout, not the presenter's public one.
                logout();
            }

            @Override
            public void failed(BaseDataSimple data) {
                // A failed server logout still logs the user out locally.
                logout();
            }

            private void logout() {
                // The stored user is cleared first, then the login screen is launched, then the
                // activity stack is closed.
                RUserUtils.getInstance().logout();
                mView.launchActivity(LoginActivity.class);
                AppManager.getAppManager().finishAllActivity();
            }
        });
    }

    public void checkUpdate() {
        systemModel.checkUpdate(2, 1, new ResponseCallback<BaseData<List<AppVersion>>>() {
            @Override
            public void success(BaseData<List<AppVersion>> listBaseData) {
                // Nothing is reported to the view when the list is empty, so no update prompt
                // appears.
                if (ListUtils.isListNotEmpty(listBaseData.getData())) {
                    mView.onGetAppVersionSuccess(listBaseData.getData().get(0));
                }
            }
        });
    }
}
