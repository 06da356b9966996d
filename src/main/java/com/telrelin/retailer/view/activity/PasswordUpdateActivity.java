/*
 * Runs the password-change screen for the signed-in user. The phone number comes from the stored
 * user info and is shown masked, so unlike the forgot-password screen it has no watcher or clear
 * button. The verification code and both password fields share one watcher that shows each clear
 * button only while its field has text. One click listener sends the clear, send-code and confirm
 * taps to the right action by view id. The presenter does the sending and updating, and its timer
 * is cancelled on destroy.
 */
package com.telrelin.retailer.view.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.interfaces.FTextWatcher;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.PasswordUpdateActivityBinding;
import com.telrelin.retailer.utils.RUserUtils;
import com.telrelin.retailer.view.presenter.PasswordUpdatePresenter;

/**
 * 密码修改
 */
public class PasswordUpdateActivity extends BaseActivity<PasswordUpdateActivityBinding, PasswordUpdatePresenter> {
    @Override
    public PasswordUpdatePresenter getPresenter() {
        return new PasswordUpdatePresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        // Reads the phone from the user singleton each time initView runs and shows only its
        // masked form; the raw number is not kept in this activity.
        binding.telephone.setText(StringUtils.telephoneMask(RUserUtils.getInstance().getUserinfo().getPhone()));
        binding.verifyCode.addTextChangedListener(textWatcher);
        binding.password.addTextChangedListener(textWatcher);
        binding.passwordRepeat.addTextChangedListener(textWatcher);
        binding.verifyCodeClear.setOnClickListener(onClick);
        binding.passwordClear.setOnClickListener(onClick);
        binding.passwordRepeatClear.setOnClickListener(onClick);
        binding.sendVerifyCode.setOnClickListener(onClick);
        binding.confirm.setOnClickListener(onClick);
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            // Clearing a field with null fires the shared watcher, which hides that field's clear
            // button again.
            switch (v.getId()) {
                case R.id.verifyCodeClear:
                    binding.verifyCode.setText(null);
                    break;
                case R.id.passwordClear:
                    binding.password.setText(null);
                    break;
                case R.id.passwordRepeatClear:
                    binding.passwordRepeat.setText(null);
                    break;
                case R.id.sendVerifyCode:
                    mPresenter.sendVerifyCode();
                    break;
                case R.id.confirm:
                    mPresenter.updatePassword();
                    break;
            }
        }
    };

    private final FTextWatcher textWatcher = new FTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            // Each change re-checks all three fields, since the one watcher cannot tell which
            // field triggered it.
            if (TextUtils.isEmpty(binding.verifyCode.getText())) {
                binding.verifyCodeClear.setVisibility(View.INVISIBLE);
            } else {
                binding.verifyCodeClear.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(binding.password.getText())) {
                binding.passwordClear.setVisibility(View.INVISIBLE);
            } else {
                binding.passwordClear.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(binding.passwordRepeat.getText())) {
                binding.passwordRepeatClear.setVisibility(View.INVISIBLE);
            } else {
                binding.passwordRepeatClear.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the presenter's timer once the screen is gone, so it does not keep running against
        // a destroyed activity.
        mPresenter.timerCancel();
    }
}
