/*
 * Drives the forgot-password screen: it sends an SMS verification code to the typed phone number
 * and submits a new password with that code through UserModel. A 60-second countdown timer, built
 * once in the constructor, relabels the send button each second after a code is sent and restores
 * it when time runs out. updatePassword checks the fields in a fixed order and stops at the first
 * failure with a toast. On success it closes the activity. timerCancel stops the countdown.
 */
package com.telrelin.retailer.view.presenter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.BaseDataSimple;
import com.telrelin.base.utils.FCountDownTimer;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.activity.PasswordForgetActivity;
import com.telrelin.retailer.view.model.UserModel;

import java.util.Objects;

public class PasswordForgetPresenter extends BasePresenter {
    private final UserModel userModel;
    private final FCountDownTimer countDownTimer;
    private final PasswordForgetActivity mView;

    public PasswordForgetPresenter(PasswordForgetActivity view) {
        super(view);
        mView = view;
        userModel = new UserModel();
        // Runs 60,000 ms with 1,000 ms ticks. Each tick shows whole seconds left by integer
        // division, so 45,300 ms remaining displays as 45.
        countDownTimer = FCountDownTimer.getCountDownTimer().setMillisInFuture(60 * 1000)
                .setCountDownInterval(1000)
                .setTickDelegate(millisUntilFinished -> mView.binding.sendVerifyCode.setText(mView.getString(R.string.timer_countdown_with_blank, String.valueOf(millisUntilFinished / 1000))))
                .setFinishDelegate(() -> {
                    // When the countdown ends, the button is re-enabled and gets its original
                    // black "获取验证码" label back.
                    mView.binding.sendVerifyCode.setEnabled(true);
                    mView.binding.sendVerifyCode.setTextColor(ContextCompat.getColor(mView, R.color.black));
                    mView.binding.sendVerifyCode.setText("获取验证码");
                });
    }

    public void sendVerifyCode() {
        // Only emptiness is checked before sending. The phone format check exists only in
        // updatePassword. requireNonNull throws if the field returns null text.
        if (StringUtils.isNoChars(Objects.requireNonNull(mView.binding.telephone.getText()).toString())) {
            // The field's hint text doubles as the error prompt.
            mView.showToast(mView.binding.telephone.getHint().toString());
            return;
        }
        mView.showDialog();
        // The number is trimmed before it is sent.
        userModel.sendVerifyCode(mView.binding.telephone.getText().toString().trim(), new ResponseCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseDataSimple body) {
                // The button is disabled and greyed only after a successful send, so a failed
                // request leaves it clickable and the timer unstarted.
                mView.binding.sendVerifyCode.setEnabled(false);
                mView.binding.sendVerifyCode.setTextColor(ContextCompat.getColor(mView, R.color.color_666666));
                countDownTimer.start();
            }
        });
    }

    /**
     * 修改密码
     */
    public void updatePassword() {
        // Checks run in this order: phone present, phone format, code present, password present,
        // repeat present, passwords equal, password format. The first failure shows its toast and
        // returns.
        if (StringUtils.isNoChars(Objects.requireNonNull(mView.binding.telephone.getText()).toString())) {
            mView.showToast(mView.binding.telephone.getHint().toString());
            return;
        } else if (!StringUtils.isMatcher(mView.binding.telephone.getText().toString().trim(), StringUtils.TELEPHONE_REGEX)) {
            mView.showToast("请输入合法的手机号");
            return;
        } else if (StringUtils.isNoChars(Objects.requireNonNull(mView.binding.verifyCode.getText()).toString())) {
            mView.showToast(mView.binding.verifyCode.getHint().toString());
            return;
        } else if (StringUtils.isNoChars(Objects.requireNonNull(mView.binding.password.getText()).toString())) {
            mView.showToast("请输入密码");
            return;
        } else if (StringUtils.isNoChars(Objects.requireNonNull(mView.binding.passwordRepeat.getText()).toString())) {
            mView.showToast("请再次输入密码");
            return;
        } else if (!TextUtils.equals(mView.binding.password.getText().toString(), mView.binding.passwordRepeat.getText().toString())) {
            mView.showToast("两次密码输入不一致");
            return;
        } else if (!StringUtils.isMatcher(mView.binding.password.getText().toString().trim(), StringUtils.PASSWORD_REGEX)) {
            mView.showToast("密码由6-20位数字和字母组成");
            return;
        }
        mView.showDialog();
        // The phone is trimmed, but the code and password are sent exactly as typed.
        userModel.updatePassword(mView.binding.telephone.getText().toString().trim(), mView.binding.verifyCode.getText().toString(),
                mView.binding.password.getText().toString(), new ResponseCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseDataSimple body) {
                mView.showToast("修改成功");
                // Closes the screen right after the success toast. A failed update leaves the user
                // on the form.
                mView.finish();
            }
        });

    }


    public void timerCancel() {
        // Stops the countdown so its delegates stop updating the button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
