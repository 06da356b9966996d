/*
 * Confirms a completed payment and offers two exits: open the paid order's detail or just close.
 * The order id comes from goIntent and must be nonzero for getIntentData to accept the launch.
 */
package com.telrelin.retailer.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.PaySuccessActivityBinding;

/**
 * 支付成功
 */
public class PaySuccessActivity extends BaseActivity<PaySuccessActivityBinding, BasePresenter> {
    public static void goIntent(Context context, int orderId) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        context.startActivity(intent);
    }

    private int orderId;

    private static final String EXTRA_ORDER_ID = "extra_order_id";

    @Override
    public boolean getIntentData(Intent intent) {
        orderId = intent.getIntExtra(EXTRA_ORDER_ID, 0);
        // A missing extra reads as 0, so launching without an order id returns false.
        return orderId != 0;
    }

    @Override
    public void initView() {
        super.initView();
        binding.previewOrder.setOnClickListener(onNoFastClick);
        binding.finish.setOnClickListener(onNoFastClick);
    }

    public final OnNoFastClickListener onNoFastClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {
            switch (view.getId()) {
                case R.id.previewOrder:
                    // Opens the order detail with the stored id and then finishes this screen, so
                    // going back from the detail does not return here.
                    OrderDetailActivity.goIntent(mActivity, orderId);
                    finish();
                    break;
                case R.id.finish:
                    finish();
                    break;
            }
        }
    };
}
