/*
 * Keeps the signed-in user's id, token, profile JSON and a personalization flag in one private
 * SharedPreferences file, reached through a lazily created singleton. Every getter reads the file
 * afresh via getSp and every setter writes with apply. logout removes only id and token, so the
 * profile and flag outlive a sign-out, and isLogin combines the id and token reads.
 */
package com.telrelin.retailer.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.telrelin.base.utils.GsonConvert;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.App;
import com.telrelin.retailer.bean.Userinfo;
import com.google.gson.reflect.TypeToken;

/**
 * 用户信息的SP管理方式工具类
 *
 */
public class RUserUtils {

    /**
     * Renaming this file points every read at a new, empty file, so stored logins would be lost.
     */
    public static final String SHARED_PREFERENCES_NAME = "du_nong_retailer";

    public static final String USER_ID = "user_id";
    public static final String TOKEN = "token";
    public static final String USERINFO = "userinfo";
    public static final String PERSONAL_SUPPORT = "personal_support";

    /**
     * 设置当前用户id，Sp管理
     *
     * @param userId 用户id
     */
    public void setUserId(int userId) {
        // apply writes to disk in the background but updates the in-memory copy at once, so a
        // following getUserId already sees the new id.
        getSp().edit().putInt(USER_ID, userId).apply();
    }

    /**
     * 获取当前用户id，Sp管理
     *
     * @return 当前用户id
     */
    public int getUserId() {
        // 0 stands for no stored id, which isLogin treats as logged out.
        return getSp().getInt(USER_ID, 0);
    }

    /**
     * 设置当前用户token，Sp管理
     *
     * @param token 用户token
     */
    public void setToken(String token) {
        getSp().edit().putString(TOKEN, token).apply();
    }

    /**
     * 获取当前用户token，Sp管理
     *
     * @return 当前用户token
     */
    public String getToken() {
        // Returns null when no token was stored.
        return getSp().getString(TOKEN, null);
    }

    /**
     * 设置当前用户信息，Sp管理
     *
     * @param userinfo 用户信息
     */
    public void setUserinfo(Userinfo userinfo) {
        getSp().edit().putString(USERINFO, GsonConvert.toJson(userinfo)).apply();
    }

    /**
     * 获取当前用户信息，Sp管理
     *
     * @return 当前用户信息
     */
    public Userinfo getUserinfo() {
        String json = getSp().getString(USERINFO, null);
        // Stored text that StringUtils.isNoChars accepts yields a new empty Userinfo instead of a
        // parse, so screens can read fields straight away.
        return StringUtils.isNoChars(json)
                ? new Userinfo()
                : GsonConvert.fromJson(json, new TypeToken<Userinfo>() {
        }.getType());
    }

    /**
     * 设置个性化支持功能，是否支持使用，Sp管理
     *
     * @param support true表示支持，false表示不支持
     */
    public void setPersonalSupport(boolean support) {
        getSp().edit().putBoolean(PERSONAL_SUPPORT, support).apply();
    }

    /**
     * 获取个性化支持功能，是否使用，Sp管理
     *
     * @return true表示支持，false表示不支持
     */
    public boolean isPersonalSupport() {
        // Defaults to true, so the feature counts as supported until it is explicitly set false.
        return getSp().getBoolean(PERSONAL_SUPPORT, true);
    }

    /**
     * 退出登录清空数据
     * 删除 用户id、token，Sp管理
     */
    public void logout() {
        SharedPreferences.Editor editor = getSp().edit();
        // Userinfo and the personal-support flag stay in the file.
        editor.remove(USER_ID);
        editor.remove(TOKEN);
        editor.apply();
    }

    /**
     * 是否登录过
     */
    public boolean isLogin() {
        // Both parts are required: id 5 with an empty token gives false, as does a token with id
        // 0.
        return getUserId() != 0 && !TextUtils.isEmpty(getToken());
    }

    /**
     * 打印log
     *
     * @param tag 标志
     */
    public void log(String tag) {
        Log.e(tag, "user_id:" + getUserId());
        // token 不输出明文
        Log.e(tag, "token:" + (TextUtils.isEmpty(getToken()) ? "" : "***"));
        Log.e(tag, "userinfo:" + GsonConvert.toJson(getUserinfo()));
    }

    /**
     * Sp管理
     */
    public SharedPreferences getSp() {
        return App.getApp().getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 单例实现持有者
     */
    private static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first touched by getInstance; JVM class initialization
         * makes that happen once even across threads.
         */
        static final RUserUtils instance = new RUserUtils();
    }

    /**
     * 单例
     */
    public static RUserUtils getInstance() {
        return RUserUtils.InstanceHolder.instance;
    }

    /**
     * Private so getInstance is the only way to obtain the object.
     */
    private RUserUtils() {
        // 私有默认构造
    }
}
