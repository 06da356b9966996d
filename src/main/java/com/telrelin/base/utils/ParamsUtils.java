/*
 * Builds shopping-cart value objects, either from a product with one chosen attribute and a count,
 * or from the lines of an existing order bill. Both paths create fresh ShopCarVo instances. Only
 * the first path also fills stock, weight, minimum count, price ranges and the current unit.
 */
package com.telrelin.base.utils;

import com.telrelin.base.bean.Product;
import com.telrelin.base.bean.ProductAttr;
import com.telrelin.base.bean.ProductBillVo;
import com.telrelin.base.bean.ShopCarVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :入参工具类，获取入参的VO
 */

public class ParamsUtils {
    /**
     * Ids, the attribute image, the unit and the prices all come from attr; only the name and the
     * product image come from product.
     */
    public static ShopCarVo getShopCar(Product product, ProductAttr attr, int count) {
        ShopCarVo shopCarVo = new ShopCarVo();
        shopCarVo.setProductId(attr.getProductId());
        shopCarVo.setProductAttrId(attr.getId());
        shopCarVo.setCount(count);
        shopCarVo.setName(product.getName());
        shopCarVo.setAttrName(attr.getAttrName());
        shopCarVo.setImage(attr.getImage());
        shopCarVo.setProductImage(product.getImage());
        shopCarVo.setMinCount(attr.getMinCount());
        shopCarVo.setWeight(attr.getWeight());
        shopCarVo.setStoreCount(attr.getCount());
        shopCarVo.setMinUnitPriceOut(attr.getMinUnitPriceOut());
        shopCarVo.setMaxUnitPriceOut(attr.getMaxUnitPriceOut());
        shopCarVo.setUnit(attr.getUnit());
        shopCarVo.setCustomPrice(attr.getCustomPrice());
        // This reads the count and unit back from shopCarVo, so it must stay after setCount and
        // setUnit. Choosing the unit itself is left to UnitUtils.
        shopCarVo.setCurrentUnit(UnitUtils.getMinUnitByCount(shopCarVo.getCount(), shopCarVo.getUnit()));
        shopCarVo.setMinUnitPriceSuggested(attr.getMinUnitPriceSuggested());
        shopCarVo.setMaxUnitPriceSuggested(attr.getMaxUnitPriceSuggested());
        return shopCarVo;
    }

    /**
     * Maps each bill line to a cart item in the same order. The bill price goes into
     * MinUnitPriceOut, and fields the bill does not carry keep ShopCarVo's defaults. A null list
     * throws.
     */
    public static List<ShopCarVo> getShopCarListByOrderDetail(List<ProductBillVo> productBillVoList) {
        List<ShopCarVo> shopCarVos = new ArrayList<>();
        for (int i = 0; i < productBillVoList.size(); i++) {
            ProductBillVo productBillVo = productBillVoList.get(i);
            ShopCarVo shopCarVo = new ShopCarVo();
            shopCarVo.setProductId(productBillVo.getProductId());
            shopCarVo.setProductAttrId(productBillVo.getProductAttrId());
            shopCarVo.setCount(productBillVo.getCount());
            shopCarVo.setName(productBillVo.getProductName());
            shopCarVo.setAttrName(productBillVo.getAttrName());
            shopCarVo.setImage(productBillVo.getAttrImage());
            shopCarVo.setProductImage(productBillVo.getProductImage());
            shopCarVo.setMinUnitPriceOut(productBillVo.getPrice());
            shopCarVo.setUnit(productBillVo.getUnit());
            shopCarVos.add(shopCarVo);
        }
        return shopCarVos;
    }
}
