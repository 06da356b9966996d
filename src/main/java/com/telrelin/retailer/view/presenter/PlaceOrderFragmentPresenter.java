/*
 * Backs the sale-order fragment with two requests. One submits a sale order and, on success,
 * clears the fragment's keyword and product list and recomputes its total. The other looks up the
 * default temporary customer and preselects it. Both go through models created in the constructor
 * and write their results straight into the fragment's public fields and view binding.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.bean.BaseData;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.retailer.bean.UserFarmer;
import com.telrelin.retailer.bean.UserSaleBill;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.fragment.PlaceOrderFragment;
import com.telrelin.retailer.view.model.CustomerModel;
import com.telrelin.retailer.view.model.SaleOrderModel;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Description：销售开单Fragment Presenter
 *
 */
public class PlaceOrderFragmentPresenter extends RBasePresenter {

    private final PlaceOrderFragment mView;

    private final SaleOrderModel saleOrderModel;

    private final CustomerModel customerModel;

    public PlaceOrderFragmentPresenter(PlaceOrderFragment mView) {
        super(mView);
        this.mView = mView;
        saleOrderModel = new SaleOrderModel();
        customerModel = new CustomerModel();
    }

    /**
     * 提交订单开单
     * @param map
     */
    public void placeSaleOrder(Map<String, Object> map) {
        mView.showDialog();
        saleOrderModel.placeSaleOrder(map, new ResponseCallback<BaseData<UserSaleBill>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<UserSaleBill> data) {
                // Screens listening for sale-statistics refreshes are notified before the form is
                // reset.
                EventBus.getDefault().post(EventName.EVENT_REFRESH_SALE_STATS);
                mView.showToast("开单成功");
                mView.binding.keyword.setText(null);
                // The product rows are emptied before setTotalPrice is called, so the total is
                // computed after the rows are gone.
                mView.productAdapter.getData().clear();
                mView.productAdapter.notifyDataSetChanged();
                mView.setTotalPrice();
            }
        });
    }

    /**
     * 查询我的资源-其实就是查询我的用户，这里特定查默认的“临时客户”
     */
    public void selectMyCustomer()  {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "0");
        // Page 0 with Integer.MAX_VALUE (2147483647) as the page size asks for every match in a
        // single page. The keyword narrows the results to the customer named 临时客户.
        map.put("pageSize", String.valueOf(Integer.MAX_VALUE));
        map.put("status", "1");
        map.put("keyword", "临时客户");

        customerModel.selectMyCustomer(map, new ResponseCallback<BaseData<List<UserFarmer>>>() {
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
                // A failed request is handled like an empty result, which leaves the fragment's
                // current farmer unchanged.
                setMyCustomerData(null);
            }

            private void setMyCustomerData(List<UserFarmer> data) {
                // Only the first match is used: when several customers match the keyword, the one
                // the server lists first becomes mView.farmer and its name is shown.
                if (ListUtils.isListNotEmpty(data)) {
                    mView.farmer = data.get(0);
                    mView.binding.customerName.setText(mView.farmer.getFarmer().getName());
                }
            }
        });
    }
}
