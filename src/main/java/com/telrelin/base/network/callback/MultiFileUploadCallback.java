/*
 * Outcome of a multi-file upload: a url list on success, login expiry, or a failure message.
 */
package com.telrelin.base.network.callback;

import java.util.List;

/**
 * 多个文件上传结果，在主线程回调
 */
public interface MultiFileUploadCallback {

    /**
     * @param urls 上传后的文件地址，与传入的文件顺序一致
     */
    void onUploadSuccess(List<String> urls);

    /**
     * 登录失效
     */
    void onTokenInvalid();

    void onUploadFailed(String message);
}
