/*
 * Launch screen that shows the app version, starts third-party plugins for a logged-in user, and
 * after a one-second timer opens either the main screen or the agreement screen before finishing
 * itself. The timer is kept in a field so onDestroy can cancel it, which stops the navigation from
 * firing after the screen has gone.
 */
package com.telrelin.retailer.view.activity;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.utils.AppManager;
import com.telrelin.base.utils.FCountDownTimer;
import com.telrelin.retailer.App;
import com.telrelin.retailer.databinding.SplashActivityBinding;
import com.telrelin.retailer.utils.RUserUtils;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity<SplashActivityBinding, BasePresenter> {
    private FCountDownTimer countDownTimer;

    @Override
    public void initView() {
        super.initView();

        binding.version.setText("v" + AppManager.getVersionName(this));
    }

    @Override
    public void initTitle() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public void loadData() {
        super.loadData();

        if(RUserUtils.getInstance().isLogin()){
            // Plugins are started only for a logged-in user; a new user reaches them later, after
            // the agreement screen.
            App.getApp().initThirtyPlugins();
        }

        jumpPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void jumpPage() {
        // A 1000 ms duration with a 1000 ms interval gives a single one-second wait before the
        // finish delegate runs.
        countDownTimer = FCountDownTimer.getCountDownTimer()
                .setMillisInFuture(1000L)
                .setCountDownInterval(1000L)
                .setFinishDelegate(() -> {
                    // Login is checked again when the timer ends, not when it starts.
                    if (RUserUtils.getInstance().isLogin()) {
                        launchActivity(MainActivity.class);
                    } else {
                        launchActivity(AgreementConfirmActivity.class);
                    }
                    // Finishing removes the splash screen, so pressing back never returns to it.
                    finish();
                });
        countDownTimer.start();
    }

}
