/*
 * Groups a store product with its variants: id, name, image, on-sale status and a list of
 * UserStoreProductAttr. It is Serializable for Intent passing, so each variant in the list is
 * serialized with it, including the variants' local buyCount and moreVo values.
 */
package com.telrelin.retailer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 门店（零售商）的商品及其规格；Serializable，经Intent传递
 */
public class UserStoreProductVo implements Serializable {

    private int productId;
    private String productName;
    private String image;
    private int status; //1 出售中 0 已下架
    private List<UserStoreProductAttr> productAttrList;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getImage() {
        return image;
    }

    public int getStatus() {
        return status;
    }

    public List<UserStoreProductAttr> getProductAttrList() {
        return productAttrList;
    }

    public void setProductAttrList(List<UserStoreProductAttr> productAttrList) {
        this.productAttrList = productAttrList;
    }
}
