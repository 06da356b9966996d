/*
 * Carries two counts for a store's products, those on sale and those taken down, read-only.
 */
package com.telrelin.retailer.bean;

/**
 * 门店商品上下架数量
 */
public class StoreCountVo {

    private int count1; //出售中
    private int count2; //已下架

    public int getCount1() {
        return count1;
    }

    public int getCount2() {
        return count2;
    }
}
