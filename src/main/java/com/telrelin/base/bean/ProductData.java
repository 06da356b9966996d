/*
 * Holds three lists of Product that are filled from outside, since the class has no setters or
 * constructor arguments; a list that is not filled stays null and its getter returns it as is.
 */
package com.telrelin.base.bean;

import java.util.List;

/**
 * 商品列表：常购、购买过的商品及分页商品
 */
public class ProductData {
    private List<Product> customList;
    private List<Product> buyList;
    private List<Product> productList;

    public List<Product> getCustomList() {
        return customList;
    }

    public List<Product> getBuyList() {
        return buyList;
    }

    public List<Product> getProductList() {
        return productList;
    }
}
