/*
 * Read-only record of one stock movement for a product variant: the movement type, signed quantity
 * in the smallest unit, stock after the move, unit list, date, grower name, order number, cost
 * price and average stock cost.
 */
package com.telrelin.retailer.bean;

import com.telrelin.base.bean.UnitObject;

import java.util.List;

/**
 * 库存变动记录
 */
public class UserProductStoreVo {

    private int type; //1 采购入库 -1 采购退货 -2 销售出库 2 销售退货 -3/3 作废
    private String productName;
    private String attrName;
    private int count; //变动数量（最小单位，出库为负）
    private int totalCount; //变动后库存
    /**
     * Unit definitions that go with count and totalCount, both of which are stored in the smallest
     * unit.
     */
    private List<UnitObject> unit;
    private String createDate;
    private String farmerName;
    private String orderNumber;
    private float money; //成本价
    private float priceAvg; //库存成本均价

    public int getType() {
        return type;
    }

    public String getProductName() {
        return productName;
    }

    public String getAttrName() {
        return attrName;
    }

    public int getCount() {
        return count;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<UnitObject> getUnit() {
        return unit;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public float getMoney() {
        return money;
    }

    public float getPriceAvg() {
        return priceAvg;
    }
}
