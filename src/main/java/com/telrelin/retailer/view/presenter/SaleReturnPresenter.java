/*
 * Backs the return-order creation screen with three requests, each through its own model. The
 * first looks up the customer matching 临时客户 and fills it in. The second places the return order.
 * The third fetches extra details for one product spec. Customer and order results are written
 * straight into the activity's farmer field, binding and product adapter. Spec details go to a
 * callback supplied by the caller. Every request dismisses the dialog in finish(). Placing an
 * order and fetching spec details also show it first.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.BaseDataSimple;
import com.telrelin.base.interfaces.TypeCallback;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.retailer.bean.InventoryMoreVo;
import com.telrelin.retailer.bean.UserFarmer;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.activity.SaleReturnActivity;
import com.telrelin.retailer.view.model.CustomerModel;
import com.telrelin.retailer.view.model.ReturnOrderModel;
import com.telrelin.retailer.view.model.StockModel;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaleReturnPresenter extends RBasePresenter {

    private final SaleReturnActivity mView;

    private final ReturnOrderModel returnOrderModel;
    private final CustomerModel customerModel;
    private final StockModel stockModel;

    public SaleReturnPresenter(SaleReturnActivity mView) {
        super(mView);
        this.mView = mView;

        returnOrderModel = new ReturnOrderModel();
        customerModel = new CustomerModel();
        stockModel = new StockModel();
    }

    /**
     * 获取我的临时客户
     */
    public void selectMyCustomer() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("pageNo", "0");
        // Asking for Integer.MAX_VALUE rows with status 1 and the 临时客户 keyword gets all matches in
        // one page. Only the first is used.
        paramMap.put("pageSize", String.valueOf(Integer.MAX_VALUE));
        paramMap.put("status", "1");
        paramMap.put("keyword", "临时客户");
        customerModel.selectMyCustomer(paramMap, new ResponseCallback<BaseData<List<UserFarmer>>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<List<UserFarmer>> data) {
                setMyCustomerData(data.getData());
            }

            @Override
            public void failed(BaseData<List<UserFarmer>> data) {
                super.failed(data);
                setMyCustomerData(null);
            }

            private void setMyCustomerData(List<UserFarmer> list) {
                // The first match becomes the activity's farmer. An empty list or a failure leaves
                // any earlier farmer and name unchanged.
                if (ListUtils.isListNotEmpty(list)) {
                    mView.farmer = list.get(0);
                    mView.binding.customerName.setText(mView.farmer.getFarmer().getName());
                }
            }
        });
    }

    /**
     * 下退货订单
     *
     * @param paramMap
     */
    public void placeReturnOrder(Map<String, Object> paramMap) {
        mView.showDialog();
        // The parameter map is built by the caller and passed on unchanged.
        returnOrderModel.placeReturnOrder(paramMap, new ResponseCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseDataSimple data) {
                // On success the form is reset: the keyword is cleared, product rows are removed
                // and setTotalPrice recalculates for the empty list. On failure the entered data
                // is kept.
                mView.showToast("开单成功");
                mView.binding.keyword.setText(null);
                mView.productAdapter.getData().clear();
                mView.productAdapter.notifyDataSetChanged();
                mView.setTotalPrice();
            }
        });
    }

    /**
     * 查询某个商品规格的更多信息
     *
     * @param productAttrId
     */
    public void selectProductAttrMoreInfo(int productAttrId, TypeCallback<InventoryMoreVo> callback) {
        mView.showDialog();
        stockModel.selectProductAttrMoreInfo(productAttrId, new ResponseCallback<BaseData<InventoryMoreVo>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<InventoryMoreVo> data) {
                // The callback may be null. On failure it receives null, so callers must handle a
                // null result.
                if (callback != null) {
                    callback.callback(data.getData());
                }
            }

            @Override
            public void failed(BaseData<InventoryMoreVo> data) {
                super.failed(data);
                if (callback != null) {
                    callback.callback(null);
                }
            }
        });
    }
}
