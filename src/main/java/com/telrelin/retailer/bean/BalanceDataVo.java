/*
 * Holds two float debt figures, the overall total and the current-period total, through plain
 * accessors with no checks or derived values.
 */
package com.telrelin.retailer.bean;

public class BalanceDataVo {

    private float totalPay; //欠款合计
    private float currentPay;  //本期欠款合计

    public void setTotalPay(float totalPay) {
        this.totalPay = totalPay;
    }

    public void setCurrentPay(float currentPay) {
        this.currentPay = currentPay;
    }

    public float getTotalPay() {
        return totalPay;
    }

    public float getCurrentPay() {
        return currentPay;
    }
}
