package com.telrelin.retailer.view.activity;

import android.view.View;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.view.activity.WebViewActivity;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.AboutUsActivityBinding;

import java.util.Calendar;

/**
 * 关于我们界面
 *
 */
public class AboutUsActivity extends BaseActivity<AboutUsActivityBinding, BasePresenter> {

    /*********************************************接口回调*********************************************/
    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        super.initView();
        // The end year comes from the device clock when the view is built, so the range widens
        // each new year without a code change.
        binding.copyright.setText("Copyright 2022-" + Calendar.getInstance().get(Calendar.YEAR)
                + "\n示例公司 sample-shop.example 版权所有");
        // One listener instance serves all three views; the switch below tells them apart by id.
        binding.userAgreement.setOnClickListener(onNoFastClick);
        binding.privacyAgreement.setOnClickListener(onNoFastClick);
        binding.aboutUs.setOnClickListener(onNoFastClick);
    }


    /*****************************************点击Click回调*******************************************/
    /**
     * 点击事件
     */
    private final OnNoFastClickListener onNoFastClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {
            // Ids without a case do nothing; the last case needs no break since nothing follows
            // it.
            switch (view.getId()) {
                case R.id.userAgreement:
                    WebViewActivity.goIntent(mActivity, "用户协议", "https://api.sample-shop.example/content.html?type=3");
                    break;
                case R.id.privacyAgreement:
                    WebViewActivity.goIntent(mActivity, "隐私政策", "https://api.sample-shop.example/content.html?type=2");
                    break;
                case R.id.aboutUs:
                    WebViewActivity.goIntent(mActivity, "关于我们", "https://api.sample-shop.example/content.html?type=1");
            }
        }
    };
}
