/*
 * Backs the detail screen of an order awaiting receipt. selectOrderDetail loads the order and
 * fills in the number, date, product list, item count and total, and confirmReceive marks the
 * order as received. Both show the loading dialog until their request finishes. A failed or empty
 * detail load shows a toast and closes the screen, and a successful confirmation posts refresh
 * events and closes it too.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.BaseDataSimple;
import com.telrelin.base.bean.SaleBillVo;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.activity.WaitReceiveOrderDetailActivity;
import com.telrelin.retailer.view.model.OrderModel;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;

import org.greenrobot.eventbus.EventBus;

/**
 *@description 待收货订单详情
 */
public class WaitReceiveOrderDetailPresenter extends RBasePresenter {
    private final WaitReceiveOrderDetailActivity mView;
    private final OrderModel orderModel;
    public WaitReceiveOrderDetailPresenter(WaitReceiveOrderDetailActivity context) {
        super(context);
        this.mView = context;
        orderModel = new OrderModel();
    }

    /**获取订单详情*/
    public void selectOrderDetail(int orderId) {
        mView.showDialog();
        orderModel.selectOrderDetail(orderId, new ResponseCallback<BaseData<SaleBillVo>>(){
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<SaleBillVo> data) {
                setOrderDetailUI(data.getData());
            }

            @Override
            public void failed(BaseData<SaleBillVo> data) {
                super.failed(data);
                // Failure goes through the same method as success with null, so both paths close
                // the screen.
                setOrderDetailUI(null);
            }

            private void setOrderDetailUI(SaleBillVo data) {
                // A success response with no data is treated the same as a failure.
                if (data == null) {
                    mView.showToast("获取订单信息失败");
                    mView.finish();
                } else {
                    mView.binding.orderNo.setText(data.getNumber());
                    mView.binding.createDate.setText(data.getCreateDate());

                    // The list is cleared before refilling so a reload does not duplicate rows; an
                    // empty product list leaves it empty.
                    mView.productAdapter.getData().clear();
                    if (ListUtils.isListNotEmpty(data.getProductList())) {
                        mView.productAdapter.addData(data.getProductList());
                    }
                    mView.productAdapter.notifyDataSetChanged();
                    // The count is taken from the adapter after refilling, so three list entries
                    // show 3.
                    mView.binding.number.setText("共" + mView.productAdapter.getData().size() + "件商品，合计：");
                    mView.binding.total.setText(StringUtils.decimalFormat(data.getOrderMoney(), true));
                }
            }
        });
    }

    /**确认收货*/
    public void confirmReceive(int orderId) {
        mView.showDialog();
        orderModel.confirmReceive(orderId, new ResponseCallback<BaseDataSimple>(){
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseDataSimple dataSimple) {
                // 通知相关界面刷新数据
                EventBus.getDefault().post(EventName.EVENT_ADD_PRODUCT_SUCCESS);
                // Three events are posted before the toast and finish, so any listening screens
                // can reload their order and product data.
                EventBus.getDefault().post(EventName.EVENT_REFRESH_ORDER_DATA);
                EventBus.getDefault().post(EventName.EVENT_REFRESH_ORDER_LIST);
                mView.showToast("操作成功");
                mView.finish();
            }
        });
    }
}
