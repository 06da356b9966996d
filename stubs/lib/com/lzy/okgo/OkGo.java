// Stand-in for OkGo 3 (com.lzy.okgo.OkGo): entry point for HTTP requests, run on OkHttp. Holds the
// OkHttpClient (OkHttp honours the JVM proxy settings) and the main-thread handler callbacks are
// delivered on.
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkGo {

    /** Default connect / read / write timeout. */
    public static final long DEFAULT_MILLISECONDS = 60000;

    private static volatile OkGo instance;

    private final Handler delivery = new Handler(Looper.getMainLooper());
    private Application context;
    private OkHttpClient okHttpClient;

    private OkGo() {
    }

    public static OkGo getInstance() {
        if (instance == null) {
            synchronized (OkGo.class) {
                if (instance == null) {
                    instance = new OkGo();
                }
            }
        }
        return instance;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo init(Application app) {
        this.context = app;
        return this;
    }

    public Context getContext() {
        if (context == null) {
            // OkGo itself throws a NullPointerException here, not IllegalStateException.
            throw new IllegalStateException("Call OkGo.getInstance().init(application) first");
        }
        return context;
    }

    public Handler getDelivery() {
        return delivery;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            // This stub builds the client lazily with just the timeouts, whereas OkGo builds its
            // client in the constructor and adds a logging interceptor.
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                    .readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                    .writeTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                    .build();
        }
        return okHttpClient;
    }

}
