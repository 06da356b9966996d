/*
 * Wraps the store-product endpoints as one-call OkGo requests: each method builds either a GET
 * with query parameters or a POST with a JSON body, then hands the caller's Callback to execute,
 * which receives the response. Nothing is kept between calls. Query-style methods pass the
 * caller's string map through unchanged, while the price and status updates serialize the caller's
 * map with GsonConvert.
 */
package com.telrelin.retailer.view.model;

import com.telrelin.base.network.model.Model;
import com.telrelin.base.utils.GsonConvert;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class StoreProductModel extends Model {
    // 查询门店商品列表
    public void selectStoreProduct(Map<String, String> params, Callback callback) {
        OkGo.get("http://api.shop.example/user/store/productList")
                .params(params)
                .execute(callback);
    }

    // 新增售卖商品
    public void addProduct(int productId, Callback callback) {
        // The new product is sent as a JSON object with the single key id, so productId 7 becomes
        // {"id":7}.
        Map<String, Object> params = new HashMap<>();
        params.put("id", productId);
        OkGo.post("http://api.shop.example/user/store/add")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    // 查询用户门店商品列表
    public void selectUserStoreProduct(Map<String, String> params, Callback callback) {
        OkGo.get("http://api.shop.example/user/store/getList")
                .params(params)
                .execute(callback);
    }

    // 设置商品售卖价格
    public void setUserStoreProductPrice(Map<String, Object> params, Callback callback) {
        // Keys in params are sent exactly as given, so the caller supplies every field name the
        // request body carries.
        OkGo.post("http://api.shop.example/user/store/updatePrice")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    // 设置商品上下架状态
    public void updateStoreProductStatus(Map<String, Object> params, Callback callback) {
        OkGo.post("http://api.shop.example/user/store/updateStatus")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    // 根据年份按农户统计商品销售数量
    public void selectStoreProductSaleNumber(int productId, int year, Callback callback) {
        // productId and year are sent as two separate query parameters instead of through a map.
        OkGo.get("http://api.shop.example/user/store/countByFarmer")
                .params("productId", productId)
                .params("year", year)
                .execute(callback);
    }

    // 查询调价记录
    public void selectAdjustPriceRecord(Map<String, String> params, Callback callback) {
        OkGo.get("http://api.shop.example/user/store/getAuditList")
                .params(params)
                .execute(callback);
    }
}
