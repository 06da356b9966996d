/*
 * Loads one outbound bill's detail and writes it into the detail activity's binding and product
 * adapter. A purchase-return bill comes from OrderModel and a sales-outbound bill from
 * SaleOrderModel. Each public method shows the activity's progress dialog, sends the request with
 * an anonymous callback, and dismisses the dialog in finish. Success passes the response data to a
 * local fill method, and failure passes null, which makes that method toast an error and close the
 * activity. Both fill methods sum item counts into the "N items, total:" label and format the
 * bill's own money for the total field.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.ProductBillVo;
import com.telrelin.base.bean.RefuseBillVo;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.bean.UserSaleBillProduct;
import com.telrelin.retailer.bean.UserSaleBillVo;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.activity.OutboundOrderDetailActivity;
import com.telrelin.retailer.view.model.OrderModel;
import com.telrelin.retailer.view.model.SaleOrderModel;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;

public class OutboundOrderDetailPresenter extends RBasePresenter {

    /**
     * The concrete activity is kept so the callbacks can reach its public binding and
     * productAdapter fields directly.
     */
    private final OutboundOrderDetailActivity mView;
    private final OrderModel orderModel;
    private final SaleOrderModel saleOrderModel;

    public OutboundOrderDetailPresenter(OutboundOrderDetailActivity view) {
        super(view);
        mView = view;
        orderModel = new OrderModel();
        saleOrderModel = new SaleOrderModel();
    }

    /**
     * 采购退货单详情
     */
    public void selectPurchaseReturnOrderDetail(int id) {
        // The dialog is closed in the callback's finish, not here, so it stays up until the
        // request ends either way.
        mView.showDialog();
        orderModel.selectReturnOrderDetail(id, new ResponseCallback<BaseData<RefuseBillVo>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<RefuseBillVo> body) {
                // If the response has no data, getData returns null and the fill method takes the
                // same close-the-screen path as a failure.
                setReturnOrderDetailData(body.getData());
            }

            @Override
            public void failed(BaseData<RefuseBillVo> body) {
                super.failed(body);
                // Passing null sends a failed request through the same error toast and activity
                // finish as an empty success.
                setReturnOrderDetailData(null);
            }

            private void setReturnOrderDetailData(RefuseBillVo orderDetail) {
                // A null bill ends the screen: the toast is shown, the activity finishes, and the
                // return keeps the code below from touching the binding.
                if (orderDetail == null) {
                    mView.showToast("获取单据详情失败");
                    mView.finish();
                    return;
                }
                mView.binding.orderNo.setText(orderDetail.getNumber());
                mView.binding.createDate.setText(orderDetail.getCreateDate());
                // For return bills the out date shows the bill's update date rather than its
                // create date.
                mView.binding.outDate.setText(orderDetail.getUpdateDate());

                // number counts units, not rows. For example, two product rows with counts 3 and 2
                // give "共5件商品".
                int number = 0;
                if (ListUtils.isListNotEmpty(orderDetail.getProductList())) {
                    // The return bill already holds ProductBillVo items, so they are appended to
                    // the adapter without conversion.
                    mView.productAdapter.addData(orderDetail.getProductList());
                    for (ProductBillVo product : orderDetail.getProductList()) {
                        number += product.getCount();
                    }
                }
                // Notify runs even when there are no products, and in that case the label reads
                // "共0件商品".
                mView.productAdapter.notifyDataSetChanged();
                mView.binding.number.setText("共" + number + "件商品，合计：");
                // The total comes from the bill's money field, not from adding up the product
                // rows.
                mView.binding.total.setText(StringUtils.decimalFormat(orderDetail.getMoney(), false));
            }
        });
    }

    /**
     * 销售出库单详情
     */
    public void selectSaleOrderDetail(int id) {
        mView.showDialog();
        saleOrderModel.selectSaleOrderDetail(id, new ResponseCallback<BaseData<UserSaleBillVo>>() {

            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<UserSaleBillVo> body) {
                setData(body.getData());
            }

            @Override
            public void failed(BaseData<UserSaleBillVo> body) {
                super.failed(body);
                setData(null);
            }

            // Same contract as the return-bill fill method: null toasts and finishes the activity,
            // and otherwise the binding is filled and products are listed.
            private void setData(UserSaleBillVo userSaleBillVo) {
                if (userSaleBillVo == null) {
                    mView.showToast("获取单据详情失败");
                    mView.finish();
                    return;
                }
                mView.binding.orderNo.setText(userSaleBillVo.getOrderNumber());
                // The transact unit field shows the farmer name carried on the sale bill.
                mView.binding.transactUnit.setText(userSaleBillVo.getFarmerName());
                mView.binding.createDate.setText(userSaleBillVo.getCreateDate());
                mView.binding.outDate.setText(userSaleBillVo.getCreateDate());

                // As with return bills, this sums unit counts across rows rather than counting
                // rows.
                int number = 0;
                if (ListUtils.isListNotEmpty(userSaleBillVo.getProductList())) {
                    for (UserSaleBillProduct product : userSaleBillVo.getProductList()) {
                        // Each sale product is copied into a ProductBillVo so the shared adapter
                        // can display it. Only name, attribute, count, unit and money are carried
                        // over.
                        ProductBillVo productBillVo = new ProductBillVo();
                        productBillVo.setProductName(product.getProductName());
                        productBillVo.setAttrName(product.getAttrName());
                        productBillVo.setCount(product.getCount());
                        productBillVo.setUnit(product.getUnit());
                        productBillVo.setMoney(product.getMoney());
                        mView.productAdapter.addData(productBillVo);
                        number += product.getCount();
                    }
                }
                // Redraws the list once, after all rows have been added, instead of once for each
                // row.
                mView.productAdapter.notifyDataSetChanged();
                mView.binding.number.setText("共" + number + "件商品，合计：");
                // The total uses the bill's orderMoney, not a sum of the per-product money values.
                mView.binding.total.setText(StringUtils.decimalFormat(userSaleBillVo.getOrderMoney(), false));
            }
        });
    }
}
