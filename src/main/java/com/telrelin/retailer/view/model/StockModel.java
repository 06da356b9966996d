/*
 * Reads stock data over OkGo: filtered product and record lists from a caller's string map, more
 * detail for one attribute, and its cost price changes page by page. Each result is delivered to
 * the caller's Callback.
 */
package com.telrelin.retailer.view.model;

import com.telrelin.base.network.model.Model;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

import java.util.Map;

/**
 * 库存数据
 */
public class StockModel extends Model {

    public void selectStockProduct(Map<String, String> params, Callback callback) {
        OkGo.<String>get("http://api.retailer.example/user/inventory/getProductList")
                .params(params)
                .execute(callback);
    }

    public void selectProductAttrMoreInfo(int attrId, Callback callback) {
        OkGo.<String>get("http://api.retailer.example/user/inventory/more")
                .params("attrId" , attrId)
                .execute(callback);
    }

    /**
     * The attribute id narrows the history, and pageNo with pageSize choose the slice.
     */
    public void selectCostPriceChangeRecord(int attrId, int pageNo, int pageSize, Callback callback) {
        OkGo.<String>get("http://api.retailer.example/user/inventory/getListByAttrId")
                .params("attrId" , attrId)
                .params("pageNo" , pageNo)
                .params("pageSize" , pageSize)
                .execute(callback);
    }

    /**
     * As in selectStockProduct, the caller's map is sent as is as query parameters.
     */
    public void selectStockRecord(Map<String, String> params, Callback callback) {
        OkGo.<String>get("http://api.retailer.example/user/inventory/getList")
                .params(params)
                .execute(callback);
    }

}
