/*
 * Settings screen that shows the personal-support switch, cache size, app version and the system
 * notification state, and routes each row to its screen or action. loadData starts an update check
 * through the presenter. onGetAppVersionSuccess keeps the returned version and shows the
 * new-version tip when its code is higher than the installed one. Tapping the version row opens an
 * update dialog whose callback runs checkUpdate, which asks for storage permission and then
 * downloads the package. Going to the system notification page sets isGoNotify, so onResume
 * re-reads the notification state once the user returns.
 */
package com.telrelin.retailer.view.activity;

import android.Manifest;
import android.app.NotificationManager;
import android.app.Service;
import android.view.View;

import com.azhon.appupdate.manager.DownloadManager;
import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.bean.AppVersion;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.AppManager;
import com.telrelin.base.utils.CacheUtils;
import com.telrelin.base.utils.IntentUtils;
import com.telrelin.base.view.activity.WebViewActivity;
import com.telrelin.base.view.dialog.AppUpdateDialog;
import com.telrelin.base.view.dialog.OperateConfirmDialog;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.SettingActivityBinding;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.utils.RUserUtils;
import com.telrelin.retailer.view.presenter.SettingPresenter;
import com.luck.picture.lib.manager.PictureCacheManager;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity<SettingActivityBinding, SettingPresenter> {
    private boolean isGoNotify;//是否跳转设置通知页面
    /**
     * Stays null until onGetAppVersionSuccess runs; checkUpdate reads its version name and
     * download URL, so it must be set by the time a download starts.
     */
    private AppVersion appVersion;

    @Override
    public SettingPresenter getPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();

        binding.supportSb.setChecked(RUserUtils.getInstance().isPersonalSupport());
        // The new value is saved first and then an event is posted, so listeners elsewhere read
        // the updated setting.
        binding.supportSb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            RUserUtils.getInstance().setPersonalSupport(isChecked);
            EventBus.getDefault().post(EventName.EVENT_PERSONAL_SUPPORT_STATUS_CHANGE);
        });

        // The label is measured once here; it is only changed again when the cache is cleared.
        binding.cacheSize.setText(CacheUtils.getTotalCacheSize(this));
        binding.version.setText("V" + AppManager.getVersionName(this));
        setNotifyUI();
        binding.fontSizeView.setOnClickListener(onClick);
        binding.updatePassword.setOnClickListener(onClick);
        binding.destroyAccount.setOnClickListener(onClick);
        binding.versionView.setOnClickListener(onClick);
        binding.logout.setOnClickListener(onClick);
        binding.clearCache.setOnClickListener(onClick);
        binding.userAgreement.setOnClickListener(onClick);
        binding.privacyAgreement.setOnClickListener(onClick);
        binding.systemNotify.setOnClickListener(onClick);
    }

    @Override
    public void loadData() {
        super.loadData();

        mPresenter.checkUpdate();
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.systemNotify:
                    // The flag is set before leaving, because the notification switch can only
                    // change in the system settings page.
                    isGoNotify = true;
                    IntentUtils.goNotifySetting(SettingActivity.this);
                    break;

                case R.id.fontSizeView:
                    launchActivity(FontSizeActivity.class);
                    break;

                case R.id.privacyAgreement:
                    WebViewActivity.goIntent(mActivity, "隐私政策", "https://api.shop.example/content.html?type=2");
                    break;

                case R.id.userAgreement:
                    WebViewActivity.goIntent(mActivity, "用户协议", "https://api.shop.example/content.html?type=3");
                    break;

                case R.id.clearCache:
                    // Clears the picture library's cache directories and the app cache, then sets
                    // the label to "0KB" directly instead of measuring again.
                    PictureCacheManager.deleteAllCacheDirFile(mActivity);
                    CacheUtils.clearAllCache(mActivity);
                    binding.cacheSize.setText("0KB");
                    showToast("缓存清除成功");
                    break;

                case R.id.logout:
                    // Logout runs only when the confirm button is chosen; cancelling leaves the
                    // session untouched.
                    OperateConfirmDialog.build(mActivity, "确定退出登录？"
                            , getString(R.string.cancel)
                            , getString(R.string.confirm), confirm -> {
                                if (confirm) {
                                    mPresenter.logout();
                                }
                            });
                    break;

                case R.id.versionView:
                    // The dialog receives the version as last fetched, and its confirm callback
                    // starts checkUpdate.
                    AppUpdateDialog.build(mActivity, appVersion, () -> checkUpdate());
                    break;

                case R.id.destroyAccount:
                    launchActivity(AccountDestroyActivity.class);
                    break;

                case R.id.updatePassword:
                    launchActivity(PasswordUpdateActivity.class);
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared so that ordinary later resumes skip the refresh.
        if (isGoNotify) {
            isGoNotify = false;
            setNotifyUI();
        }
    }

    public void onGetAppVersionSuccess(AppVersion appVersion) {
        this.appVersion = appVersion;
        // versionCode stays 0 when the version is null or its code is not numeric. A code of "12"
        // against an installed 11 shows the tip, while an equal or lower code hides it.
        int versionCode = 0;
        try {
            versionCode = appVersion != null ? Integer.parseInt(appVersion.getVersionCode()) : 0;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (versionCode > AppManager.getVersionNum(this)) {
            binding.newVersionTip.setVisibility(View.VISIBLE);
        } else {
            binding.newVersionTip.setVisibility(View.GONE);
        }
    }

    private void checkUpdate() {
        // Storage write permission is requested with a title and an explanation before
        // downloading; the callback gets whether it was granted.
        getPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}
                , getString(R.string.app_name) + "需要申请写入文件权限"
                , getString(R.string.app_name) + "需要申请写入文件权限，以便您能更新下载新版APP安装包，拒绝或取消授权不影响使用其他服务。"
                , granted -> {
                    if (granted) {
                        showToast("开始下载");
                        DownloadManager manager = DownloadManager.getInstance(mActivity);

                        // The file is named from the app name and version name, for example
                        // versionName 2.1 gives "<app name>_2.1.apk".
                        manager.setApkName(getString(R.string.app_name) + "_" + appVersion.getVersionName() + ".apk")
                                .setApkUrl(appVersion.getDownloadUrl())
                                .setSmallIcon(R.mipmap.ic_launcher)
                                .download();
                    } else {
                        showToast("获取权限失败");
                    }
                });
    }

    /**
     * 设置通知UI
     */
    private void setNotifyUI() {
        // Reads the current system state every time, so the switch mirrors whether notifications
        // are enabled rather than storing its own value.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Service.NOTIFICATION_SERVICE);

        boolean isOpened = notificationManager.areNotificationsEnabled();
        binding.isNotify.setChecked(isOpened);
    }

}
