/*
 * Drives a two-stage phone-number change. A verification code is requested for the account's
 * current number and for the typed new number, and each has its own 60-second resend countdown.
 * Then updateTelephone checks the four inputs and submits both codes with the new number. On
 * success it chains into updateUserinfo, which writes the new number into the first stored contact
 * and, once that is saved, broadcasts a user-info refresh and closes the activity. The activity's
 * binding is read and written directly, and timerCancel cancels both countdowns.
 */
package com.telrelin.retailer.view.presenter;

import androidx.core.content.ContextCompat;

import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.BaseDataSimple;
import com.telrelin.base.bean.ContactsObject;
import com.telrelin.base.utils.FCountDownTimer;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.utils.RUserUtils;
import com.telrelin.retailer.view.activity.TelephoneUpdateActivity;
import com.telrelin.retailer.view.model.UserModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 *@description 修改手机号
 */
public class TelephoneUpdatePresenter extends BasePresenter {
    private final TelephoneUpdateActivity mView;
    private final UserModel userModel;

    private final FCountDownTimer countDownTimer;// 计时器
    private final FCountDownTimer newCountDownTimer;// 计时器

    public TelephoneUpdatePresenter(TelephoneUpdateActivity context) {
        super(context);
        this.mView = context;
        userModel = new UserModel();

        // Both timers run for 60000 ms with 1000 ms ticks, so the label shows whole seconds left.
        // For example, 42300 ms remaining shows 42 after integer division by 1000.
        countDownTimer = FCountDownTimer.getCountDownTimer()
                .setMillisInFuture(60000)
                .setCountDownInterval(1000)
                .setTickDelegate(millisUntilFinished -> mView.binding.sendVerifyCode.setText(mView.getString(R.string.timer_countdown_with_blank, String.valueOf(millisUntilFinished / 1000))))
                .setFinishDelegate(() -> {
                    // On finish the button is re-enabled and returned to black with its prompt
                    // text, undoing what the send success step set.
                    mView.binding.sendVerifyCode.setEnabled(true);
                    mView.binding.sendVerifyCode.setTextColor(ContextCompat.getColor(mView, R.color.black));
                    mView.binding.sendVerifyCode.setText("获取验证码");
                });
        // A separate countdown for the new-number button, so both codes can be cooling down at the
        // same time.
        newCountDownTimer = FCountDownTimer.getCountDownTimer()
                .setMillisInFuture(60000)
                .setCountDownInterval(1000)
                .setTickDelegate(millisUntilFinished -> mView.binding.newSendVerifyCode.setText(mView.getString(R.string.timer_countdown_with_blank, String.valueOf(millisUntilFinished / 1000))))
                .setFinishDelegate(() -> {
                    mView.binding.newSendVerifyCode.setEnabled(true);
                    mView.binding.newSendVerifyCode.setTextColor(ContextCompat.getColor(mView, R.color.black));
                    mView.binding.newSendVerifyCode.setText("获取验证码");
                });
    }

