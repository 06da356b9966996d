/*
 * Describes how two products affect each other, each with a name and an image, plus the efficacy
 * drop value; every field has only a getter, so all are set from outside.
 */
package com.telrelin.base.bean;

/**
 * 两种商品同时使用时的药效影响
 */
public class ProductEffect {
    private String productName1;
    private String productName2;
    private String productImage1;
    private String productImage2;
    private double values;// 药效降低百分比

    public String getProductName1() {
        return productName1;
    }

    public String getProductName2() {
        return productName2;
    }

    public String getProductImage1() {
        return productImage1;
    }

    public String getProductImage2() {
        return productImage2;
    }

    public double getValues() {
        return values;
    }
}
