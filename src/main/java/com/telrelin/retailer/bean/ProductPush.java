/*
 * Read-only pushed-product entry: a title and content text together with the Product they promote,
 * exposed only through getters.
 */
package com.telrelin.retailer.bean;

import com.telrelin.base.bean.Product;

/**
 * 推送商品（爆品）
 */
public class ProductPush {

    private String title;
    private String content;
    private Product product;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public Product getProduct() {
        return product;
    }
}
