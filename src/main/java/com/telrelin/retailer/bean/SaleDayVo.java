/*
 * Holds one day's sales total as a date string and a float amount, read only through getters.
 */
package com.telrelin.retailer.bean;

/**
 * 按天的销售金额
 */
public class SaleDayVo {

    private String day; //日期
    private float money; //销售金额

    public String getDay() {
        return day;
    }

    public float getMoney() {
        return money;
    }
}
