/*
 * Groups the order calls: creating, cancelling and receiving orders, listing and detailing sales
 * and return orders, and purchase statistics by year. Each method builds a single OkGo request and
 * returns nothing; results arrive asynchronously in the caller's Callback. Writes carry a JSON
 * body made by GsonConvert.toJson. Reads use query parameters, either named one by one or copied
 * from a caller's map.
 */
package com.telrelin.retailer.view.model;

import com.telrelin.base.network.model.Model;
import com.telrelin.base.utils.GsonConvert;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单数据模型
 */
public class OrderModel extends Model {

    /**
     * The caller's map becomes the JSON body as is; no field is added or checked here.
     */
    public void createOrder(Map<String, Object> params, Callback callback) {
        OkGo.<String>post("http://api.retailer.example/user/order/create")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    /**
     * The year is sent as given, 0 included, unlike IntegralModel, which drops a 0 year.
     */
    public void selectPurchaseOrderStatisticsData(int year, Callback callback) {
        OkGo.<String>get("http://api.retailer.example/user/order/orderStatisticData")
                .params("year" , year)
                .execute(callback);
    }

    public void selectPurchaseOrderStatistics(int pageNo, int pageSize, int year, Callback callback) {
        OkGo.<String>get("http://api.retailer.example/user/order/orderStatisticList")
                .params("pageNo" , pageNo)
                .params("pageSize" , pageSize)
                .params("year" , year)
                .execute(callback);
    }

    public void selectOrderDetail(int salesBillId, Callback callback) {
        OkGo.<String>get("http://api.retailer.example/user/order/salesDetail")
                .params("salesBillId" , salesBillId)
                .execute(callback);
    }

    /**
     * The id is wrapped in a one-key map, so it goes as a JSON body rather than a form parameter;
     * confirmReceive builds the same shape.
     */
    public void cancelOrder(int id, Callback callback) {
        Map<String , Object> params = new HashMap<>();
        params.put("id" , id);

        OkGo.<String>post("http://api.retailer.example/user/order/cancel")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    public void confirmReceive(int id, Callback callback) {
        Map<String , Object> params = new HashMap<>();
        params.put("id" , id);

        OkGo.<String>post("http://api.retailer.example/user/order/receive")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    /**
     * Returns are looked up by refuseBillId, while sales details use salesBillId.
     */
    public void selectReturnOrderDetail(int refuseBillId, Callback callback) {
        OkGo.<String>get("http://api.retailer.example/user/order/refuseDetail")
                .params("refuseBillId" , refuseBillId)
                .execute(callback);
    }

    public void selectProductPurchaseStatisticsData(int year, Callback callback) {
        OkGo.<String>get("http://api.retailer.example/user/order/productStatisticData")
                .params("year" , year)
                .execute(callback);
    }

    public void selectProductPurchaseStatistics(int pageNo, int pageSize, int year, Callback callback) {
        OkGo.<String>get("http://api.retailer.example/user/order/productStatisticList")
                .params("pageNo" , pageNo)
                .params("pageSize" , pageSize)
                .params("year" , year)
                .execute(callback);
    }

    /**
     * Narrows the product statistics to one product within the given year.
     */
    public void selectSingleProductPurchaseStatistics(int year, int productId, Callback callback) {
        OkGo.<String>get("http://api.retailer.example/user/order/productStatisticDetail")
                .params("year" , year)
                .params("productId" , productId)
                .execute(callback);
    }

    /**
     * The caller's string map becomes the query parameters unchanged, so paging and filters are
     * its to supply.
     */
    public void selectOrderList(Map<String, String> params, Callback callback) {
        OkGo.<String>get("http://api.retailer.example/user/order/salesList")
                .params(params)
                .execute(callback);
    }

    /**
     * Submits a return request as JSON; ReturnOrderModel.placeReturnOrder posts to a different
     * address.
     */
    public void applyReturnOrder(Map<String, Object> params, Callback callback) {
        OkGo.<String>post("http://api.retailer.example/user/order/refuseApply")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    /**
     * Both selectReturnOrder overloads hit the same list address. This one sends only paging,
     * while the map form lets the caller add any other filters.
     */
    public void selectReturnOrder(int pageNo, int pageSize, Callback callback) {
        OkGo.<String>get("http://api.retailer.example/user/order/refuseList")
                .params("pageNo" , pageNo)
                .params("pageSize" , pageSize)
                .execute(callback);
    }

    public void selectReturnOrder(Map<String , String> params, Callback callback) {
        OkGo.<String>get("http://api.retailer.example/user/order/refuseList")
                .params(params)
                .execute(callback);
    }

}
