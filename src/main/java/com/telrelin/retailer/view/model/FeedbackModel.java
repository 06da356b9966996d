/*
 * Lists past feedback page by page and submits new feedback through OkGo, passing each
 * asynchronous result to the caller's Callback.
 */
package com.telrelin.retailer.view.model;

import com.telrelin.base.utils.GsonConvert;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

import java.util.Map;

public class FeedbackModel {

    public void selectFeedbackRecord(int pageNo, int pageSize, Callback callback) {
        OkGo.<String>get("http://api.retailer.example/user/feedback/list")
                .params("pageNo" , pageNo)
                .params("pageSize" , pageSize)
                .execute(callback);
    }

    /**
     * The whole map is serialized by GsonConvert.toJson into the JSON body, so its keys name the
     * server's fields.
     */
    public void feedback(Map<String, Object> params, Callback callback) {
        OkGo.<String>post("http://api.retailer.example/user/feedback/save")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

}
