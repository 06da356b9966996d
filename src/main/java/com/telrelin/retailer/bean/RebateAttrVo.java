package com.telrelin.retailer.bean;

import com.telrelin.base.bean.UnitObject;

import java.util.List;

/**
 * Holds purchase figures for one product attribute: its id and name, total and refused money,
 * total and refused counts, a percentage share and a list of UnitObject units. Every value is
 * stored exactly as set. percentage is not computed from the totals here, and no relation between
 * total and refused amounts is enforced.
 */
public class RebateAttrVo {

    private int productAttrId;
    private String name;
    private float totalMoney; //总金额
    /**
     * refuseMoney and refuseCount are kept apart from totalMoney and totalCount; whether the
     * totals include them is not decided in this class.
     */
    private float refuseMoney;
    private float percentage; //购买比例
    private int totalCount;
    private int refuseCount;
    private List<UnitObject> unit;

    public int getProductAttrId() {
        return productAttrId;
    }

    public void setProductAttrId(int productAttrId) {
        this.productAttrId = productAttrId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(float totalMoney) {
        this.totalMoney = totalMoney;
    }

    public float getRefuseMoney() {
        return refuseMoney;
    }

    public void setRefuseMoney(float refuseMoney) {
        this.refuseMoney = refuseMoney;
    }

    public float getPercentage() {
        return percentage;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getRefuseCount() {
        return refuseCount;
    }

    public void setRefuseCount(int refuseCount) {
        this.refuseCount = refuseCount;
    }

    public List<UnitObject> getUnit() {
        return unit;
    }

    public void setUnit(List<UnitObject> unit) {
        this.unit = unit;
    }
}
