/*
 * Shows one return order's details and can cancel that order. The detail query takes the order's
 * product lines and groups them first by product id, then by spec id. Counts of a repeated spec
 * are added together, and the grouped UserStoreProductVo entries go to the activity's product
 * adapter. A null result, which is what failure passes, closes the activity. Cancelling sends the
 * order id with status -1. On success it posts EVENT_REFRESH_RETURN_ORDER on the default EventBus,
 * shows a toast and closes the screen.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.BaseDataSimple;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.bean.UserRefuseBillProduct;
import com.telrelin.retailer.bean.UserRefuseBillVo;
import com.telrelin.retailer.bean.UserStoreProductAttr;
import com.telrelin.retailer.bean.UserStoreProductVo;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.activity.SaleReturnOrderDetailActivity;
import com.telrelin.retailer.view.model.ReturnOrderModel;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SaleReturnOrderDetailPresenter extends RBasePresenter {

    private final SaleReturnOrderDetailActivity mView;

    private final ReturnOrderModel returnOrderModel;

    public SaleReturnOrderDetailPresenter(SaleReturnOrderDetailActivity mView) {
        super(mView);
        this.mView = mView;

        returnOrderModel = new ReturnOrderModel();
    }

    /**
     * 查询我的退货订单详情
     *
     * @param id
     */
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

            private void setData(UserRefuseBillVo returnOrder) {
                // Failure, or a success with no data, closes the detail screen because there is
                // nothing to show.
                if (returnOrder == null) {
                    mView.finish();
                    return;
                }
                mView.returnOrder = returnOrder;
                mView.binding.customerName.setText(returnOrder.getFarmerName());

                // Lines are merged in order of first appearance. Example: lines (product 1, spec
                // 10, count 2), (1, 10, 3), (1, 11, 1) and (2, 20, 4) give product 1 with spec 10
                // count 5 and spec 11 count 1, then product 2 with spec 20 count 4.
                List<UserStoreProductVo> productList = new ArrayList<>();
                if (ListUtils.isListNotEmpty(returnOrder.getProductList())) {
                    for (UserRefuseBillProduct product : returnOrder.getProductList()) {
                        // -1 means not found. The product index is set even when its spec is
                        // missing, which is what picks the add-spec branch below.
                        int productIndex = -1, productAttrIndex = -1;
                        if (ListUtils.isListNotEmpty(productList)) {
                            for (int i = 0; i < productList.size(); i++) {
                                UserStoreProductVo productVo = productList.get(i);
                                if (productVo.getProductId() == product.getProductId()) {
                                    productIndex = i;
                                    //遍历产品规格列表
                                    List<UserStoreProductAttr> productAttrList = productVo.getProductAttrList();
                                    // Linear scan of the product's specs. The spec list was built
                                    // by this routine, so it is never null here.
                                    for (int j = 0; j < productAttrList.size(); j++) {
                                        if (productAttrList.get(j).getProductAttrId() == product.getProductAttrId()) {
                                            productAttrIndex = j;
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                        // Three cases: product and spec both found, so counts are added; product
                        // found but spec new, so the spec is appended; product new, so a product
                        // with a single spec is created.
                        if (productIndex != -1) {
                            //修改产品的规格数量
                            if (productAttrIndex != -1) {
                                //已有规格数量
                                int productAttrBuyCount = productList.get(productIndex).getProductAttrList().get(productAttrIndex).getBuyCount();
                                //叠加本条数量
                                productAttrBuyCount = productAttrBuyCount + product.getCount();
                                //重新设置规格数量
                                productList.get(productIndex).getProductAttrList().get(productAttrIndex).setBuyCount(productAttrBuyCount);
                            }
                            //如果产品的规格不存在，则添加该规格
                            else {
                                // The spec list was created below as an ArrayList, so appending to
                                // it works.
                                productList.get(productIndex).getProductAttrList().add(getProductAttr(product));
                            }
                        }
                        //如果产品不存在，则新建产品并添加该规格
                        else {
                            UserStoreProductVo newProduct = new UserStoreProductVo();
                            newProduct.setProductId(product.getProductId());
                            newProduct.setProductName(product.getProductName());

                            List<UserStoreProductAttr> attrList = new ArrayList<>();
                            attrList.add(getProductAttr(product));

                            newProduct.setProductAttrList(attrList);
                            productList.add(newProduct);
                        }
                    }
                }

                // The adapter's list is replaced in place and then notified, so earlier rows do
                // not stay behind.
                mView.productAdapter.getData().clear();
                mView.productAdapter.getData().addAll(productList);
                mView.productAdapter.notifyDataSetChanged();

                // The item count and money shown come from the order's own fields, not from the
                // grouped line sums.
                mView.binding.number.setText(returnOrder.getCount() + "件");
                mView.binding.totalPrice.setText(StringUtils.decimalFormat(returnOrder.getOrderMoney(), false) + "元");
            }

            // Turns one order line into a spec entry, with the buy count starting at that line's
            // count. Later lines for the same spec add to it.
            public UserStoreProductAttr getProductAttr(UserRefuseBillProduct product) {
                UserStoreProductAttr newProductAttr = new UserStoreProductAttr();
                newProductAttr.setProductId(product.getProductId());
                newProductAttr.setProductAttrId(product.getProductAttrId());
                newProductAttr.setProductName(product.getProductName());
                newProductAttr.setAttrName(product.getAttrName());
                newProductAttr.setBuyCount(product.getCount());
                newProductAttr.setPrice(product.getPrice());
                newProductAttr.setUnit(product.getUnit());

                return newProductAttr;
            }
        });
    }

    /**
     * 取消退货订单
     *
     * @param id
     */
    public void cancelSaleReturnOrder(int id) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        // Status -1 is the value this request sends to cancel the order.
        paramMap.put("status", -1);

        mView.showDialog();
        returnOrderModel.saleReturnOrderUpdateStatus(paramMap, new ResponseCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseDataSimple data) {
                // The refresh event is posted before the screen closes, so screens that subscribe
                // can reload their return-order lists.
                EventBus.getDefault().post(EventName.EVENT_REFRESH_RETURN_ORDER);

                mView.showToast("操作成功");
                mView.finish();
            }
        });
    }
}
