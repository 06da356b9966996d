/*
 * Lets the user pay for a cart passed in by goIntent, choosing between scanning a QR code and cash
 * on delivery. initView totals the cart, shows the amount split into whole and fractional parts,
 * and shows the user's payable balance and remaining credit. On confirm, the QR choice hands the
 * cart and remark to QrcodePayActivity. Cash on delivery instead builds request parameters and
 * asks the presenter to create or modify the order. The activity closes itself when an
 * EVENT_FINISH_PAY_ORDER_ACTIVITY event arrives through EventBus, which it registers for in
 * loadData.
 */
package com.telrelin.retailer.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.bean.MoneyDigit;
import com.telrelin.base.bean.ShopCarVo;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.Userinfo;
import com.telrelin.retailer.databinding.PayOrderActivityBinding;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.utils.RUserUtils;
import com.telrelin.retailer.view.presenter.PayOrderPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单支付
 */
public class PayOrderActivity extends BaseActivity<PayOrderActivityBinding, PayOrderPresenter> {
    /**
     * The list is cast to Serializable, so the caller's list type must implement it or the cast
     * fails here.
     */
    public static void goIntent(Context context, List<ShopCarVo> shopCarList, String remark) {
        Intent intent = new Intent(context, PayOrderActivity.class);
        intent.putExtra(EXTRA_SHOP_CAR, (Serializable) shopCarList);
        intent.putExtra(EXTRA_REMARK, remark);
        context.startActivity(intent);
    }

    private List<ShopCarVo> shopCarList;
    private String remark;
    private static final String EXTRA_SHOP_CAR = "extra_shop_car", EXTRA_REMARK = "extra_remark";

    @Override
    public PayOrderPresenter getPresenter() {
        return new PayOrderPresenter(this);
    }

    @Override
    public boolean getIntentData(Intent intent) {
        shopCarList = (List<ShopCarVo>) intent.getSerializableExtra(EXTRA_SHOP_CAR);
        remark = intent.getStringExtra(EXTRA_REMARK);
        // Only a non-empty cart is accepted; initView iterates shopCarList without a null check
        // and relies on this result.
        return ListUtils.isListNotEmpty(shopCarList);
    }

    /**
     * Selected payment method: 1 is cash on delivery (the default) and 2 is QR-code scan. 0 means
     * none, which confirm rejects and setPaymentUI shows with both boxes unchecked.
     */
    private int payment = 1;

    @Override
    public void initView() {
        super.initView();

        float amount = 0;
        // Each line total is count times the unit price plus any custom price add-on. For example,
        // count 3, price 10.0 and custom 2.5 give 37.5, or 30.0 without a custom price.
        for (ShopCarVo shopCarVo : shopCarList) {
            if (shopCarVo.getCustomPrice() != null) {
                amount = amount + shopCarVo.getCount() * (shopCarVo.getMinUnitPriceOut() + shopCarVo.getCustomPrice().getPrice());
            } else {
                amount = amount + shopCarVo.getCount() * shopCarVo.getMinUnitPriceOut();
            }
        }
        // getMoneyDigit splits the float total into the front and back digit strings shown in two
        // separate views.
        MoneyDigit moneyDigit = StringUtils.getMoneyDigit(amount, true);
        binding.numberDigits.setText(moneyDigit.getFrontDigit());
        binding.decimalDigits.setText(moneyDigit.getBackDigit());

        final Userinfo userinfo = RUserUtils.getInstance().getUserinfo();

        // Payable shows the balance negated. Available credit subtracts a negative balance from
        // the limit: balance -200 and limit 1000 show 200 and 800, while balance 50 shows -50 and
        // the full 1000.
        String creditText = "应付余额：<font color='black'>" + StringUtils.decimalFormat(userinfo.getBalance() * -1, true)
                + "</font>；可欠额度：<font color='black'>"
                + StringUtils.decimalFormat(
                userinfo.getBalance() < 0
                        ? userinfo.getCreditBalance() + userinfo.getBalance()
                        : userinfo.getCreditBalance()
                , true)
                + "</font>";
        binding.creditLimit.setText(
                Html.fromHtml(creditText, Html.FROM_HTML_MODE_LEGACY)
        );

        binding.scanQrcodeView.setOnClickListener(onClick);
        binding.cashDeliveryView.setOnClickListener(onClick);
        binding.confirm.setOnClickListener(onClick);
        setPaymentUI();
    }

    @Override
    public void loadData() {
        super.loadData();
        EventBus.getDefault().register(this);
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.scanQrcodeView:
                    // Tapping the option that is already selected returns early, so the checkboxes
                    // are not redrawn.
                    if (payment == 2) {
                        return;
                    }
                    payment = 2;
                    setPaymentUI();
                    break;
                case R.id.cashDeliveryView:
                    if (payment == 1) {
                        return;
                    }
                    payment = 1;
                    setPaymentUI();
                    break;
                case R.id.confirm:
                    if (payment == 0) {
                        showToast("请选择支付方式");
                        return;
                    }
                    if (payment == 2) {
                        // The QR path passes the original cart and remark on; no order parameters
                        // are built here for it.
                        QrcodePayActivity.goIntent(mActivity, shopCarList, remark);
                    } else if (payment == 1) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("payType", 1);
                        List<Map<String, Object>> orderDetails = new ArrayList<>();
                        Map<String, Object> orderDetail;
                        boolean isModify = false;
                        for (int i = 0; i < shopCarList.size(); i++) {
                            ShopCarVo shopCarVo = shopCarList.get(i);
                            // Once an item with a nonzero id is found the flag stays true. For
                            // example, ids 0 and 15 give true, and only the second detail map
                            // carries an id.
                            if (!isModify) {
                                // 只要有一个有id则说明是修改订单
                                isModify = shopCarVo.getId() != 0;
                            }

                            orderDetail = new HashMap<>();
                            if (shopCarVo.getId() != 0) {
                                orderDetail.put("id", shopCarVo.getId());
                            }
                            orderDetail.put("productId", shopCarVo.getProductId());
                            orderDetail.put("productAttrId", shopCarVo.getProductAttrId());
                            orderDetail.put("count", shopCarVo.getCount());
                            orderDetails.add(orderDetail);
                        }
                        params.put("orderDetails", orderDetails);
                        // remark is only sent when it has characters, so an empty or null remark
                        // is left out of the request.
                        if (!StringUtils.isNoChars(remark)) {
                            params.put("remark", remark);
                        }
                        mPresenter.createOrder(isModify, params);
                    }
                    break;
            }
        }
    };

    /**
     * Because the subscription is sticky, a matching event posted earlier with postSticky is
     * delivered as soon as loadData registers, which closes the screen at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventName eventName) {
        if (eventName == EventName.EVENT_FINISH_PAY_ORDER_ACTIVITY) {
            finish();
        }
    }

    private void setPaymentUI() {
        switch (payment) {
            case 1:
                binding.scanQrcodeCheckbox.setImageResource(R.mipmap.ic_radio_box_gray_normal);
                binding.cashDeliveryCheckbox.setImageResource(R.mipmap.ic_radio_box_checked);
                break;
            case 2:
                binding.scanQrcodeCheckbox.setImageResource(R.mipmap.ic_radio_box_checked);
                binding.cashDeliveryCheckbox.setImageResource(R.mipmap.ic_radio_box_gray_normal);
                break;
            default:
                binding.scanQrcodeCheckbox.setImageResource(R.mipmap.ic_radio_box_gray_normal);
                binding.cashDeliveryCheckbox.setImageResource(R.mipmap.ic_radio_box_gray_normal);
                break;
        }
    }
}
