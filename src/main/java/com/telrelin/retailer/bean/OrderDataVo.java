/*
 * Holds an order count with purchase and return amounts as floats. The amounts are kept
 * separately, and no net value is derived in this class.
 */
package com.telrelin.retailer.bean;

public class OrderDataVo {

    private int count; //订单总数
    private float buy; //购买总金额
    private float refuse; //退货总金额

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public float getBuy() {
        return buy;
    }

    public void setBuy(float buy) {
        this.buy = buy;
    }

    public float getRefuse() {
        return refuse;
    }

    public void setRefuse(float refuse) {
        this.refuse = refuse;
    }
}
