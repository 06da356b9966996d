/*
 * Covers sale orders: picking products, placing and listing orders, order detail and status, sales
 * statistics by date range, and printing with a bound printer. Each method sends one OkGo request
 * and reports to the caller's Callback; no state is kept between calls. Date filters are sent only
 * as a complete pair.
 */
package com.telrelin.retailer.view.model;

import com.telrelin.base.network.model.Model;
import com.telrelin.base.utils.GsonConvert;
import com.telrelin.base.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.GetRequest;

import java.util.Map;

public class SaleOrderModel extends Model {

    public void selectSaleProduct(Map<String, String> params, Callback callback) {
        OkGo.<String>get("http://api.retailer.example/user/sale/getProductList")
                .params(params)
                .execute(callback);
    }

    public void placeSaleOrder(Map<String , Object> params, Callback callback) {
        OkGo.<String>post("http://api.retailer.example/user/sale/save")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    public void selectSaleOrderList(Map<String , String> params, Callback callback) {
        OkGo.<String>get("http://api.retailer.example/user/sale/getList")
                .params(params)
                .execute(callback);
    }

    public void selectSaleOrderDetail(int billId, Callback callback) {
        OkGo.<String>get("http://api.retailer.example/user/sale/detail")
                .params("billId" , billId)
                .execute(callback);
    }

    /**
     * Status changes post the caller's map as JSON, the same shape
     * ReturnOrderModel.saleReturnOrderUpdateStatus uses.
     */
    public void saleOrderUpdateStatus(Map<String, Object> params, Callback callback) {
        OkGo.<String>post("http://api.retailer.example/user/sale/updateStatus")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    public void selectSaleStatistics(String startDate, String endDate, Callback callback) {
        GetRequest getRequest = OkGo.<String>get("http://api.retailer.example/user/sale/saleData");

        // Both dates must be non-empty for either to be sent. If only one is given, the request
        // goes out unfiltered; for example, a start date with an empty end date sends neither.
        if (!StringUtils.isNoChars(startDate) && !StringUtils.isNoChars(endDate)) {
            getRequest.params("startDate" , startDate);
            getRequest.params("endDate" , endDate);
        }

        getRequest.execute(callback);
    }

    public void selectSaleStatsList(int pageNo, int pageSize, String startDate, String endDate, Callback callback) {
        GetRequest getRequest = OkGo.<String>get("http://api.retailer.example/user/sale/saleListByDay");
        getRequest.params("pageNo" , pageNo);
        getRequest.params("pageSize" , pageSize);

        // The same pair rule as selectSaleStatistics applies; paging is added regardless.
        if (!StringUtils.isNoChars(startDate) && !StringUtils.isNoChars(endDate)) {
            getRequest.params("startDate" , startDate);
            getRequest.params("endDate" , endDate);
        }

        getRequest.execute(callback);
    }

    /**
     * Printing is a GET keyed by the order id.
     */
    public void saleOrderPrint(int id, Callback callback) {
        OkGo.<String>get("http://api.retailer.example/user/sale/printOrder")
                .params("id" , id)
                .execute(callback);
    }

    public void unbindPrinter(Callback callback) {
        // An empty POST; nothing identifies the printer, in contrast to bindPrinter's JSON body.
        OkGo.<String>post("http://api.retailer.example/user/sale/delPrinter").execute(callback);
    }

    /**
     * The printer settings come from the caller's map, serialized to JSON.
     */
    public void bindPrinter(Map<String, Object> params, Callback callback) {
        OkGo.<String>post("http://api.retailer.example/user/sale/updatePrinter")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }
}
