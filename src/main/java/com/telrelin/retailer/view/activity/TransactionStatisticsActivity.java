/*
 * Shows transaction totals from a BillDataVo passed in the intent, combined with the current
 * user's balance and credit balance read from RUserUtils. goIntent puts the bill into an extra,
 * getIntentData reads it back and reports whether it was present, and initView formats the amounts
 * into the binding. initView also wires the record and recharge buttons to one shared
 * no-fast-click listener.
 */
package com.telrelin.retailer.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.MoneyDigit;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.BillDataVo;
import com.telrelin.retailer.bean.Userinfo;
import com.telrelin.retailer.databinding.TransactionStatisticsActivityBinding;
import com.telrelin.retailer.utils.RUserUtils;

/**
 * 交易统计
 */
public class TransactionStatisticsActivity extends BaseActivity<TransactionStatisticsActivityBinding, BasePresenter> {

    /**
     * Set only in getIntentData; initView dereferences it without a null check, so it depends on
     * getIntentData having returned true.
     */
    private BillDataVo billDataVo;

    private static final String EXTRA_BILL_DATA = "extra_bill_data";

    public static void goIntent(Context context, BillDataVo billDataVo) {
        Intent intent = new Intent(context, TransactionStatisticsActivity.class);
        // The bill travels as a Parcelable extra under EXTRA_BILL_DATA, the same key getIntentData
        // reads it back with.
        intent.putExtra(EXTRA_BILL_DATA, billDataVo);
        context.startActivity(intent);
    }

    @Override
    public boolean getIntentData(Intent intent) {
        billDataVo = intent.getParcelableExtra(EXTRA_BILL_DATA);
        // Returns false when the extra is absent, telling the base activity that the required bill
        // data is missing.
        return billDataVo != null;
    }

    @Override
    public void initView() {
        super.initView();
        Userinfo userinfo = RUserUtils.getInstance().getUserinfo();
        // The stored balance is negated for display, so -120.5 is shown as 120.5; the MoneyDigit
        // split lets the back digits be drawn smaller through the small tag.
        MoneyDigit moneyDigit = StringUtils.getMoneyDigit(String.valueOf(userinfo.getBalance() * -1), true);
        binding.balance.setText(Html.fromHtml(moneyDigit.getFrontDigit() + "<small>" + moneyDigit.getBackDigit() + "</small>", Html.FROM_HTML_MODE_LEGACY));
        binding.totalPay.setText(StringUtils.decimalFormat(billDataVo.getBuy(), true));
        // Adds the raw, signed balance to the purchase total, e.g. buy 500 with balance -120 shows
        // 380.
        binding.realPay.setText(StringUtils.decimalFormat(billDataVo.getBuy() + userinfo.getBalance(), true));
        binding.creditBalance.setText(StringUtils.decimalFormat(userinfo.getCreditBalance(), true));

        // A negative balance is taken off the credit line, e.g. credit 1000 with balance -200
        // shows 800; a zero or positive balance leaves the full credit balance.
        if (userinfo.getBalance() < 0) {
            binding.creditBalanceSurplus.setText(StringUtils.decimalFormat(userinfo.getCreditBalance() + userinfo.getBalance(), true));
        } else {
            binding.creditBalanceSurplus.setText(StringUtils.decimalFormat(userinfo.getCreditBalance(), true));
        }

        binding.transactionRecord.setOnClickListener(onNoFastClick);
        binding.recharge.setOnClickListener(onNoFastClick);
    }

    private final OnNoFastClickListener onNoFastClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {
            // Any other view id falls through with no action.
            switch (view.getId()) {
                case R.id.transactionRecord:
                    launchActivity(TransactionRecordActivity.class);
                    break;
                case R.id.recharge:
                    launchActivity(RechargeActivity.class);
                    break;
            }
        }
    };
}
