/*
 * Read-only record of one price change request for a product spec: the previous and requested
 * prices with their unit, a status code, request and review times, and a rejection reason. All
 * fields are reached only through getters.
 */
package com.telrelin.retailer.bean;

/**
 * 调价记录
 */
public class PriceAudit {

    private String productName;
    private String attrName;
    private float price; //上一次价格
    private float auditPrice; //本次调价
    private String unit; //价格单位
    /**
     * The raw code is returned as is; callers map 0, 1 and 2 to pending, approved and rejected.
     */
    private int status; //0 待审核 1 已通过 2 已驳回
    /**
     * Times are kept as strings exactly as received, never parsed here.
     */
    private String createDate; //申请时间
    private String auditDate; //审核时间
    private String auditReason; //驳回原因

    public String getProductName() {
        return productName;
    }

    public String getAttrName() {
        return attrName;
    }

    public float getPrice() {
        return price;
    }

    public float getAuditPrice() {
        return auditPrice;
    }

    public String getUnit() {
        return unit;
    }

    public int getStatus() {
        return status;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getAuditDate() {
        return auditDate;
    }

    public String getAuditReason() {
        return auditReason;
    }
}
