/*
 * Reports whether the device's GPS location provider is switched on, queried through the
 * activity's LocationManager.
 */
package com.telrelin.retailer.utils;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;

/**
 * 位置工具类
 *
 */
public class LocationUtils {

    /**
     * 判断GPS是否开启
     *
     * @return true 表示开启
     */
    public static boolean isOpenGPS(Activity activity) {
        LocationManager locationManager
                = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts; network location being on still gives false.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
