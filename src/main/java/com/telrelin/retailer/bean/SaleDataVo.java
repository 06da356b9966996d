/*
 * Holds sales and return figures in matching pairs of money, cost and count, with money as doubles
 * and counts as ints. A caller can derive net values from these pairs, for example saleMoney 100
 * minus saleCostMoney 60 gives 40, but this class computes nothing itself.
 */
package com.telrelin.retailer.bean;

public class SaleDataVo {

    private double saleMoney; //销售金额
    private double refuseMoney; //退货金额
    private double saleCostMoney; //销售成本
    private double refuseCostMoney; //退货成本
    private int saleCount; //销售数量
    private int refuseCount; //退货数量

    public double getSaleMoney() {
        return saleMoney;
    }

    public void setSaleMoney(double saleMoney) {
        this.saleMoney = saleMoney;
    }

    public double getRefuseMoney() {
        return refuseMoney;
    }

    public void setRefuseMoney(double refuseMoney) {
        this.refuseMoney = refuseMoney;
    }

    public double getSaleCostMoney() {
        return saleCostMoney;
    }

    public void setSaleCostMoney(double saleCostMoney) {
        this.saleCostMoney = saleCostMoney;
    }

    public double getRefuseCostMoney() {
        return refuseCostMoney;
    }

    public void setRefuseCostMoney(double refuseCostMoney) {
        this.refuseCostMoney = refuseCostMoney;
    }

    public int getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(int saleCount) {
        this.saleCount = saleCount;
    }

    public int getRefuseCount() {
        return refuseCount;
    }

    public void setRefuseCount(int refuseCount) {
        this.refuseCount = refuseCount;
    }
}
