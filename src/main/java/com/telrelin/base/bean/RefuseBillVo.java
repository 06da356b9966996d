/*
 * Holds a return bill as the client reads it: status, reasons, attached resource urls, totals,
 * dates and the returned product lines as ProductBillVo. It has no setters or constructor
 * arguments, so it is only filled from outside, and it is not Parcelable.
 */
package com.telrelin.base.bean;

import java.util.List;

/**
 * 采购退货单
 */
public class RefuseBillVo {
    private int id;
    private String number;
    private int status;// 0待审核 1审核通过 2已驳回 3已入库 4已完成
    private String reason;
    private String description;
    private String refuseReason;// 驳回原因
    /**
     * Urls of resources attached to the return; the field stays null when nothing filled it.
     */
    private List<String> resUrlList;
    private float money;
    private int count;
    private String createDate;
    private String updateDate;
    private List<ProductBillVo> productList;

    public int getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }

    public String getDescription() {
        return description;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public List<String> getResUrlList() {
        return resUrlList;
    }

    public float getMoney() {
        return money;
    }

    public int getCount() {
        return count;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public List<ProductBillVo> getProductList() {
        return productList;
    }
}
