/*
 * Compares the offered version code, parsed as an integer, with the installed package's version
 * code, and either shows a toast saying the app is current or shows a dialog with the version
 * name. The dialog is kept in a static field so only one shows at a time. Both buttons dismiss it
 * and clear the field, and only confirm calls the listener.
 */
package com.telrelin.base.view.dialog;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import com.telrelin.base.R;
import com.telrelin.base.bean.AppVersion;
import com.telrelin.base.databinding.AppUpdateDialogBinding;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.view.toast.ToastUtils;
import com.telrelin.base.view.widget.dialog.ApplicationDialog;

/**
 * 版本更新。Offers a newer version. Its update button reports back, and the caller then asks for
 * the storage permission and starts the download. When the given version is missing or not newer
 * than the installed one, only a toast says so.
 */
public class AppUpdateDialog {

    private static ApplicationDialog dialog;

    public static void build(final Activity activity, AppVersion appVersion, final OnUpdateClickListener listener) {
        if (dialog != null && dialog.isShowing()) return;

        // Example: an offered "12" with 12 installed shows the toast, while "13" opens the dialog.
        // A code that fails to parse becomes 0 and so never beats an installed code of 0 or more.
        if (appVersion == null || parseVersionCode(appVersion.getVersionCode()) <= getInstalledVersionCode(activity)) {
            ToastUtils.showToast(activity, "当前已是最新版本");
            return;
        }

        AppUpdateDialogBinding dialogBinding = AppUpdateDialogBinding.inflate(activity.getLayoutInflater());
        dialogBinding.title.setText("发现新版本");
        // Example: a version name of "2.1.0" is shown as "V2.1.0".
        dialogBinding.versionName.setText("V" + appVersion.getVersionName());
        dialogBinding.cancel.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                dialog.dismiss();
                dialog = null;
            }
        });
        dialogBinding.confirm.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                dialog.dismiss();
                dialog = null;
                // The field is cleared first, so the listener can open another dialog.
                if (listener != null) listener.onUpdate();
            }
        });

        dialog = new ApplicationDialog.Builder(activity, R.style.dialog_scale_anim)
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight((int) activity.getResources().getDimension(R.dimen.dp_280), ViewGroup.LayoutParams.WRAP_CONTENT)
                .show();
    }

    /**
     * A code that is not a number counts as 0.
     */
    private static int parseVersionCode(String versionCode) {
        try {
            // A null code also throws NumberFormatException and so yields 0.
            return Integer.parseInt(versionCode);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @SuppressWarnings("deprecation")
    private static long getInstalledVersionCode(Activity activity) {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            // Read from the app's own package info; the int code widens to long for the
            // comparison, and a missing package gives 0.
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public interface OnUpdateClickListener {
        void onUpdate();
    }
}
