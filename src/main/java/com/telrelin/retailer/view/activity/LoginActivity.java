/*
 * Runs the login screen: phone and password fields whose clear buttons appear only while the field
 * has text, a tap-to-toggle agreement checkbox, a forgot-password link, and an agreement line with
 * two clickable document links. The login tap is gated by isAgree. While it is false, the tap
 * opens the agreement tip popup instead of calling the presenter. initView wires every listener,
 * then draws the initial checkbox icon and the agreement text.
 */
package com.telrelin.retailer.view.activity;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.interfaces.FTextWatcher;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.SpannableHelper;
import com.telrelin.base.view.activity.WebViewActivity;
import com.telrelin.base.view.popup.AgreementTipPopupHelper;
import com.telrelin.base.view.widget.toolbar.Toolbar;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.LoginActivityBinding;
import com.telrelin.retailer.view.presenter.LoginPresenter;

import java.util.Objects;

public class LoginActivity extends BaseActivity<LoginActivityBinding, LoginPresenter> {
    /**
     * Starts false, only the checkbox click flips it, and only the login click reads it.
     */
    private boolean isAgree;

    /**
     * These clicks go through the no-fast-click listener because they start screens or requests,
     * while the simple clear and toggle actions use the plain listener below.
     */
    private final OnNoFastClickListener onNoFastClick = new OnNoFastClickListener() {

        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.forgetPassword:
                    // Hands the current phone text to the forgot-password screen; requireNonNull
                    // throws if the field's text is null.
                    PasswordForgetActivity.goIntent(mActivity, Objects.requireNonNull(binding.telephone.getText()).toString());
                    break;
                case R.id.login:
                    if (isAgree) {
                        mPresenter.login();
                    } else {
                        // Passes the checkbox view to the tip popup in place of logging in, so
                        // login needs a prior checkbox tap.
                        AgreementTipPopupHelper.build(mActivity, binding.checkbox);
                    }
                    break;
            }
        }
    };

    private final View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.telephoneClear:
                    binding.telephone.setText(null);
                    break;
                case R.id.passwordClear:
                    binding.password.setText(null);
                    break;
                case R.id.checkbox:
                    // Flip the flag first, then redraw, so the icon always matches the new state.
                    isAgree = !isAgree;
                    setCheckboxUI();
                    break;
            }
        }
    };

    /**
     * One watcher is shared by both fields, so every change re-checks both fields rather than only
     * the edited Editable.
     */
    private final FTextWatcher textWatcher = new FTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);

            if (TextUtils.isEmpty(binding.telephone.getText())) {
                // INVISIBLE rather than GONE keeps the button's layout space, so the field does
                // not shift when text appears or is cleared.
                binding.telephoneClear.setVisibility(View.INVISIBLE);
            } else {
                binding.telephoneClear.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(binding.password.getText())) {
                binding.passwordClear.setVisibility(View.INVISIBLE);
            } else {
                binding.passwordClear.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public LoginPresenter getPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void initTitle() {
        // 仅设置状态栏字体颜色
        Toolbar.setStatusBarDark(this, true);
    }

    @Override
    public void initView() {
        super.initView();

        binding.telephone.addTextChangedListener(textWatcher);
        binding.password.addTextChangedListener(textWatcher);

        binding.telephoneClear.setOnClickListener(onClick);
        binding.passwordClear.setOnClickListener(onClick);

        binding.forgetPassword.setOnClickListener(onNoFastClick);

        binding.login.setOnClickListener(onNoFastClick);

        binding.checkbox.setOnClickListener(onClick);

        // Draws the unchecked icon, since isAgree is false at this point.
        setCheckboxUI();

        setAgreementUI();

    }

    private void setCheckboxUI() {
        if (isAgree) {
            binding.checkbox.setImageResource(R.mipmap.ic_radio_box_checked);
        } else {
            binding.checkbox.setImageResource(R.mipmap.ic_radio_box_gray_normal);
        }
    }

    private void setAgreementUI() {
        // The two bracketed titles passed to the keyword helper below must appear verbatim in this
        // string for their spans to be placed; the app name sits between the prefix and the
        // titles.
        String agreementStr = "已阅读并同意" + getString(R.string.app_name) + "《用户协议》和《隐私政策》";
        SpannableStringBuilder agreement = new SpannableStringBuilder(agreementStr);

        // 用户协议
        SpannableHelper.setKeyWordClickable(agreement, "《用户协议》", ContextCompat.getColor(this, R.color.black), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Opens the user agreement page in the web view screen with its title.
                WebViewActivity.goIntent(mActivity, "用户协议", "https://api.agreement-host.example/content.html?type=3");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);    //设置下划线文字不显示
            }
        });

        // 隐私政策
        SpannableHelper.setKeyWordClickable(agreement, "《隐私政策》", ContextCompat.getColor(this, R.color.black), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Same pattern as the user agreement span, but for the privacy policy page.
                WebViewActivity.goIntent(mActivity, "隐私政策", "https://api.agreement-host.example/content.html?type=2");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);    //设置下划线文字不显示
            }
        });

        // LinkMovementMethod is what delivers taps to ClickableSpans; without it the links render
        // but do nothing.
        binding.agreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.agreement.setText(agreement);
    }
}
