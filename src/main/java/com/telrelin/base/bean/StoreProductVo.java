/*
 * Holds one product row of purchase statistics: ids, name, count, money, a type code and the
 * nested ProductAttr. It has no setters or constructor, so it is only filled from outside.
 */
package com.telrelin.base.bean;

/**
 * 采购统计的商品行
 */
public class StoreProductVo {
    private int productId;
    private int productAttrId;
    private String name;
    private int count;
    private float money;
    private int tableType;// 1采购 2退货
    private ProductAttr productAttr;

    public int getProductId() {
        return productId;
    }

    public int getProductAttrId() {
        return productAttrId;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public float getMoney() {
        return money;
    }

    public int getTableType() {
        return tableType;
    }

    public ProductAttr getProductAttr() {
        return productAttr;
    }
}
