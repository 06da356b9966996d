/*
 * Fills one received-document detail screen from either a purchase order or a sale return, each
 * loaded by its own method through a separate model. Both callbacks write into the same binding
 * fields and product adapter. A failed request or a response without data shows a toast and closes
 * the screen. Otherwise the header fields, product rows, item count and total money are rendered.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.ProductBillVo;
import com.telrelin.base.bean.SaleBillVo;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.bean.UserRefuseBillProduct;
import com.telrelin.retailer.bean.UserRefuseBillVo;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.activity.HadReceiveOrderDetailActivity;
import com.telrelin.retailer.view.model.OrderModel;
import com.telrelin.retailer.view.model.ReturnOrderModel;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;

public class HadReceiveOrderDetailPresenter extends RBasePresenter {
    private final HadReceiveOrderDetailActivity mView;
    private final OrderModel orderModel;
    private final ReturnOrderModel returnOrderModel;

    public HadReceiveOrderDetailPresenter(HadReceiveOrderDetailActivity mContext) {
        super(mContext);
        mView = mContext;
        orderModel = new OrderModel();
        returnOrderModel = new ReturnOrderModel();
    }

    public void selectPurchaseOrderDetail(int orderId) {
        mView.showDialog();
        orderModel.selectOrderDetail(orderId, new ResponseCallback<BaseData<SaleBillVo>>() {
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
                setOrderDetailUI(null);
            }

            // Null covers both a failed response and a success without data.
            private void setOrderDetailUI(SaleBillVo data) {
                if (data == null) {
                    mView.showToast("获取单据信息失败");
                    mView.finish();
                    return;
                }
                mView.binding.orderNo.setText(data.getNumber());
                mView.binding.createDate.setText(data.getCreateDate());
                mView.binding.inStorageDate.setText(data.getReceiveDate());
                // Rows are cleared before adding, so a reload does not duplicate them.
                mView.productAdapter.getData().clear();
                // Receive type 1 labels the operator as a management-side proxy sign-off; any
                // other value shows App-confirmed stock-in.
                if (data.getReceiveType() == 1)
                    mView.binding.operator.setText("青禾管理端代签收");
                else
                    mView.binding.operator.setText("APP确认入库");
                if (ListUtils.isListNotEmpty(data.getProductList())) {
                    mView.productAdapter.addData(data.getProductList());
                }
                mView.productAdapter.notifyDataSetChanged();
                // The count here is the number of product rows; for example, two rows give 2
                // whatever their quantities.
                mView.binding.number.setText("共" + mView.productAdapter.getData().size() + "件商品，合计：");
                mView.binding.total.setText(StringUtils.decimalFormat(data.getOrderMoney(), false));
            }
        });
    }

    public void selectSaleReturnOrderDetail(int id) {
        mView.showDialog();
        returnOrderModel.selectSaleReturnOrderDetail(id, new ResponseCallback<BaseData<UserRefuseBillVo>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<UserRefuseBillVo> data) {
                setData(data.getData());
            }

            @Override
            public void failed(BaseData<UserRefuseBillVo> data) {
                super.failed(data);
                setData(null);
            }

            private void setData(UserRefuseBillVo data) {
                if (data == null) {
                    mView.showToast("获取单据信息失败");
                    mView.finish();
                    return;
                }
                mView.binding.orderNo.setText(data.getOrderNumber());
                mView.binding.transactUnit.setText(data.getFarmerName());
                mView.binding.createDate.setText(data.getCreateDate());
                // Only the create date is used, and it fills both date fields.
                mView.binding.inStorageDate.setText(data.getCreateDate());
                int count = 0;
                mView.productAdapter.getData().clear();
                if (ListUtils.isListNotEmpty(data.getProductList())) {
                    // Each return line is copied field by field into a ProductBillVo so the shared
                    // adapter can render it.
                    for (UserRefuseBillProduct product : data.getProductList()) {
                        ProductBillVo productBillVo = new ProductBillVo();
                        productBillVo.setProductName(product.getProductName());
                        productBillVo.setAttrName(product.getAttrName());
                        productBillVo.setCount(product.getCount());
                        productBillVo.setUnit(product.getUnit());
                        productBillVo.setMoney(product.getMoney());
                        mView.productAdapter.addData(productBillVo);

                        // Unlike the purchase view, the count sums quantities: lines of 3 and 5
                        // show 8.
                        count += product.getCount();
                    }
                }
                mView.productAdapter.notifyDataSetChanged();
                mView.binding.number.setText("共" + count + "件商品，合计：");
                // The total is the document's order money, not a sum of the line money.
                mView.binding.total.setText(StringUtils.decimalFormat(data.getOrderMoney(), false));
            }
        });
    }
}
