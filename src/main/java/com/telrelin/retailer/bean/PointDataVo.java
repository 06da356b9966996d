/*
 * Read-only points summary holding income and expense totals as floats.
 */
package com.telrelin.retailer.bean;

/**
 * 积分统计
 */
public class PointDataVo {

    private float in; //收入积分
    private float out; //支出积分

    public float getIn() {
        return in;
    }

    public float getOut() {
        return out;
    }
}
