// Stand-in for OkGo 3 (com.lzy.okgo.callback.Callback): what Request.execute reports to. All methods
// except convertResponse run on the main thread, in the order onStart, (uploadProgress...),
// onSuccess or onError, onFinish. convertResponse runs on the worker thread that read the response.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {

    /**
     * Before the request is built: headers and params added here are sent.
     */
    void onStart(Request<T, ? extends Request> request);

    /**
     * Turns the raw response into T. A thrown exception reaches onError.
     */
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    void uploadProgress(Progress progress);
}
