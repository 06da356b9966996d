/*
 * Read-only stock summary: an item count and a float total amount.
 */
package com.telrelin.retailer.bean;

/**
 * 库存统计
 */
public class InventoryDataVo {

    private int count; //库存商品数量
    private float total; //库存总金额

    public int getCount() {
        return count;
    }

    public float getTotal() {
        return total;
    }
}
