/*
 * Extends UserStoreProductAttr with a list of FarmerProductVo entries, stored and returned by
 * reference as given.
 */
package com.telrelin.retailer.bean;

import java.util.List;

public class ProductStoreVo extends UserStoreProductAttr {

    private List<FarmerProductVo> list;

    public List<FarmerProductVo> getList() {
        return list;
    }

    public void setList(List<FarmerProductVo> list) {
        this.list = list;
    }
}
