/*
 * Read-only line of a sales return: product and variant ids and names, quantity in the smallest
 * unit, unit price, line amount and the product's unit list.
 */
package com.telrelin.retailer.bean;

import com.telrelin.base.bean.UnitObject;

import java.util.List;

/**
 * 销售退货单中的商品
 */
public class UserRefuseBillProduct {

    private int productId;
    private int productAttrId;
    private String productName;
    private String attrName;
    private int count; //数量（最小单位）
    private float price; //单价
    /**
     * Stored as its own value rather than computed here from count and price, so it reads back
     * exactly as supplied.
     */
    private float money; //金额
    private List<UnitObject> unit;

    public int getProductId() {
        return productId;
    }

    public int getProductAttrId() {
        return productAttrId;
    }

    public String getProductName() {
        return productName;
    }

    public String getAttrName() {
        return attrName;
    }

    public int getCount() {
        return count;
    }

    public float getPrice() {
        return price;
    }

    public float getMoney() {
        return money;
    }

    public List<UnitObject> getUnit() {
        return unit;
    }
}
