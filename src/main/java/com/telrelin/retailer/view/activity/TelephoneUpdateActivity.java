/*
 * Lets the user change the account phone number. The current number is shown masked, and the
 * screen takes a verification code, a new number and a second code. Sending codes and submitting
 * the change are passed to TelephoneUpdatePresenter through mPresenter. One text watcher decides
 * whether each field's clear button is shown. One no-fast-click listener sends every button either
 * to clearing its field or to a presenter call. onDestroy asks the presenter to cancel its timer.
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
import com.telrelin.retailer.databinding.TelephoneUpdateActivityBinding;
import com.telrelin.retailer.utils.RUserUtils;
import com.telrelin.retailer.view.presenter.TelephoneUpdatePresenter;

/**
 * 类功能描述：修改手机号码
 */

public class TelephoneUpdateActivity extends BaseActivity<TelephoneUpdateActivityBinding, TelephoneUpdatePresenter> {

    @Override
    public TelephoneUpdatePresenter getPresenter() {
        // Builds the presenter for this screen and passes this activity to it.
        return new TelephoneUpdatePresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        // Only a masked form of the stored phone number from RUserUtils is shown; this text is
        // display-only, and the new number goes in the telephone field.
        binding.oldTelephone.setText(StringUtils
                .telephoneMask(RUserUtils.getInstance().getUserinfo().getPhone()));
        // The same watcher is attached to all three inputs, because each change re-checks every
        // field and not only the one that was edited.
        binding.verifyCode.addTextChangedListener(textWatcher);
        binding.telephone.addTextChangedListener(textWatcher);
        binding.newVerifyCode.addTextChangedListener(textWatcher);
        binding.verifyCodeClear.setOnClickListener(onNoFastClick);
        binding.sendVerifyCode.setOnClickListener(onNoFastClick);
        binding.telephoneClear.setOnClickListener(onNoFastClick);
        binding.newVerifyCodeClear.setOnClickListener(onNoFastClick);
        binding.newSendVerifyCode.setOnClickListener(onNoFastClick);
        binding.confirm.setOnClickListener(onNoFastClick);
    }

    /**
     * Handles all six buttons. The clear buttons empty their field; that change fires the watcher,
     * which hides the clear button again.
     */
    private final OnNoFastClickListener onNoFastClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {
            switch (view.getId()) {
                case R.id.verifyCodeClear:
                    binding.verifyCode.setText(null);
                    break;
                case R.id.telephoneClear:
                    binding.telephone.setText(null);
                    break;
                case R.id.newVerifyCodeClear:
                    binding.newVerifyCode.setText(null);
                    break;
                case R.id.sendVerifyCode:
                    mPresenter.sendVerifyCode();
                    break;
                case R.id.newSendVerifyCode:
                    mPresenter.sendNewVerifyCode();
                    break;
                case R.id.confirm:
                    // The confirm button passes no field values; the presenter call is made with
                    // no arguments.
                    mPresenter.updateTelephone();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Each callback re-checks all three fields. INVISIBLE is used instead of GONE, so a hidden
     * clear button keeps its layout space and the input beside it does not move.
     */
    private final FTextWatcher textWatcher = new FTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            if (TextUtils.isEmpty(binding.verifyCode.getText())) {
                binding.verifyCodeClear.setVisibility(View.INVISIBLE);
            } else {
                binding.verifyCodeClear.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(binding.telephone.getText())) {
                binding.telephoneClear.setVisibility(View.INVISIBLE);
            } else {
                binding.telephoneClear.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(binding.newVerifyCode.getText())) {
                binding.newVerifyCodeClear.setVisibility(View.INVISIBLE);
            } else {
                binding.newVerifyCodeClear.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the presenter's timer when the screen is destroyed.
        mPresenter.timerCancel();
    }

}
