/*
 * Submits an order from the pay screen and, on success, posts refresh events over EventBus, opens
 * the payment-success screen with the new bill's id and closes the current activity. The
 * constructor creates its own OrderModel. The request shows a loading dialog that the callback's
 * finish() dismisses.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.SaleBillVo;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.activity.PayOrderActivity;
import com.telrelin.retailer.view.activity.PaySuccessActivity;
import com.telrelin.retailer.view.model.OrderModel;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Description：支付订单Presenter
 *
 */
public class PayOrderPresenter extends BasePresenter {
    
    private final PayOrderActivity mView;

    private final OrderModel orderModel;

    public PayOrderPresenter(PayOrderActivity mView) {
        super(mView);
        this.mView = mView;
        orderModel = new OrderModel();
    }

    /**
     * 创建订单
     * @param map
     */
    public void createOrder(boolean isShopCar, Map<String, Object> map) {
        mView.showDialog();
        orderModel.createOrder(map, new ResponseCallback<BaseData<SaleBillVo>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<SaleBillVo> data) {
                EventBus.getDefault().post(EventName.EVENT_REFRESH_ORDER_DATA);
                // Only orders placed from the shopping cart refresh the cart list and its item
                // count. The order-list refresh and the place-order close events are posted in
                // both cases.
                if (isShopCar) {
                    EventBus.getDefault().post(EventName.EVENT_REFRESH_SHOP_CAR);
                    EventBus.getDefault().post(EventName.EVENT_REFRESH_SHOP_CAR_NUMBER);
                }
                EventBus.getDefault().post(EventName.EVENT_FINISH_PLACE_ORDER_ACTIVITY);
                // The success screen is started with the id of the SaleBillVo the server returned,
                // before this activity finishes itself.
                PaySuccessActivity.goIntent(mView, data.getData().getId());
                mView.finish();
            }
        });
    }
}
