/*
 * Drives the main screen's background work: it refreshes the stored user profile and checks for a
 * newer app build. Profile data goes from UserModel into the RUserUtils singleton, and other
 * screens learn of it through an EventBus refresh event rather than a direct call. The update path
 * runs in three steps. checkUpdate needs the write-storage permission to be granted already. It
 * then fetches the version list from SystemModel and offers AppUpdateDialog, whose confirm action
 * calls downloadApk; that asks for the permission again through MainActivity before handing the
 * APK to DownloadManager.
 */
package com.telrelin.retailer.view.presenter;

import android.Manifest;

import com.azhon.appupdate.manager.DownloadManager;
import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.AppVersion;
import com.telrelin.base.bean.BaseData;
import com.telrelin.base.utils.AppManager;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.view.dialog.AppUpdateDialog;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.Userinfo;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.utils.RUserUtils;
import com.telrelin.retailer.view.activity.MainActivity;
import com.telrelin.retailer.view.model.SystemModel;
import com.telrelin.retailer.view.model.UserModel;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * desc   : MainPresenter
 */
public class MainPresenter extends BasePresenter {

    /**
     * Held as the concrete MainActivity, not just the base view, so the presenter can call its
     * permission helper, toasts and getString.
     */
    private final MainActivity mView;

    private final UserModel userModel;
    private final SystemModel systemModel;


    public MainPresenter(MainActivity mView) {
        super(mView);
        this.mView = mView;

        userModel = new UserModel();
        systemModel = new SystemModel();
    }

    /**
     * 查询个人信息
     */
    public void selectUserinfo() {
        userModel.post("http://api.shop.example/user/user/info", new ResponseCallback<BaseData<Userinfo>>() {
            @Override
            public void success(BaseData<Userinfo> data) {
                Userinfo userinfo = data.getData();
                // A null payload leaves the stored profile untouched and posts no event, so
                // listeners refresh only after real data arrives.
                if (userinfo != null) {
                    RUserUtils.getInstance().setUserinfo(userinfo);
                    EventBus.getDefault().post(EventName.EVENT_REFRESH_USERINFO_FINISH);
                }
            }
        });
    }

    /**
     * 检查版本更新
     */
    public void checkUpdate() {
        // Without the permission the check stops silently: no request is sent and no dialog
        // appears.
        if (!XXPermissions.isGranted(mView, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return;
        }
        systemModel.checkUpdate(2, 1, new ResponseCallback<BaseData<List<AppVersion>>>() {
            @Override
            public void success(BaseData<List<AppVersion>> data) {
                // Only the first list entry is compared. A null entry or an unparsable code leaves
                // versionCode at 0, which cannot exceed any installed version above 0, so no
                // dialog is shown. For example, "105" against an installed 104 offers the update.
                if (ListUtils.isListNotEmpty(data.getData())) {
                    AppVersion version = data.getData().get(0);
                    int versionCode = 0;
                    if (version != null) {
                        try {
                            versionCode = Integer.parseInt(version.getVersionCode());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    if (versionCode > AppManager.getVersionNum(mView)) {
                        AppUpdateDialog.build(mView, version, () -> {
                            downloadApk(version);
                        });
                    }
                }
            }
        });
    }

    // 下载apk
    private void downloadApk(AppVersion version) {
        mView.getPermission(mView, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                mView.getString(R.string.app_name) + "需要申请写入文件权限",
                mView.getString(R.string.app_name) + "需要申请写入文件权限，以便您能更新下载新版APP安装包，拒绝或取消授权不影响使用其他服务。",
                result -> {
                    if (result) {
                        mView.showToast("开始下载");
                        DownloadManager.getInstance(mView)
                                .setApkName(mView.getString(R.string.app_name) + "_" + version.getVersionName() + ".apk")
                                .setApkUrl(version.getDownloadUrl())
                                .setSmallIcon(R.mipmap.ic_launcher)
                                .download();
                    } else {
                        mView.showToast("获取权限失败");
                    }
                });
    }

}
