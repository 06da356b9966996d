/*
 * Recharge screen whose only own work is to ask the presenter for the payment QR code in loadData.
 */
package com.telrelin.retailer.view.activity;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.retailer.databinding.RechargeActivityBinding;
import com.telrelin.retailer.view.presenter.RechargePresenter;

/**
 * 充值
 */
public class RechargeActivity extends BaseActivity<RechargeActivityBinding, RechargePresenter> {

    @Override
    public RechargePresenter getPresenter() {
        return new RechargePresenter(this);
    }

    @Override
    public void loadData() {
        super.loadData();

        mPresenter.selectPaymentQrcode();
    }
}
