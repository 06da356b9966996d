/*
 * Reads sales rebate data by year over OkGo: a yearly summary, a paged record list and the records
 * for one product. Each result is reported to the caller's Callback.
 */
package com.telrelin.retailer.view.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

public class RebateModel {

    public void selectSaleRebateStatistics(int year, Callback callback) {
        OkGo.<String>get("http://api.retailer.example/user/money/rebateSumByYear")
                .params("year" , year)
                .execute(callback);
    }

    /**
     * The year is sent on every call, so the list is scoped to one year; there is no form without
     * it.
     */
    public void selectSaleRebateRecord(int pageNo, int pageSize, int year, Callback callback) {
        OkGo.<String>get("http://api.retailer.example/user/money/rebateList")
                .params("pageNo" , pageNo)
                .params("pageSize" , pageSize)
                .params("year" , year)
                .execute(callback);
    }

    public void selectProductSaleRebateRecord(int productId, int year, Callback callback) {
        OkGo.<String>get("http://api.retailer.example/user/money/rebateDetailByProduct")
                .params("productId" , productId)
                .params("year" , year)
                .execute(callback);
    }
}
