/*
 * Thin wrappers over OkGo for GET with or without query parameters and for POST with no body, each
 * running the request with the given callback.
 */
package com.telrelin.base.network.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

import java.util.Map;

/**
 * 网络请求基础 Model，url 为完整地址
 */
public class Model {

    /**
     * GET 请求，无参数
     */
    public <T> void get(String url, Callback<T> callback) {
        OkGo.<T>get(url).execute(callback);
    }

    /**
     * GET 请求，参数拼在 url 的查询串中；params 为 null 时不带参数
     */
    public <T> void get(String url, Map<String, String> params, Callback<T> callback) {
        // A null or empty map is sent as a plain GET, the same as the no-parameter overload.
        if (params == null || params.isEmpty()) {
            get(url, callback);
            return;
        }
        OkGo.<T>get(url).params(params).execute(callback);
    }

    /**
     * POST 请求，无请求参数
     */
    public <T> void post(String url, Callback<T> callback) {
        OkGo.<T>post(url).execute(callback);
    }
}
