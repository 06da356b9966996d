/*
 * First-launch consent screen whose notice links to the user agreement and privacy policy pages.
 * Agreeing runs initThirtyPlugins on the App, opens LoginActivity and closes this screen. Refusing
 * shows a second-ask dialog: confirming there follows the agree path, while either answer closes
 * this screen, so refusing twice leaves without reaching login. Both buttons share one listener
 * that dispatches on the view id.
 */
package com.telrelin.retailer.view.activity;

import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.SpannableHelper;
import com.telrelin.base.view.activity.WebViewActivity;
import com.telrelin.base.view.dialog.AgreementSecondAskDialog;
import com.telrelin.base.view.widget.toolbar.Toolbar;
import com.telrelin.retailer.App;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.AgreementConfirmActivityBinding;

/**
 * 用户协议确认提示界面
 *
 */
public class AgreementConfirmActivity extends BaseActivity<AgreementConfirmActivityBinding, BasePresenter> {

    /*******************************************长方法********************************************/
    @Override
    public void initTitle() {
        // Only the status bar appearance is set; no toolbar is built for this screen.
        Toolbar.setStatusBarDark(this, true);
    }

    @Override
    public void initView() {
        super.initView();
        // The notice must keep 《用户协议》 and 《隐私政策》 verbatim, because the two spans below are
        // attached to exactly those keywords.
        String tip = "感谢您使用" + getString(R.string.app_name) +
                "，我们依据相关法律制定了《用户协议》和《隐私政策》，请您在点击同意之前仔细阅读并充分理解相关条款，方便您了解自己的权利。特向您说明如下：";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tip);
        // 用户协议
        SpannableHelper.setKeyWordClickable(spannableStringBuilder, "《用户协议》",
                ContextCompat.getColor(this, R.color.color_f54c4c),
                new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        WebViewActivity.goIntent(mActivity, "用户协议", "https://api.sample-shop.example/content.html?type=3");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Drops the default underline, so the link is marked by color alone.
                        ds.setUnderlineText(false);
                    }
                });
        // 隐私政策
        SpannableHelper.setKeyWordClickable(spannableStringBuilder, "《隐私政策》",
                ContextCompat.getColor(this, R.color.color_f54c4c),
                new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        WebViewActivity.goIntent(mActivity, "隐私政策", "https://api.sample-shop.example/content.html?type=2");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                });

        // Without LinkMovementMethod a TextView does not pass taps to ClickableSpan, and the links
        // would not react.
        binding.clickTip.setMovementMethod(LinkMovementMethod.getInstance());
        // append adds the notice after any text the layout already gives clickTip.
        binding.clickTip.append(spannableStringBuilder);

        binding.agree.setOnClickListener(onClick);
        binding.refuse.setOnClickListener(onClick);
    }


    /*****************************************点击Click回调*******************************************/
    /**
     * 点击事件
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.agree:
                    // Plugin initialization happens only after consent, and finish keeps back
                    // navigation from returning to this screen.
                    App.getApp().initThirtyPlugins();
                    launchActivity(LoginActivity.class);
                    finish();
                    break;
                case R.id.refuse:
                    // The dialog receives both page addresses so the user can open them again
                    // before deciding.
                    AgreementSecondAskDialog.build(mActivity, "https://api.sample-shop.example/content.html?type=3", "https://api.sample-shop.example/content.html?type=2", confirm -> {
                        if (confirm) {
                            App.getApp().initThirtyPlugins();
                            launchActivity(LoginActivity.class);
                        }
                        // Runs for both answers, so this screen never stays open after the second
                        // ask.
                        finish();
                    });
                    break;
                default:
                    break;
            }
        }
    };
}
