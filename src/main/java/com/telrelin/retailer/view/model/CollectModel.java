/*
 * Wraps two OkGo calls for a user's collected products: one saves a single product and the other
 * lists the collection page by page. Each method builds one request and hands the asynchronous
 * result to the caller's Callback.
 */
package com.telrelin.retailer.view.model;

import com.telrelin.base.utils.GsonConvert;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class CollectModel {

    public void collect(int productId, Callback callback) {
        // The product id travels in a JSON body, not as a form parameter.
        Map<String, Object> params = new HashMap<>();
        params.put("id" , productId);
        OkGo.<String>post("http://api.retailer.example/user/star/save")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    public void collectList(int pageNo, int pageSize, Callback callback) {
        OkGo.<String>get("http://api.retailer.example/user/star/list")
                .params("pageNo" , pageNo)
                .params("pageSize" , pageSize)
                .execute(callback);
    }
}
