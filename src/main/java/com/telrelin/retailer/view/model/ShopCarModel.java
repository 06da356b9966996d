/*
 * Saves and deletes shopping-cart entries over OkGo. addShopCar turns each attribute selection
 * into one productList entry for a single product. The two deleteShopCar overloads remove one
 * entry by id, or several at once as a comma-joined id string.
 */
package com.telrelin.retailer.view.model;

import com.telrelin.base.network.model.Model;
import com.telrelin.base.utils.GsonConvert;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.retailer.bean.AddToCartGoodsAttr;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopCarModel extends Model {

    public void addShopCar(int productId, List<AddToCartGoodsAttr> attrs, Callback callback) {
        List<Map<String, Object>> productList = new ArrayList<>();
        for (AddToCartGoodsAttr attr : attrs) {
            Map<String, Object> mapProduct = new HashMap<>();
            // Only a positive cart id is put in the entry. With cart ids 7 and 0, the first entry
            // carries id 7 and the second has no id key.
            if (attr.getCartId() > 0)
                mapProduct.put("id" , attr.getCartId());//购物车id
            mapProduct.put("productId" , productId);//产品id
            mapProduct.put("productAttrId" , attr.getAttrId());//产品属性id
            mapProduct.put("count" , attr.getCount());//购物车产品属性数量

            productList.add(mapProduct);
        }

        // The list is wrapped under productList so the whole selection is posted in one request;
        // an empty attrs list still posts an empty list.
        Map<String, Object> params = new HashMap<>();
        params.put("productList" , productList);

        OkGo.<String>post("http://api.retailer.example/user/cart/save")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    /**
     *  删除单条购物车记录
     */
    public void deleteShopCar(int id, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id" , id);

        OkGo.<String>post("http://api.retailer.example/user/cart/delete")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    public void deleteShopCar(List<Integer> ids, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        // The ids are joined with commas by ListUtils.stringListAppend and sent as one string
        // field.
        params.put("ids" , ListUtils.stringListAppend(ids , ","));

        OkGo.<String>post("http://api.retailer.example/user/cart/deleteBatch")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }
}
