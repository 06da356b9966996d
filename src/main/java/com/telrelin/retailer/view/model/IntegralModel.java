/*
 * Requests point statistics and point records through OkGo. The one-argument statistics call
 * delegates with year 0, which the two-argument form treats as "no year filter".
 */
package com.telrelin.retailer.view.model;

import com.telrelin.base.network.model.Model;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.GetRequest;

public class IntegralModel extends Model {

    public void selectIntegralStatistics(Callback callback) {
        this.selectIntegralStatistics(0, callback);
    }

    /**
     * Year 0 leaves the year parameter off; any other value, negative ones included, is sent as
     * given.
     */
    public void selectIntegralStatistics(int year, Callback callback) {
        GetRequest getRequest = OkGo.<String>get("http://api.retailer.example/user/point/data");
        if (year != 0) {//年份
            getRequest.params("year" , year);
        }
        getRequest.execute(callback);
    }

    /**
     * Only type is dropped when it is 0. Year is sent even when 0, and sort is set from keyword
     * with no null check.
     */
    public void selectIntegralRecord(int pageNo, int pageSize, int year, int type, String keyword, Callback callback) {
        GetRequest getRequest = OkGo.<String>get("http://api.retailer.example/user/point/list");
        getRequest.params("pageNo" , pageNo);
        getRequest.params("pageSize" , pageSize);
        getRequest.params("year" , year);
        if (type != 0) {//类型，0-全部
            getRequest.params("type" , type);
        }
        getRequest.params("sort" , keyword);

        getRequest.execute(callback);
    }

}
