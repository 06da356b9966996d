/*
 * Immutable holder for an amount split into text parts, e.g. 12.50 as "12" and ".50", with the
 * point kept in the back part.
 */
package com.telrelin.base.bean;

/**
 * 金额拆分为整数部分和小数部分(含小数点)
 */
public class MoneyDigit {
    private String frontDigit;
    private String backDigit;

    public MoneyDigit(String frontDigit, String backDigit) {
        this.frontDigit = frontDigit;
        this.backDigit = backDigit;
    }

    public String getFrontDigit() {
        return frontDigit;
    }

    public String getBackDigit() {
        return backDigit;
    }
}
