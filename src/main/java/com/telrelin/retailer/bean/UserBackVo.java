/*
 * Read-only holder for an account manager's name and phone number, with getters only.
 */
package com.telrelin.retailer.bean;

/**
 * 客户经理
 */
public class UserBackVo {

    private String userName;
    private String phone;

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }
}
