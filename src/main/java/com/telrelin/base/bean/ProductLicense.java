/*
 * Holds one qualification row of name, number and image, set once in the constructor and only read
 * afterwards, since there are no setters.
 */
package com.telrelin.base.bean;

/**
 * 商品资质证书行
 */
public class ProductLicense {
    private String name;
    private String number;
    private String image;

    public ProductLicense(String name, String number, String image) {
        this.name = name;
        this.number = number;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getImage() {
        return image;
    }
}
