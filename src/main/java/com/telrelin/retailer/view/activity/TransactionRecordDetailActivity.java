/*
 * Shows the details of one transaction, which goIntent passes in as a Parcelable UserBill. The
 * screen shows the date, number, type label, total, up to seven component amounts, current
 * payment, balance change, balance and remark. tableType chooses the type label and whether the
 * number row is styled as tappable. The number row's click listener opens a document only for
 * types -1 and 2. Any component amount that is not positive has its row hidden.
 */
package com.telrelin.retailer.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.DateUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.UserBill;
import com.telrelin.retailer.databinding.TransactionRecordDetailActivityBinding;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;

/**
 * 类功能描述：交易详情
 */

public class TransactionRecordDetailActivity extends BaseActivity<TransactionRecordDetailActivityBinding, RBasePresenter> {

    /**
     * goIntent and getIntentData both use this key.
     */
    private static final String EXTRA_USER_BALANCE = "extra_user_balance";

    public static void goIntent(Context context, UserBill mUserBill) {
        Intent intent = new Intent(context, TransactionRecordDetailActivity.class);
        intent.putExtra(EXTRA_USER_BALANCE, mUserBill);
        context.startActivity(intent);
    }

    private UserBill userBill;

    @Override
    public boolean getIntentData(Intent intent) {
        userBill = intent.getParcelableExtra(EXTRA_USER_BALANCE);
        // Returns false when no bill is present; initView uses userBill without a null check.
        return userBill != null;
    }

    @Override
    public void initView() {
        super.initView();
        // Formats createDate as year-month-day, for example 2-digit month and day after a 4-digit
        // year.
        binding.date.setText(DateUtils.format(userBill.getCreateDate(), "yyyy-MM-dd"));
        binding.number.setText(userBill.getTableNumber());
        // Types -1 and 2 get a colorPrimary number and a selector background, which matches the
        // only types that open a screen when tapped. Types -2, 1 and 3 are plain. Any other
        // tableType leaves the type text and the number styling as the layout defines them.
        switch (userBill.getTableType()) {
            case -2:
                binding.type.setText("收款");
                binding.number.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                binding.numberView.setBackgroundResource(R.color.white);
                break;
            case -1:
                binding.type.setText("进货");
                binding.number.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                binding.numberView.setBackgroundResource(R.drawable.solid_white_selector);
                break;
            case 1:
                binding.type.setText("平台调账");
                binding.number.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                binding.numberView.setBackgroundResource(R.color.white);
                break;
            case 2:
                binding.type.setText("退货");
                binding.number.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                binding.numberView.setBackgroundResource(R.drawable.solid_white_selector);
                break;
            case 3:
                binding.type.setText("付款");
                binding.number.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                binding.numberView.setBackgroundResource(R.color.white);
                break;
        }
        // The true flag passed to decimalFormat here and for the component amounts and subtotal
        // differs from the false flag used for currentPay and balance.
        binding.amount.setText(StringUtils.decimalFormat(userBill.getMoney(), true));
        // The same rule applies to all seven amounts: the row's line and view are shown only when
        // the value is strictly above zero. Zero or negative values set both to GONE, which also
        // removes their space.
        if (userBill.getAmount1() > 0) {
            binding.amount1Line.setVisibility(View.VISIBLE);
            binding.amount1View.setVisibility(View.VISIBLE);
            binding.amount1.setText(StringUtils.decimalFormat(userBill.getAmount1(), true));
        } else {
            binding.amount1Line.setVisibility(View.GONE);
            binding.amount1View.setVisibility(View.GONE);
        }
        if (userBill.getAmount2() > 0) {
            binding.amount2Line.setVisibility(View.VISIBLE);
            binding.amount2View.setVisibility(View.VISIBLE);
            binding.amount2.setText(StringUtils.decimalFormat(userBill.getAmount2(), true));
        } else {
            binding.amount2Line.setVisibility(View.GONE);
            binding.amount2View.setVisibility(View.GONE);
        }
        if (userBill.getAmount3() > 0) {
            binding.amount3Line.setVisibility(View.VISIBLE);
            binding.amount3View.setVisibility(View.VISIBLE);
            binding.amount3.setText(StringUtils.decimalFormat(userBill.getAmount3(), true));
        } else {
            binding.amount3Line.setVisibility(View.GONE);
            binding.amount3View.setVisibility(View.GONE);
        }
        if (userBill.getAmount4() > 0) {
            binding.amount4Line.setVisibility(View.VISIBLE);
            binding.amount4View.setVisibility(View.VISIBLE);
            binding.amount4.setText(StringUtils.decimalFormat(userBill.getAmount4(), true));
        } else {
            binding.amount4Line.setVisibility(View.GONE);
            binding.amount4View.setVisibility(View.GONE);
        }
        if (userBill.getAmount5() > 0) {
            binding.amount5Line.setVisibility(View.VISIBLE);
            binding.amount5View.setVisibility(View.VISIBLE);
            binding.amount5.setText(StringUtils.decimalFormat(userBill.getAmount5(), true));
        } else {
            binding.amount5Line.setVisibility(View.GONE);
            binding.amount5View.setVisibility(View.GONE);
        }
        if (userBill.getAmount6() > 0) {
            binding.amount6Line.setVisibility(View.VISIBLE);
            binding.amount6View.setVisibility(View.VISIBLE);
            binding.amount6.setText(StringUtils.decimalFormat(userBill.getAmount6(), true));
        } else {
            binding.amount6Line.setVisibility(View.GONE);
            binding.amount6View.setVisibility(View.GONE);
        }
        if (userBill.getAmount7() > 0) {
            binding.amount7Line.setVisibility(View.VISIBLE);
            binding.amount7View.setVisibility(View.VISIBLE);
            binding.amount7.setText(StringUtils.decimalFormat(userBill.getAmount7(), true));
        } else {
            binding.amount7Line.setVisibility(View.GONE);
            binding.amount7View.setVisibility(View.GONE);
        }
        binding.currentPay.setText(StringUtils.decimalFormat(userBill.getCurrentPay(), false));
        // The stored sign is flipped for display. A stored value of -12.5 becomes 12.5 and gets a
        // leading "+". A stored 12.5 becomes -12.5 with no "+" added. Zero gets no "+".
        float balanceDiff = userBill.getBalanceDiff() * -1f;
        if (balanceDiff > 0) {
            binding.paySubtotal.setText("+" + StringUtils.decimalFormat(balanceDiff, true));
        } else {
            binding.paySubtotal.setText(StringUtils.decimalFormat(balanceDiff, true));
        }
        // The balance is also sign-flipped, but it never gets a "+" prefix.
        binding.balance.setText(StringUtils.decimalFormat(userBill.getBalance() * -1f, false));
        binding.remark.setText(userBill.getRemark());

        // Uses the same type check as the styling above: only types -1 and 2 open an order or
        // return-order detail screen, and a tap on any other type does nothing.
        binding.numberView.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                if (userBill.getTableType() == -1) {
                    OrderDetailActivity.goIntent(mActivity, userBill.getTableId());
                } else if (userBill.getTableType() == 2) {
                    ReturnOrderDetailActivity.goIntent(mActivity, userBill.getTableId());
                }
            }
        });
    }
}
