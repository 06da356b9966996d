/*
 * Extends UserRefuseBill with the customer's phone number and a list of UserRefuseBillProduct
 * lines, both kept by reference through plain accessors with no checks.
 */
package com.telrelin.retailer.bean;

import java.util.List;

public class UserRefuseBillVo extends UserRefuseBill {

    /**
     * 客户电话号码
     */
    private String phone;
    /**
     * 客户购买商品
     */
    private List<UserRefuseBillProduct> productList;

    public List<UserRefuseBillProduct> getProductList() {
        return productList;
    }

    public void setProductList(List<UserRefuseBillProduct> productList) {
        this.productList = productList;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
