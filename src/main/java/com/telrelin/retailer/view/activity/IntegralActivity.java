/*
 * Shows the user's points balance and links to recharge and to the points record list. The balance
 * comes from the cached user info and is shown at once, while loadData asks the presenter for the
 * points statistics.
 */
package com.telrelin.retailer.view.activity;

import android.text.Html;
import android.view.View;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.bean.MoneyDigit;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.IntegralActivityBinding;
import com.telrelin.retailer.utils.RUserUtils;
import com.telrelin.retailer.view.presenter.IntegralPresenter;

public class IntegralActivity extends BaseActivity<IntegralActivityBinding, IntegralPresenter> {

    @Override
    public IntegralPresenter getPresenter() {
        return new IntegralPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        // The points value is split into two digit groups, and the second group is wrapped in
        // small tags so it renders in a smaller size; FROM_HTML_MODE_LEGACY needs API level 24 or
        // higher.
        MoneyDigit digit = StringUtils.getMoneyDigit(RUserUtils.getInstance().getUserinfo().getPoints(), true);
        binding.balance.setText(Html.fromHtml(digit.getFrontDigit() + "<small>" + digit.getBackDigit() + "</small>", Html.FROM_HTML_MODE_LEGACY));

        binding.transactionRecord.setOnClickListener(onClick);
        binding.recharge.setOnClickListener(onClick);
    }

    /**
     * One no-fast-click listener serves both buttons and dispatches on the view id; ids it does
     * not match are ignored.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            int id = v.getId();
            if (id == R.id.recharge) {
                launchActivity(RechargeActivity.class);
                return;
            }

            if (id == R.id.transactionRecord) {
                launchActivity(IntegralRecordActivity.class);
                return;
            }
        }
    };

    @Override
    public void loadData() {
        super.loadData();
        mPresenter.selectIntegralStatistics();
    }
}
