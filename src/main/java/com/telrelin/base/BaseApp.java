package com.telrelin.base;

import android.app.Application;

/**
 * Application 基类，提供全局的 Application 对象(Toast、图片加载、SharedPreferences 等使用)
 */
public class BaseApp extends Application {
    private static BaseApp app;

    /**
     * Null until the application's onCreate has run.
     */
    public static BaseApp getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }
}
