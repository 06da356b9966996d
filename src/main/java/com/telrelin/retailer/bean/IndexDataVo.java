/*
 * Holds a yearly sales amount as a double and an inCount integer, exposed through plain getters
 * and setters with no validation.
 */
package com.telrelin.retailer.bean;

public class IndexDataVo {

    private double yearSaleMoney;
    private int inCount;

    public double getYearSaleMoney() {
        return yearSaleMoney;
    }

    public void setYearSaleMoney(double yearSaleMoney) {
        this.yearSaleMoney = yearSaleMoney;
    }

    public int getInCount() {
        return inCount;
    }

    public void setInCount(int inCount) {
        this.inCount = inCount;
    }
}
