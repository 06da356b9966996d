/*
 * Read-only pair of a customer name and a quantity, with getters only.
 */
package com.telrelin.retailer.bean;

/**
 * 某规格卖给一个客户的数量
 */
public class FarmerProductVo {

    private String name; //客户名称
    private int count; //数量（最小单位）

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
