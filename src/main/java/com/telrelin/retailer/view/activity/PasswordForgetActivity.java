/*
 * Runs the forgotten-password screen: four text fields for phone, verification code, new password
 * and its repeat, each with a clear button. One shared text watcher shows each clear button only
 * while its field has text. One shared click listener routes the clear, send-code and confirm taps
 * by view id. Sending the code and changing the password are left to the presenter, whose timer is
 * cancelled when the activity is destroyed. An optional phone number passed to goIntent prefills
 * the phone field.
 */
package com.telrelin.retailer.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.interfaces.FTextWatcher;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.widget.toolbar.Toolbar;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.PasswordForgetActivityBinding;
import com.telrelin.retailer.view.presenter.PasswordForgetPresenter;

/**
 * 登录密码忘记
 */
public class PasswordForgetActivity extends BaseActivity<PasswordForgetActivityBinding, PasswordForgetPresenter> {
    /**
     * telephone may be null; loadData only fills the field when the value has characters.
     */
    public static void goIntent(Context context, String telephone) {
        Intent intent = new Intent(context, PasswordForgetActivity.class);
        intent.putExtra(EXTRA_TELEPHONE, telephone);
        context.startActivity(intent);
    }

    private String telephone;
    private static final String EXTRA_TELEPHONE = "extra_telephone";

    @Override
    public PasswordForgetPresenter getPresenter() {
        return new PasswordForgetPresenter(this);
    }

    @Override
    public boolean getIntentData(Intent intent) {
        telephone = intent.getStringExtra(EXTRA_TELEPHONE);
        // A missing phone does not block the launch; the result is left to the base class.
        return super.getIntentData(intent);
    }

    @Override
    public void initTitle() {
        new Toolbar.Builder(this)
                .setStatusBarDark(true)
                .build();
    }

    @Override
    public void initView() {
        super.initView();
        // The same watcher is attached to all four fields because each change re-evaluates every
        // clear button, not just the one for the edited field.
        binding.telephone.addTextChangedListener(textWatcher);
        binding.verifyCode.addTextChangedListener(textWatcher);
        binding.password.addTextChangedListener(textWatcher);
        binding.passwordRepeat.addTextChangedListener(textWatcher);
        binding.telephoneClear.setOnClickListener(onClick);
        binding.verifyCodeClear.setOnClickListener(onClick);
        binding.passwordClear.setOnClickListener(onClick);
        binding.passwordRepeatClear.setOnClickListener(onClick);
        binding.sendVerifyCode.setOnClickListener(onClick);
        binding.confirm.setOnClickListener(onClick);
    }

    @Override
    public void loadData() {
        super.loadData();
        // If the watcher was attached in initView before this runs, setting the text here also
        // fires it and shows the phone clear button.
        if (!StringUtils.isNoChars(telephone)) {
            binding.telephone.setText(telephone);
        }
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            // Setting a field to null empties it, which fires the watcher and hides that field's
            // clear button.
            switch (v.getId()) {
                case R.id.telephoneClear:
                    binding.telephone.setText(null);
                    break;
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
                    // Neither presenter call takes arguments, so the input values are not passed
                    // from here.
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
            if (TextUtils.isEmpty(binding.telephone.getText())) {
                // INVISIBLE rather than GONE keeps the button's space in the layout, so the field
                // width does not shift as text appears or disappears.
                binding.telephoneClear.setVisibility(View.INVISIBLE);
            } else {
                binding.telephoneClear.setVisibility(View.VISIBLE);
            }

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
        // Stops the presenter's timer so it does not keep running against a destroyed activity.
        mPresenter.timerCancel();
    }
}
