/*
 * Holds stock figures as Serializable fields. totalCost is stored as given and is never computed
 * from count and priceAvg here.
 */
package com.telrelin.retailer.bean;

import java.io.Serializable;

public class InventoryMoreVo implements Serializable {
    private int count; //库存数量
    private float priceAvg; //平均进价
    private float totalCost; //库存成本

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public float getPriceAvg() {
        return priceAvg;
    }

    public void setPriceAvg(float priceAvg) {
        this.priceAvg = priceAvg;
    }

    public float getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(float totalCost) {
        this.totalCost = totalCost;
    }
}
