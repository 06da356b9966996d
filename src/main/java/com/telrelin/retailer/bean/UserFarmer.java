/*
 * Links the retailer to one grower: the grower id plus a FarmerVo, which alone has a setter so
 * callers can fill it in afterwards.
 */
package com.telrelin.retailer.bean;

import com.telrelin.base.bean.FarmerVo;

/**
 * 我的客户（零售商与种植户的关联）
 */
public class UserFarmer {

    private int farmerId; //种植户id
    private FarmerVo farmer;

    public int getFarmerId() {
        return farmerId;
    }

    public FarmerVo getFarmer() {
        return farmer;
    }

    public void setFarmer(FarmerVo farmer) {
        this.farmer = farmer;
    }
}
