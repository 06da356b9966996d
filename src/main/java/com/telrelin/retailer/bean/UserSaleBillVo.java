/*
 * Extends UserSaleBill with the customer's phone number and a list of UserSaleBillProduct lines,
 * both kept by reference through plain accessors with no checks.
 */
package com.telrelin.retailer.bean;

import java.util.List;

public class UserSaleBillVo extends UserSaleBill {

    /**
     * 客户电话号码
     */
    private String phone;

    /**
     * 客户购买商品
     */
    private List<UserSaleBillProduct> productList;

    public List<UserSaleBillProduct> getProductList() {
        return productList;
    }

    public void setProductList(List<UserSaleBillProduct> productList) {
        this.productList = productList;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
