/*
 * Shows the details of a single points record that arrives as a parcelable intent extra. goIntent
 * packs the record under a private key, and getIntentData reads it back and reports whether one
 * was found. initView then fills the bound text views from it. initView reads the record without a
 * null check, so it depends on getIntentData having found one.
 */
package com.telrelin.retailer.view.activity;

import android.content.Context;
import android.content.Intent;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.utils.DateUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.bean.UserPoint;
import com.telrelin.retailer.databinding.IntegralRecordDetailActivityBinding;

public class IntegralRecordDetailActivity extends BaseActivity<IntegralRecordDetailActivityBinding, BasePresenter> {
    /**
     * This key is shared by goIntent and getIntentData, so both must use this constant for the
     * record to round-trip.
     */
    private static final String EXTRA_USER_POINT = "extra_user_point";

    private UserPoint userPoint;

    public static void goIntent(Context context, UserPoint userPoint) {
        Intent intent = new Intent(context, IntegralRecordDetailActivity.class);
        intent.putExtra(EXTRA_USER_POINT, userPoint);
        context.startActivity(intent);
    }

    @Override
    public boolean getIntentData(Intent intent) {
        userPoint = intent.getParcelableExtra(EXTRA_USER_POINT);
        return userPoint != null;
    }

    @Override
    public void initView() {
        super.initView();

        binding.date.setText(DateUtils.format(userPoint.getCreateDate(), "yyyy-MM-dd"));
        // The table type picks a fixed label for cases 1, 2, 3 and -1; any other value leaves the
        // type view's text as it was.
        switch (userPoint.getTableType()) {
            case 1:
                binding.type.setText("平台调账");
                break;
            case 2:
                binding.type.setText("积分预充");
                break;
            case 3:
                binding.type.setText("消费奖励");
                break;
            case -1:
                binding.type.setText("积分抵扣");
                break;
        }
        binding.number.setText(userPoint.getTableNumber());
        float amount = userPoint.getAmount();
        // Only amounts above zero get an explicit "+" prefix, so 5 shows as "+" before the
        // formatted 5; zero gets no sign, and negative values show as the formatter renders them.
        binding.amount.setText((amount > 0f ? "+" : "") + StringUtils.decimalFormat(userPoint.getAmount(), true));
        binding.userPoint.setText(StringUtils.decimalFormat(userPoint.getUserPoint(), true));
        binding.remark.setText(userPoint.getRemark());
    }
}
