/*
 * Places, lists, details and updates the status of return orders over OkGo. Writes post a JSON
 * body from the caller's map and reads send query parameters. Every result reaches the caller's
 * Callback.
 */
package com.telrelin.retailer.view.model;

import com.telrelin.base.network.model.Model;
import com.telrelin.base.utils.GsonConvert;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

import java.util.Map;

/**
 * 退货订单数据模型
 */
public class ReturnOrderModel extends Model {

    public void placeReturnOrder(Map<String, Object> params, Callback callback) {
        OkGo.<String>post("http://api.retailer.example/user/refuse/save")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    /**
     * Filters and paging come entirely from the caller's map.
     */
    public void selectReturnOrderList(Map<String, String> params, Callback callback) {
        OkGo.<String>get("http://api.retailer.example/user/refuse/getList")
                .params(params)
                .execute(callback);
    }

    public void selectSaleReturnOrderDetail(int billId, Callback callback) {
        OkGo.<String>get("http://api.retailer.example/user/refuse/detail")
                .params("billId" , billId)
                .execute(callback);
    }

    /**
     * The map decides which order and which status; nothing is checked before it is posted as
     * JSON.
     */
    public void saleReturnOrderUpdateStatus(Map<String, Object> params, Callback callback) {
        OkGo.<String>post("http://api.retailer.example/user/refuse/updateStatus")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

}
