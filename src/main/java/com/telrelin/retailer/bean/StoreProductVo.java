/*
 * Extends Product with the isAdd store flag.
 */
package com.telrelin.retailer.bean;

import com.telrelin.base.bean.Product;

public class StoreProductVo extends Product {


    /**
     * 是否已添加至门店  1是 0否
     */
    private int isAdd;

    public int getIsAdd() {
        return isAdd;
    }

    public void setIsAdd(int isAdd) {
        this.isAdd = isAdd;
    }

    /**
     * Only 1 returns true; 0 or any other value returns false.
     */
    public boolean isAdd() {
        return isAdd == 1;
    }
}