    /**获取原手机号的验证码*/
    public void sendVerifyCode() {
        mView.showDialog();
        // The code goes to the phone stored in the logged-in user's info, not to any typed field.
        userModel.sendVerifyCode(RUserUtils.getInstance().getUserinfo().getPhone(), new ResponseCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseDataSimple dataSimple) {
                // The button is disabled, greyed and counted down only after the server accepts
                // the request, so a failed request leaves it clickable.
                mView.binding.sendVerifyCode.setEnabled(false);
                mView.binding.sendVerifyCode.setTextColor(ContextCompat.getColor(mView, R.color.color_666666));
                countDownTimer.start();
            }
        });
    }

    /**获取新的手机号的验证码*/
    public void sendNewVerifyCode() {
        // Only blankness is checked here; the match against TELEPHONE_REGEX happens later in
        // updateTelephone. requireNonNull throws if the field has no text object.
        if (StringUtils.isNoChars(Objects.requireNonNull(mView.binding.telephone.getText()).toString())) {
            mView.showToast("请输入新的手机号");
            return;
        }
        mView.showDialog();
        userModel.sendVerifyCode(mView.binding.telephone.getText().toString().trim(), new ResponseCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseDataSimple dataSimple) {
                mView.binding.newSendVerifyCode.setEnabled(false);
                mView.binding.newSendVerifyCode.setTextColor(ContextCompat.getColor(mView, R.color.color_666666));
                newCountDownTimer.start();
            }
        });
    }

    /**校验并修改手机号*/
    public void updateTelephone() {
        // Inputs are checked in this order: old code, new number present, new number matching
        // TELEPHONE_REGEX, new code. The first failure shows a toast and returns before any
        // request is sent.
        if (StringUtils.isNoChars(Objects.requireNonNull(mView.binding.verifyCode.getText()).toString())) {
            mView.showToast("请输入验证码");
            return;
        }
        if (StringUtils.isNoChars(Objects.requireNonNull(mView.binding.telephone.getText()).toString())) {
            mView.showToast("请输入新的手机号");
            return;
        }
        if (!StringUtils.isMatcher(mView.binding.telephone.getText().toString().trim(), StringUtils.TELEPHONE_REGEX)) {
            mView.showToast("请输入合法的手机号");
            return;
        }
        if (StringUtils.isNoChars(Objects.requireNonNull(mView.binding.newVerifyCode.getText()).toString())) {
            mView.showToast("请输入新手机验证码");
            return;
        }

        // This dialog is not dismissed on success. It stays up until updateUserinfo's request
        // finishes, and only failed closes it here.
        mView.showDialog();
        userModel.updateTelephone(mView.binding.verifyCode.getText().toString().trim(),
                mView.binding.telephone.getText().toString().trim(),
                mView.binding.newVerifyCode.getText().toString().trim(),
                new ResponseCallback<BaseDataSimple>(){
                    @Override
                    public void success(BaseDataSimple dataSimple) {
                        // The number is read again from the field when the response arrives, so it
                        // is the field's trimmed text at that moment.
                        updateUserinfo(mView.binding.telephone.getText().toString().trim());
                    }

                    @Override
                    public void failed(BaseDataSimple dataSimple) {
                        mView.dismiss();
                        super.failed(dataSimple);
                    }
                });
    }

    /**修改用户信息*/
    private void updateUserinfo(String telPhone) {
        // Rebuilds a two-entry contact list. Existing first and second contacts are reused, and
        // missing ones become empty objects. With one stored contact, the list sent is that
        // contact with the new phone plus an empty second entry.
        List<ContactsObject> contactsObject = RUserUtils.getInstance().getUserinfo().getContactsObject();
        ContactsObject firstC = null;
        ContactsObject secondC = null;
        if (ListUtils.isListNotEmpty(contactsObject)) {
            firstC = contactsObject.size() > 0 ? contactsObject.get(0) : null;
            secondC = contactsObject.size() > 1 ? contactsObject.get(1) : null;
        }
        if (firstC == null) {
            firstC = new ContactsObject();
        }
        if (secondC == null) {
            secondC = new ContactsObject();
        }
        // Only the first contact's phone changes; the second entry is sent as it was.
        firstC.setPhone(telPhone);
        Map<String, Object> params = new HashMap<>();
        List<ContactsObject> list = new ArrayList<>();
        list.add(firstC);
        list.add(secondC);
        params.put("contactsObject", list);
        userModel.updateUserinfo(params, new ResponseCallback<BaseDataSimple>(){
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseDataSimple dataSimple) {
                // The refresh is posted before the toast and closing, so listening screens reload
                // user info that includes the new number.
                EventBus.getDefault().post(EventName.EVENT_REFRESH_USERINFO);
                mView.showToast("手机号修改成功");
                mView.finish();
            }
        });
    }

    /**
     * Cancels both countdowns.
     */
    public void timerCancel() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (newCountDownTimer != null) {
            newCountDownTimer.cancel();
        }
    }
}
