/*
 * Wraps the ProductByAttr entries kept in productAttrList, which stays null until it is set.
 */
package com.telrelin.base.bean;

import java.util.List;

/**
 * 按属性返回的商品列表
 */
public class ProductByAttrData {

    private List<ProductByAttr> productAttrList;

    public List<ProductByAttr> getProductAttrList() {
        return productAttrList;
    }

    public void setProductAttrList(List<ProductByAttr> productAttrList) {
        this.productAttrList = productAttrList;
    }
}
