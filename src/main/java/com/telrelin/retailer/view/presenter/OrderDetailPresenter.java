/*
 * Loads one sales order through OrderModel and renders it into OrderDetailActivity's binding, and
 * also sends cancel and confirm-receipt requests for that order. selectOrderDetail shows the
 * loading dialog. Its callback either closes the screen on a null or failed result, or stores the
 * order on the activity and fills in the status text, action-button visibility, settlement rows,
 * driver list, product list and payment details. cancelOrder and confirmReceive post refresh
 * events on success and then call selectOrderDetail again, so the screen shows the new status. The
 * dialog they open is dismissed either by their own failure handlers or by the reload's finish.
 */
package com.telrelin.retailer.view.presenter;

import android.text.Html;
import android.view.View;

import com.bumptech.glide.Glide;
import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.BaseDataSimple;
import com.telrelin.base.bean.MoneyDigit;
import com.telrelin.base.bean.ProductBillVo;
import com.telrelin.base.bean.ReceiptBillVo;
import com.telrelin.base.bean.SaleBillVo;
import com.telrelin.base.bean.StoreOut;
import com.telrelin.base.databinding.OrderDetailPaymentItemViewBinding;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.App;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.activity.OrderDetailActivity;
import com.telrelin.retailer.view.model.OrderModel;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailPresenter extends RBasePresenter {
    /**
     * The activity whose public binding, adapters and order field the callbacks below write to
     * directly.
     */
    private final OrderDetailActivity mView;
    private final OrderModel orderModel;

    public OrderDetailPresenter(OrderDetailActivity mView) {
        super(mView);
        this.mView = mView;
        orderModel = new OrderModel();
    }

    /**
     * Fetches the order with this id and redraws the whole screen from the response. Cancel and
     * confirm-receipt reuse it to refresh after a status change.
     */
    public void selectOrderDetail(int id) {
        mView.showDialog();
        orderModel.selectOrderDetail(id, new ResponseCallback<BaseData<SaleBillVo>>() {
            @Override
            public void finish() {
                // Dismissing in finish rather than in success or failed hides the loading dialog
                // on every outcome the base callback reports through finish.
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
                // A failed request is routed into the same path as a null payload, so the user
                // sees the failure toast and the screen closes instead of showing empty fields.
                setOrderDetailUI(null);
            }

            private void setOrderDetailUI(SaleBillVo vo) {
                if (vo == null) {
                    // Toast text: failed to get order information.
                    mView.showToast("获取订单信息失败");
                    mView.finish();
                } else {
                    // A gift order shows the gift marker, and further down it also suppresses the
                    // cancel and return buttons.
                    if (vo.getIsGift() == 1) {
                        mView.binding.giftOrder.setVisibility(View.VISIBLE);
                    } else {
                        mView.binding.giftOrder.setVisibility(View.GONE);
                    }
                    // Counts items still held after refusals, as count minus refuseCount per
                    // product. For example, lines of 5 with 2 refused and 3 with 3 refused give 3.
                    // Only a positive total lets status 3 or 4 offer a return.
                    int count = 0;
                    mView.order = vo;
                    for (ProductBillVo productBillVo : vo.getProductList()) {
                        count += productBillVo.getCount() - productBillVo.getRefuseCount();
                    }
                    // Status codes map to texts: -2 cancelled, 1 awaiting shipment, 2 shipped, 3
                    // received, 4 completed. Any other code leaves the status text and buttons as
                    // they were.
                    switch (vo.getStatus()) {
                        case -2:
                            mView.binding.status.setText("已取消");
                            mView.binding.cancelOrder.setVisibility(View.GONE);
                            mView.binding.applyReturn.setVisibility(View.GONE);
                            mView.binding.confirmReceive.setVisibility(View.GONE);
                            mView.binding.settleInfo.setVisibility(View.GONE);
                            break;
                        case 1:
                            mView.binding.status.setText("待发货");
                            // Only non-gift orders that are still awaiting shipment can be
                            // cancelled.
                            if (vo.getIsGift() == 1) {
                                mView.binding.cancelOrder.setVisibility(View.GONE);
                            } else {
                                mView.binding.cancelOrder.setVisibility(View.VISIBLE);
                            }
                            mView.binding.applyReturn.setVisibility(View.GONE);
                            mView.binding.confirmReceive.setVisibility(View.GONE);
                            mView.binding.settleInfo.setVisibility(View.GONE);
                            break;
                        case 2:
                            mView.binding.status.setText("已发货");
                            mView.binding.cancelOrder.setVisibility(View.GONE);
                            mView.binding.applyReturn.setVisibility(View.GONE);
                            // Confirming receipt is offered only while the order is in the shipped
                            // state.
                            mView.binding.confirmReceive.setVisibility(View.VISIBLE);
                            mView.binding.settleInfo.setVisibility(View.GONE);
                            break;
                        case 3:
                            mView.binding.status.setText("已收货");
                            mView.binding.cancelOrder.setVisibility(View.GONE);
                            // Returns need both remaining items and a non-gift order.
                            if (count > 0 && vo.getIsGift() != 1) {
                                mView.binding.applyReturn.setVisibility(View.VISIBLE);
                            } else {
                                mView.binding.applyReturn.setVisibility(View.GONE);
                            }
                            mView.binding.confirmReceive.setVisibility(View.GONE);
                            mView.binding.settleInfo.setVisibility(View.GONE);
                            break;
                        case 4:
                            mView.binding.status.setText("已完成");
                            mView.binding.cancelOrder.setVisibility(View.GONE);
                            if (count > 0 && vo.getIsGift() != 1) {
                                mView.binding.applyReturn.setVisibility(View.VISIBLE);
                            } else {
                                mView.binding.applyReturn.setVisibility(View.GONE);
                            }
                            mView.binding.confirmReceive.setVisibility(View.GONE);
                            // The settlement block is shown, and its amounts filled, only for
                            // completed orders.
                            mView.binding.settleInfo.setVisibility(View.VISIBLE);
                            // Actual payment is the order money minus the discount, for example
                            // 100.00 - 15.00 = 85.00. Each amount is shown with a ¥ prefix through
                            // StringUtils.decimalFormat.
                            float realPay = vo.getOrderMoney() - vo.getDiscount();
                            mView.binding.orderTotal.setText("¥" + StringUtils.decimalFormat(vo.getOrderMoney(), true));
                            mView.binding.discount.setText("¥" + StringUtils.decimalFormat(vo.getDiscount(), true));
                            mView.binding.realPay.setText("¥" + StringUtils.decimalFormat(realPay, true));
                            ReceiptBillVo receiptBillVo = vo.getReceiptBill();
                            if (receiptBillVo != null) {
                                // payCount starts at -1 so that the first non-zero amount lands at
                                // table row 3 and each later one goes just below it. For example,
                                // with amount1 = 0, amount2 = 50 and amount3 = 20, the
                                // second-method row goes to index 3 and the cash row to index 4.
                                // Zero amounts get no row.
                                int payCount = -1;
                                if (receiptBillVo.getAmount1() != 0) {
                                    payCount++;
                                    // Each row is inflated without attaching to the table, so the
                                    // explicit addView index decides where it appears.
                                    OrderDetailPaymentItemViewBinding binding1 = OrderDetailPaymentItemViewBinding.inflate(mView.getLayoutInflater(), mView.binding.tableLayout, false);
                                    binding1.payment.setText("微信支付：");
                                    binding1.payMoney.setText("¥" + StringUtils.decimalFormat(receiptBillVo.getAmount1(), true));
                                    mView.binding.tableLayout.addView(binding1.getRoot(), 3);//添加行布局到3
                                }
                                if (receiptBillVo.getAmount2() != 0) {
                                    payCount++;
                                    OrderDetailPaymentItemViewBinding binding2 = OrderDetailPaymentItemViewBinding.inflate(mView.getLayoutInflater(), mView.binding.tableLayout, false);
                                    binding2.payment.setText("支付宝支付：");
                                    binding2.payMoney.setText("¥" + StringUtils.decimalFormat(receiptBillVo.getAmount2(), true));
                                    mView.binding.tableLayout.addView(binding2.getRoot(), 3 + payCount);//添加行布局
                                }
                                // The six method rows are always added in the same fixed order:
                                // two payment services, then cash, bank card, points deduction and
                                // balance deduction.
                                if (receiptBillVo.getAmount3() != 0) {
                                    payCount++;
                                    OrderDetailPaymentItemViewBinding binding3 = OrderDetailPaymentItemViewBinding.inflate(mView.getLayoutInflater(), mView.binding.tableLayout, false);
                                    binding3.payment.setText("现金支付：");
                                    binding3.payMoney.setText("¥" + StringUtils.decimalFormat(receiptBillVo.getAmount3(), true));
                                    mView.binding.tableLayout.addView(binding3.getRoot(), 3 + payCount);//添加行布局
                                }
                                if (receiptBillVo.getAmount4() != 0) {
                                    payCount++;
                                    OrderDetailPaymentItemViewBinding binding4 = OrderDetailPaymentItemViewBinding.inflate(mView.getLayoutInflater(), mView.binding.tableLayout, false);
                                    binding4.payment.setText("银行卡支付：");
                                    binding4.payMoney.setText("¥" + StringUtils.decimalFormat(receiptBillVo.getAmount4(), true));
                                    mView.binding.tableLayout.addView(binding4.getRoot(), 3 + payCount);//添加行布局
                                }
                                if (receiptBillVo.getAmount5() != 0) {
                                    payCount++;
                                    OrderDetailPaymentItemViewBinding binding5 = OrderDetailPaymentItemViewBinding.inflate(mView.getLayoutInflater(), mView.binding.tableLayout, false);
                                    binding5.payment.setText("积分抵扣：");
                                    binding5.payMoney.setText("¥" + StringUtils.decimalFormat(receiptBillVo.getAmount5(), true));
                                    mView.binding.tableLayout.addView(binding5.getRoot(), 3 + payCount);//添加行布局
                                }
                                if (receiptBillVo.getAmount6() != 0) {
                                    payCount++;
                                    OrderDetailPaymentItemViewBinding binding6 = OrderDetailPaymentItemViewBinding.inflate(mView.getLayoutInflater(), mView.binding.tableLayout, false);
                                    binding6.payment.setText("余额扣款：");
                                    binding6.payMoney.setText("¥" + StringUtils.decimalFormat(receiptBillVo.getAmount6(), true));
                                    mView.binding.tableLayout.addView(binding6.getRoot(), 3 + payCount);//添加行布局
                                }

                                // Amount7 is shown as a separate balance-due line only when
                                // positive. Zero or negative hides that line.
                                if (receiptBillVo.getAmount7() > 0) {
                                    mView.binding.balanceDueView.setVisibility(View.VISIBLE);
                                    // The amount is split into a front and back part, so the front
                                    // can be rendered bold and larger through the HTML markup.
                                    MoneyDigit moneyDigit = StringUtils.getMoneyDigit(receiptBillVo.getAmount7(), true);
                                    mView.binding.balanceDue.setText(Html.fromHtml(
                                            "¥<b><big>" + moneyDigit.getFrontDigit() + "</big>" + moneyDigit.getBackDigit() + "</b>",
                                            Html.FROM_HTML_MODE_LEGACY));
                                } else {
                                    mView.binding.balanceDueView.setVisibility(View.GONE);
                                }
                            }
                            break;
                    }
                    // The driver section is rebuilt for every status, including cancelled orders.
                    setDriverInfoUI(vo.getStoreOutList());
                    // The product list is cleared first, so a reload replaces the old items
                    // instead of appending to them. The adapter is notified even when the new list
                    // is empty.
                    mView.productAdapter.getData().clear();
                    if (ListUtils.isListNotEmpty(vo.getProductList())) {
                        mView.productAdapter.addData(vo.getProductList());
                    }
                    mView.productAdapter.notifyDataSetChanged();
                    mView.binding.orderCount.setText(vo.getOrderCount() + "种货品");
                    // The total order money uses the same front/back split, with the back part
                    // drawn smaller.
                    MoneyDigit moneyDigit = StringUtils.getMoneyDigit(vo.getOrderMoney(), true);
                    mView.binding.orderMoney.setText(Html.fromHtml(moneyDigit.getFrontDigit() + "<small>" + moneyDigit.getBackDigit() + "</small>", Html.FROM_HTML_MODE_LEGACY));
                    mView.binding.number.setText(vo.getNumber());
                    mView.binding.createDate.setText(vo.getCreateDate());
                    // Pay type 1 (cash on delivery) hides the QR payment section. Pay type 2 (scan
                    // to pay) shows the payer name and loads the image. Any other value leaves
                    // both views unchanged.
                    if (vo.getPayType() == 1) {
                        mView.binding.payType.setText("货到付款");
                        mView.binding.qrPayView.setVisibility(View.GONE);
                    } else if (vo.getPayType() == 2) {
                        mView.binding.payType.setText("扫码支付");
                        mView.binding.qrPayView.setVisibility(View.VISIBLE);
                        mView.binding.payName.setText(vo.getPayUserName());
                        // Glide is given the application context rather than the activity.
                        Glide.with(App.getApp())
                                .load(vo.getPayImage())
                                .into(mView.binding.payImage);
                        // The image source string is also stored as the image view's content
                        // description.
                        mView.binding.payImage.setContentDescription(vo.getPayImage());
                    }
                    mView.binding.remark.setText(vo.getRemark());
                }
            }

            // Keeps only stock-out records that have both an out date and a driver name. Records
            // missing either are dropped, and a null or empty input yields an empty list.
            private void setDriverInfoUI(List<StoreOut> stockOutList) {
                List<StoreOut> stockOuts = new ArrayList<>();
                if (ListUtils.isListNotEmpty(stockOutList)) {
                    for (StoreOut stockOut : stockOutList) {
                        if (stockOut.getOutDate() != null && stockOut.getDriverName() != null) {
                            stockOuts.add(stockOut);
                        }
                    }
                }
                // When no record qualifies, the driver list is hidden and the adapter keeps its
                // previous data.
                if (ListUtils.isListNotEmpty(stockOuts)) {
                    mView.binding.driverRv.setVisibility(View.VISIBLE);
                    mView.driverAdapter.getData().clear();
                    mView.driverAdapter.addData(stockOuts);
                    mView.driverAdapter.notifyDataSetChanged();
                } else {
                    mView.binding.driverRv.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Asks the server to cancel the order. On failure or an invalid token the dialog is dismissed
     * here, because this callback does not override finish.
     */
    public void cancelOrder(int id) {
        mView.showDialog();
        orderModel.cancelOrder(id, new ResponseCallback<BaseDataSimple>() {
            @Override
            public void success(BaseDataSimple data) {
                mView.showToast("操作成功");
                // Posts refresh events for order data and the order list, so any subscribers
                // elsewhere can reload.
                EventBus.getDefault().post(EventName.EVENT_REFRESH_ORDER_DATA);
                EventBus.getDefault().post(EventName.EVENT_REFRESH_ORDER_LIST);
                // The reload opens the dialog again, and its own finish later dismisses it, so
                // success needs no dismiss here.
                selectOrderDetail(id);
            }

            @Override
            public void onTokenInvalid(BaseDataSimple data) {
                // The dialog is dismissed before the base handler reacts to the invalid token.
                mView.dismiss();
                super.onTokenInvalid(data);
            }

            @Override
            public void failed(BaseDataSimple data) {
                mView.dismiss();
                super.failed(data);
            }
        });
    }

    /**
     * Marks the order as received. Success, failure and token handling follow the same pattern as
     * cancelOrder.
     */
    public void confirmReceive(int id) {
        mView.showDialog();
        orderModel.confirmReceive(id, new ResponseCallback<BaseDataSimple>() {
            @Override
            public void success(BaseDataSimple data) {
                mView.showToast("操作成功");
                EventBus.getDefault().post(EventName.EVENT_REFRESH_ORDER_DATA);
                EventBus.getDefault().post(EventName.EVENT_REFRESH_ORDER_LIST);
                selectOrderDetail(id);
            }

            @Override
            public void onTokenInvalid(BaseDataSimple data) {
                mView.dismiss();
                super.onTokenInvalid(data);
            }

            @Override
            public void failed(BaseDataSimple data) {
                mView.dismiss();
                super.failed(data);
            }
        });
    }
}
