/*
 * Outcome of a single-file upload: one url, login expiry, or a failure message.
 */
package com.telrelin.base.network.callback;

/**
 * 单个文件上传结果，在主线程回调
 */
public interface SingleFileUploadCallback {

    /**
     * @param url 上传后的文件地址
     */
    void onUploadSuccess(String url);

    /**
     * 登录失效
     */
    void onTokenInvalid();

    void onUploadFailed(String message);
}
