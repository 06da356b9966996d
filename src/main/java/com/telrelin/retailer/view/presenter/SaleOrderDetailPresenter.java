/*
 * Loads a sale order and merges its product lines into per-product groups for
 * SaleOrderDetailActivity. It also sends cancel and print requests for the order.
 * selectSaleOrderDetail shows a dialog and fetches the bill through SaleOrderModel. On success it
 * stores the bill in the activity's saleOrder field and rebuilds the product adapter. Failure
 * passes null and closes the screen. getProductAttr turns one bill line into the attribute entry
 * that the merge uses. cancelSaleOrder sends status -1, posts a refresh event and closes the
 * screen. saleOrderPrint only shows a toast on success.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.BaseDataSimple;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.bean.UserSaleBillProduct;
import com.telrelin.retailer.bean.UserSaleBillVo;
import com.telrelin.retailer.bean.UserStoreProductAttr;
import com.telrelin.retailer.bean.UserStoreProductVo;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.activity.SaleOrderDetailActivity;
import com.telrelin.retailer.view.model.SaleOrderModel;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SaleOrderDetailPresenter extends RBasePresenter {

    private final SaleOrderDetailActivity mView;
    private final SaleOrderModel saleOrderModel;

    public SaleOrderDetailPresenter(SaleOrderDetailActivity view) {
        super(view);
        this.mView = view;
        this.saleOrderModel = new SaleOrderModel();
    }

    public void selectSaleOrderDetail(int id) {
        mView.showDialog();
        saleOrderModel.selectSaleOrderDetail(id, new ResponseCallback<BaseData<UserSaleBillVo>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<UserSaleBillVo> baseData) {
                // Missing data is handled like a failure: the null check in setData closes the
                // activity.
                setData(baseData.getData());
            }

            @Override
            public void failed(BaseData<UserSaleBillVo> baseData) {
                super.failed(baseData);
                setData(null);
            }

            private void setData(UserSaleBillVo billVo) {
                // Unlike the return order detail screen, a missing bill closes the screen with no
                // toast here.
                if (billVo == null) {
                    mView.finish();
                    return;
                }
                // Kept on the activity so its own actions can read the loaded bill.
                mView.saleOrder = billVo;
                mView.binding.customerName.setText(billVo.getFarmerName());
                //获取商品信息
                List<UserStoreProductVo> productVoList = new ArrayList<>();
                // Bill lines are grouped by productId, and within each product by productAttrId. A
                // repeated product and attribute pair adds its count to buyCount. For example,
                // lines (product 5, attr 1, count 2), (5, 1, 3) and (5, 2, 1) give one product 5
                // with attr 1 at buyCount 5 and attr 2 at buyCount 1.
                if (ListUtils.isListNotEmpty(billVo.getProductList())) {
                    for (UserSaleBillProduct billProduct : billVo.getProductList()) {
                        // -1 marks "not found". index is the matching product group and attrIndex
                        // the matching attribute inside it.
                        int index = -1;
                        int attrIndex = -1;
                        if (ListUtils.isListNotEmpty(productVoList)) {
                            // Linear search over the groups built so far, so the cost grows with
                            // the square of the number of lines.
                            for (int i = 0; i < productVoList.size(); i++) {
                                if (productVoList.get(i).getProductId() == billProduct.getProductId()) {
                                    index = i;
                                    List<UserStoreProductAttr> productAttrList = productVoList.get(index).getProductAttrList();
                                    for (int j = 0; j < productAttrList.size(); j++) {
                                        if (productAttrList.get(j).getProductAttrId() == billProduct.getProductAttrId()) {
                                            attrIndex = j;
                                            break;
                                        }
                                    }
                                    // Stops at the first productId match. The code below only ever
                                    // adds a new group for an unseen productId, so each productId
                                    // has just one group.
                                    break;
                                }
                            }
                        }
                        if (index != -1) {
                            if (attrIndex != -1) {
                                int buyCount = productVoList.get(index).getProductAttrList().get(attrIndex).getBuyCount() + billProduct.getCount();
                                productVoList.get(index).getProductAttrList().get(attrIndex).setBuyCount(buyCount);
                            } else {
                                // The product is known but this attribute is new, so a new
                                // attribute entry is appended to that group.
                                productVoList.get(index).getProductAttrList().add(getProductAttr(billProduct));
                            }
                        } else {
                            // For an unseen product, a new group is created holding the product
                            // id, the name and a mutable list with this line's attribute. Later
                            // lines can then add to that list.
                            UserStoreProductVo userStoreProductVo = new UserStoreProductVo();
                            userStoreProductVo.setProductId(billProduct.getProductId());
                            userStoreProductVo.setProductName(billProduct.getProductName());
                            List<UserStoreProductAttr> attrList = new ArrayList<>();
                            attrList.add(getProductAttr(billProduct));
                            userStoreProductVo.setProductAttrList(attrList);
                            productVoList.add(userStoreProductVo);
                        }
                    }
                }
                // The adapter is cleared, refilled with the merged groups and then fully redrawn.
                mView.productAdapter.getData().clear();
                mView.productAdapter.addData(productVoList);
                mView.productAdapter.notifyDataSetChanged();
                // The total item count comes from the bill itself, not from summing the merged
                // lines.
                mView.binding.number.setText(billVo.getCount() + "件");
                mView.binding.totalPrice.setText(StringUtils.decimalFormat(billVo.getOrderMoney(), false) + "元");
            }
        });
    }

    /**
     * Copies one bill line into a new attribute object, with the line's count becoming buyCount. A
     * fresh object on each call keeps groups from sharing entries.
     */
    public UserStoreProductAttr getProductAttr(UserSaleBillProduct billProduct) {
        UserStoreProductAttr attr = new UserStoreProductAttr();
        attr.setProductId(billProduct.getProductId());
        attr.setProductAttrId(billProduct.getProductAttrId());
        attr.setProductName(billProduct.getProductName());
        attr.setAttrName(billProduct.getAttrName());
        attr.setBuyCount(billProduct.getCount());
        attr.setPrice(billProduct.getPrice());
        attr.setUnit(billProduct.getUnit());
        return attr;
    }

    /**
     * Cancels by asking the server to set the order's status to -1. Only success is overridden, so
     * failure gets just the callback's default handling.
     */
    public void cancelSaleOrder(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("status", -1);
        mView.showDialog();
        saleOrderModel.saleOrderUpdateStatus(params, new ResponseCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseDataSimple baseDataSimple) {
                // Posts the refresh event on the default EventBus before closing, so subscribed
                // sale-order screens can reload.
                EventBus.getDefault().post(EventName.EVENT_REFRESH_SALE_ORDER);
                mView.showToast("操作成功");
                mView.finish();
            }
        });
    }

    /**
     * Asks the server to print the order. Success only shows a toast, and the screen stays open.
     */
    public void saleOrderPrint(int id) {
        mView.showDialog();
        saleOrderModel.saleOrderPrint(id, new ResponseCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseDataSimple baseDataSimple) {
                mView.showToast("打印成功");
            }
        });
    }
}
