/*
 * Describes one variant of a store product with its stock, prices and unit list, plus two local
 * fields, buyCount and moreVo, that hold what the user is entering and what was looked up for it.
 * Setters exist for ids, names, units, price, cost price and the local fields, while stock count
 * and suggested price can only be read. It is Serializable so it can be put into an Intent; that
 * also requires every UnitObject and the InventoryMoreVo it holds to be serializable, or writing
 * it fails at runtime.
 */
package com.telrelin.retailer.bean;

import com.telrelin.base.bean.UnitObject;

import java.io.Serializable;
import java.util.List;

/**
 * 门店（零售商）的商品规格库存；Serializable，经Intent传递
 */
public class UserStoreProductAttr implements Serializable {

    private int productId;
    private int productAttrId;
    private String productName;
    private String attrName;
    private List<UnitObject> unit;
    private int count; //库存（最小单位）
    private float price; //零售价
    private float priceSuggested; //建议零售价
    private float costPrice; //成本价
    private int buyCount; //本地：开单/退货数量（最小单位）
    private InventoryMoreVo moreVo; //本地：查询到的待入库、成本信息

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getProductAttrId() {
        return productAttrId;
    }

    public void setProductAttrId(int productAttrId) {
        this.productAttrId = productAttrId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public List<UnitObject> getUnit() {
        return unit;
    }

    public void setUnit(List<UnitObject> unit) {
        this.unit = unit;
    }

    public int getCount() {
        return count;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getPriceSuggested() {
        return priceSuggested;
    }

    public float getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(float costPrice) {
        this.costPrice = costPrice;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public InventoryMoreVo getMoreVo() {
        return moreVo;
    }

    public void setMoreVo(InventoryMoreVo moreVo) {
        this.moreVo = moreVo;
    }
}
