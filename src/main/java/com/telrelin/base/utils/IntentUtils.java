package com.telrelin.base.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * 跳转系统页面：拨号、地图导航、通知设置
 */
public class IntentUtils {

    /**
     * 打开拨号页并填好号码（不直接拨出，无需电话权限）；号码为空不跳转
     */
    public static void goCall(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) return;
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
        start(context, intent);
    }

    /**
     * 交给已安装的地图应用导航到该坐标，title 作为目的地名称
     */
    public static void goMap(Context context, double lat, double lng, String title) {
        String label = title == null ? "" : Uri.encode(title);
        Uri uri = Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng + "(" + label + ")");
        start(context, new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * 打开本应用的通知设置页
     */
    public static void goNotifySetting(Context context) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
