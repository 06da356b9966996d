/*
 * Account-cancellation screen showing the masked phone number of the stored user, with refuse and
 * agree buttons. Refuse simply closes the screen; agree asks for confirmation in a dialog and only
 * then has AccountDestroyPresenter send the cancellation. Both buttons share one click listener
 * that dispatches on the view id.
 */
package com.telrelin.retailer.view.activity;

import android.view.View;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.dialog.OperateConfirmDialog;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.AccountDestroyActivityBinding;
import com.telrelin.retailer.utils.RUserUtils;
import com.telrelin.retailer.view.presenter.AccountDestroyPresenter;

/**
 * 账号注销请求界面
 *
 */
public class AccountDestroyActivity extends BaseActivity<AccountDestroyActivityBinding, AccountDestroyPresenter> {

    /*******************************************长方法********************************************/
    @Override
    public AccountDestroyPresenter getPresenter() {
        return new AccountDestroyPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        // The phone comes from locally stored Userinfo and is masked by StringUtils.telephoneMask;
        // with nothing stored, getUserinfo supplies an empty Userinfo rather than null.
        binding.telephone.setText("注销账号：" + StringUtils.telephoneMask(RUserUtils.getInstance().getUserinfo().getPhone()));

        binding.refuse.setOnClickListener(onNoFastClick);
        binding.agree.setOnClickListener(onNoFastClick);
    }


    /*****************************************点击Click回调*******************************************/
    private final OnNoFastClickListener onNoFastClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {
            switch (view.getId()) {
                case R.id.agree:
                    // Cancellation is sent only when the dialog reports confirm; choosing cancel
                    // leaves the screen open and does nothing.
                    OperateConfirmDialog.build(mActivity, "确认注销？",
                            getString(R.string.cancel),
                            getString(R.string.confirm), confirm -> {
                                if (confirm) {
                                    mPresenter.destroyAccount();
                                }
                            });
                    break;
                case R.id.refuse:
                    // Closes without any request, leaving the account untouched.
                    finish();
                    break;
            }
        }
    };
}
