// Stand-in for OkGo 3 (com.lzy.okgo.request.base.Request): a request being built (url, tag, headers,
// params) and run asynchronously by execute(Callback) on OkHttp. The callback hears onStart (main
// thread, before the request is built), convertResponse (OkHttp worker), then onSuccess or onError
// and onFinish (main thread). A 404 or 5xx status is an error.
package com.lzy.okgo.request.base;

import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Request<T, R extends Request> {

    protected String url;
    protected Object tag;
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    protected Callback<T> callback;

    private Call rawCall;

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return (R) this;
    }

    public R params(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                params(entry.getKey(), entry.getValue());
            }
        }
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Builds the OkHttp request from the current url, headers and params.
     */
    protected abstract okhttp3.Request generateRequest();

    protected okhttp3.Request.Builder newRequestBuilder() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        if (tag != null) {
            builder.tag(tag);
        }
        return builder;
    }

    /**
     * Runs the request in the background and reports to the callback on the main thread.
     */
    public void execute(Callback<T> callback) {
        if (callback == null) {
            throw new NullPointerException("callback == null");
        }
        this.callback = callback;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start();
        } else {
            OkGo.getInstance().getDelivery().post(this::start);
        }
    }

    private void start() {
        callback.onStart(this);
        okhttp3.Request request;
        try {
            request = generateRequest();
        } catch (RuntimeException e) {
            deliverError(null, null, e);
            return;
        }
        rawCall = OkGo.getInstance().getOkHttpClient().newCall(request);
        rawCall.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) {
                    return;
                }
                deliverError(call, null, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    int code = response.code();
                    if (code == 404 || code >= 500) {
                        // This stub reports these status errors with a plain IOException, whereas
                        // OkGo uses its HttpException.
                        deliverError(call, response, new IOException("HTTP " + code + " " + response.message()));
                        return;
                    }
                    T body = callback.convertResponse(response);
                    deliverSuccess(call, response, body);
                } catch (Throwable t) {
                    deliverError(call, response, t);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliverSuccess(Call call, okhttp3.Response rawResponse, T body) {
        final Response<T> response = Response.success(body, call, rawResponse);
        OkGo.getInstance().getDelivery().post(() -> {
            if (call.isCanceled()) {
                return;
            }
            callback.onSuccess(response);
            callback.onFinish();
        });
    }

    private void deliverError(Call call, okhttp3.Response rawResponse, Throwable throwable) {
        final Response<T> response = Response.error(call, rawResponse, throwable);
        OkGo.getInstance().getDelivery().post(() -> {
            if (call != null && call.isCanceled()) {
                return;
            }
            callback.onError(response);
            callback.onFinish();
        });
    }

    /**
     * The OkHttp call of the last execute, null before it.
     */
    public Call getRawCall() {
        return rawCall;
    }
}
