/*
 * Carries one advert image URL, exposed read-only through its getter.
 */
package com.telrelin.retailer.bean;

/**
 * 首页轮播广告
 */
public class Advert {

    private String imageUrl; //广告图片

    public String getImageUrl() {
        return imageUrl;
    }
}
