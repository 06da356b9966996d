/*
 * Wraps product queries and actions: paged and attribute-filtered lists, details, batches,
 * similar, gift and pushed products, plus registering a stock shortage. Each method fires one OkGo
 * request, and the caller's Callback receives the result. Some list queries post a JSON body built
 * from an object map; others send a string map as query parameters. Callers must therefore build
 * the map type the method takes.
 */
package com.telrelin.retailer.view.model;

import com.telrelin.base.network.model.Model;
import com.telrelin.base.utils.GsonConvert;
import com.telrelin.retailer.utils.RUserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * 产品数据模型
 */
public class ProductModel extends Model {

    /**
     * Although it only lists products, this query is a POST with the filters as a JSON body.
     */
    public void selectProduct(Map<String, Object> params, Callback callback) {
        OkGo.<String>post("http://api.retailer.example/user/product/pageList")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    public void selectProductByAttr(Map<String, String> params, Callback callback) {
        OkGo.<String>get("http://api.retailer.example/user/product/pageListAttr")
                .params(params)
                .execute(callback);
    }

    /**
     * Takes the same string-map form as selectProductByAttr.
     */
    public void selectProductAttrNameList(Map<String, String> params, Callback callback) {
        OkGo.<String>get("http://api.retailer.example/user/product/attrNameList")
                .params(params)
                .execute(callback);
    }

    public void selectSimilarProduct(Map<String, Object> params, Callback callback) {
        OkGo.<String>post("http://api.retailer.example/user/product/similar")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    public void selectProductDetail(int productId, Callback callback) {
        OkGo.<String>get("http://api.retailer.example/user/product/detail")
                .params("productId" , productId)
                .execute(callback);
    }

    /**
     * userId is taken from the RUserUtils singleton when the call is made rather than passed in.
     */
    public void stockNotEnoughRegister(int attrId, int productId, int count, Callback callback) {
        // The four fields are gathered into one map and posted as JSON.
        Map<String , Object> params = new HashMap<>();
        params.put("attrId" , attrId);
        params.put("productId" , productId);
        params.put("count" , count);
        params.put("userId" , RUserUtils.getInstance().getUserId());

        OkGo.<String>post("http://api.retailer.example/user/product/saveLack")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    /**
     *  购物车, 获取满赠品
     */
    public void selectGiftProduct(Map<String, Object> params, Callback callback) {
        OkGo.<String>post("http://api.retailer.example/user/product/getGiftProduct")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    /**
     *  获取爆品
     * @param type 爆品查询类型
     */
    public void selectPushProduct(int type, int pageNo, int pageSize, Callback callback) {
        // pageNo, pageSize and type are all sent as query parameters with no defaults.
        OkGo.<String>get("http://api.retailer.example/user/product/getPush")
                .params("pageNo" , pageNo)
                .params("pageSize" , pageSize)
                .params("type" , type)
                .execute(callback);
    }

    /**
     * Fetches batch data for one product by its id.
     */
    public void selectProductBatch(int productId, Callback callback) {
        OkGo.<String>get("http://api.retailer.example/user/product/getBatch")
                .params("productId" , productId)
                .execute(callback);
    }

    /**
     * @param productIds 多个产品id组成的字符串
     */
    public void checkProductEffectReduce(String productIds, Callback callback) {
        // productIds is passed through untouched as a single parameter; joining the ids is the
        // caller's job.
        OkGo.<String>get("http://api.retailer.example/user/product/getProductByEffectInc")
                .params("productIds" , productIds)
                .execute(callback);
    }

}
