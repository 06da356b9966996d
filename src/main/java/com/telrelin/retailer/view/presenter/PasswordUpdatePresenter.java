/*
 * Drives the change-password screen for the signed-in user. The phone number comes from the stored
 * user info in RUserUtils, not from an input field. A 60-second countdown, built once in the
 * constructor, relabels the send button after a code is sent and re-enables it at the end.
 * updatePassword checks the code and new password fields in order, sends them with the stored
 * phone through UserModel, and closes the activity on success.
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
import com.telrelin.retailer.utils.RUserUtils;
import com.telrelin.retailer.view.activity.PasswordUpdateActivity;
import com.telrelin.retailer.view.model.UserModel;

import java.util.Objects;

public class PasswordUpdatePresenter extends BasePresenter {
    private final UserModel userModel;
    private final FCountDownTimer countDownTimer;
    private final PasswordUpdateActivity mView;

    public PasswordUpdatePresenter(PasswordUpdateActivity view) {
        super(view);
        mView = view;
        userModel = new UserModel();
        // Same timer setup as the forgot-password flow: 60 ticks of one second, each showing the
        // whole seconds left.
        countDownTimer = FCountDownTimer.getCountDownTimer().setMillisInFuture(60 * 1000)
                .setCountDownInterval(1000)
                .setTickDelegate(millisUntilFinished -> mView.binding.sendVerifyCode.setText(mView.getString(R.string.timer_countdown_with_blank, String.valueOf(millisUntilFinished / 1000))))
                .setFinishDelegate(() -> {
                    mView.binding.sendVerifyCode.setEnabled(true);
                    mView.binding.sendVerifyCode.setTextColor(ContextCompat.getColor(mView, R.color.black));
                    mView.binding.sendVerifyCode.setText("获取验证码");
                });
    }

    public void sendVerifyCode() {
        mView.showDialog();
        // No input is checked before the request. The stored user info must be non-null for
        // getPhone to be read.
        userModel.sendVerifyCode(RUserUtils.getInstance().getUserinfo().getPhone(), new ResponseCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseDataSimple body) {
                // The button is locked and greyed only once the server accepts the send, and then
                // the countdown starts.
                mView.binding.sendVerifyCode.setEnabled(false);
                mView.binding.sendVerifyCode.setTextColor(ContextCompat.getColor(mView, R.color.color_666666));
                countDownTimer.start();
            }
        });
    }

    public void updatePassword() {
        // Checks run in this order: code present, new password present, repeat present, passwords
        // equal, password format. The first failure shows its toast and returns.
        if (StringUtils.isNoChars(Objects.requireNonNull(mView.binding.verifyCode.getText()).toString())) {
            mView.showToast(mView.binding.verifyCode.getHint().toString());
            return;
        } else if (StringUtils.isNoChars(Objects.requireNonNull(mView.binding.password.getText()).toString())) {
            mView.showToast("请输入新密码");
            return;
        } else if (StringUtils.isNoChars(Objects.requireNonNull(mView.binding.passwordRepeat.getText()).toString())) {
            mView.showToast("请再次输入新密码");
            return;
        } else if (!TextUtils.equals(mView.binding.password.getText().toString(), mView.binding.passwordRepeat.getText().toString())) {
            mView.showToast("两次密码输入不一致");
            return;
        } else if (!StringUtils.isMatcher(mView.binding.password.getText().toString().trim(), StringUtils.PASSWORD_REGEX)) {
            mView.showToast("密码由6-20位数字和字母组成");
            return;
        }
        mView.showDialog();
        // Unlike the forgot-password flow, the code and password are trimmed before they are sent.
        userModel.updatePassword(RUserUtils.getInstance().getUserinfo().getPhone(), mView.binding.verifyCode.getText().toString().trim(),
                mView.binding.password.getText().toString().trim(), new ResponseCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseDataSimple body) {
                mView.showToast("修改成功");
                // A successful change closes the screen. On failure nothing here changes and the
                // form stays open.
                mView.finish();
            }
        });
    }

    public void timerCancel() {
        // Cancelling stops further tick and finish updates to the button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
