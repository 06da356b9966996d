package com.telrelin.retailer;

import com.lzy.okgo.OkGo;
import com.telrelin.base.BaseApp;

import org.litepal.LitePal;

import cn.jpush.android.api.JPushInterface;

/**
 * 零售端 Application
 */
public class App extends BaseApp {
    private static App app;

    public static App getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate(), so App.getApp() already works in anything it starts.
        app = this;
        super.onCreate();
    }

    /**
     * 初始化第三方插件。需在用户同意隐私协议后调用（启动页对已登录用户、协议页在同意后）
     */
    public void initThirtyPlugins() {
        // 网络请求
        OkGo.getInstance().init(this);
        // 本地数据库（搜索历史）
        LitePal.initialize(this);
        // 推送
        JPushInterface.init(this);
    }
}
