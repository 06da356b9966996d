/*
 * Fetches yearly money statistics and a paged bill list over GET; unlike the other model classes
 * here, it does not extend Model.
 */
package com.telrelin.retailer.view.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.GetRequest;

public class TransactionModel {
    public void selectTransactionStatistics(int year, Callback callback) {
        OkGo.get("http://api.shop.example/user/money/data")
                .params("year", year)
                .execute(callback);
    }

    public void selectTransactionRecord(int pageNo, int pageSize, int year, int type, String sort, Callback callback) {
        GetRequest getRequest = OkGo.get("http://api.shop.example/user/money/billList");
        getRequest.params("pageNo", pageNo);
        getRequest.params("pageSize", pageSize);
        getRequest.params("year", year);
        // A type of 0 sends no type parameter. For example, type 2 adds type=2, while type 0 sends
        // only pageNo, pageSize, year and sort.
        if (type != 0) {
            getRequest.params("type", type);
        }
        getRequest.params("sort", sort);
        getRequest.execute(callback);
    }
}
