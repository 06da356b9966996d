/*
 * Read-only summary of one sales return: id, order number, grower name, date, item count and order
 * amount, reachable through getters only.
 */
package com.telrelin.retailer.bean;

/**
 * 销售退货单
 */
public class UserRefuseBill {

    private int id;
    private String orderNumber;
    private String farmerName;
    private String createDate;
    private int count; //商品数量
    private float orderMoney; //订单金额

    public int getId() {
        return id;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getCount() {
        return count;
    }

    public float getOrderMoney() {
        return orderMoney;
    }
}
