/*
 * Shows the payment QR code on the recharge screen, using the two-argument selectPaymentQrcode
 * with a dictionary URL and loading the returned value into qrCode with a colour placeholder.
 */
package com.telrelin.retailer.view.presenter;

import com.bumptech.glide.Glide;
import com.telrelin.retailer.App;
import com.telrelin.retailer.R;
import com.telrelin.retailer.view.activity.RechargeActivity;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;

public class RechargePresenter extends RBasePresenter {
    private final RechargeActivity mView;

    public RechargePresenter(RechargeActivity mView) {
        super(mView);
        this.mView = mView;
    }

    public void selectPaymentQrcode() {
        super.selectPaymentQrcode("https://api.shop.example/user/system/getDict", dict -> {
            // When no dictionary entry comes back, the QR view keeps whatever it already showed.
            if (dict != null) {
                Glide.with(App.getApp()).load(dict.getValue()).placeholder(R.color.color_dddddd).into(mView.binding.qrCode);
            }
        });
    }
}
