// Stand-in for OkGo 3 (com.lzy.okgo.callback.AbsCallback): Callback with empty defaults; subclasses
// write convertResponse and onSuccess.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * This stub lacks OkGo's onCacheSuccess and downloadProgress defaults, since its Callback has
 * neither.
 */
public abstract class AbsCallback<T> implements Callback<T> {

    @Override
    public void onStart(Request<T, ? extends Request> request) {
    }

    @Override
    public void onError(Response<T> response) {
        Throwable exception = response.getException();
        if (exception != null) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void uploadProgress(Progress progress) {
    }
}
