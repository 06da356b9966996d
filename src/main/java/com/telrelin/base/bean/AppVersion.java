/*
 * Holds app update details. versionCode is an integer kept as a string, so compare it after
 * parsing, because as text "10" sorts before "9".
 */
package com.telrelin.base.bean;

/**
 * 版本更新信息
 */
public class AppVersion {
    private String versionCode;// 整数形式的版本号
    private String versionName;
    private String downloadUrl;

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
