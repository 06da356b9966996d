/*
 * One order row in the purchase statistics, identified by tableId and tableType, with read-only
 * date and amount. Both detail objects start null and are filled only through their setters; per
 * the field comments, tableType 1 goes with saleBillVo and 2 with refuseBillVo.
 */
package com.telrelin.retailer.bean;

import com.telrelin.base.bean.RefuseBillVo;
import com.telrelin.base.bean.SaleBillVo;

/**
 * 采购统计中的一条订单记录
 */
public class ProductStore {

    private int tableId; //订单id
    private int tableType; //1 采购单 2 退货单
    private String createDate;
    private float money;
    private SaleBillVo saleBillVo; //展开后查询的采购单详情
    private RefuseBillVo refuseBillVo; //展开后查询的退货单详情

    public int getTableId() {
        return tableId;
    }

    public int getTableType() {
        return tableType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public float getMoney() {
        return money;
    }

    public SaleBillVo getSaleBillVo() {
        return saleBillVo;
    }

    /**
     * Stored as given; passing null clears a previously loaded detail.
     */
    public void setSaleBillVo(SaleBillVo saleBillVo) {
        this.saleBillVo = saleBillVo;
    }

    public RefuseBillVo getRefuseBillVo() {
        return refuseBillVo;
    }

    public void setRefuseBillVo(RefuseBillVo refuseBillVo) {
        this.refuseBillVo = refuseBillVo;
    }
}
