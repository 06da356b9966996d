// Stand-in for OkGo 3 (com.lzy.okgo.model.Response): the outcome handed to Callback.onSuccess /
// onError: the converted body, or the exception, with the raw OkHttp call and response.
package com.lzy.okgo.model;

import okhttp3.Call;

public final class Response<T> {

    private T body;
    private Throwable throwable;
    private Call rawCall;
    private okhttp3.Response rawResponse;

    public static <T> Response<T> success(T body, Call rawCall, okhttp3.Response rawResponse) {
        Response<T> response = new Response<>();
        response.body = body;
        response.rawCall = rawCall;
        response.rawResponse = rawResponse;
        return response;
    }

    public static <T> Response<T> error(Call rawCall, okhttp3.Response rawResponse, Throwable throwable) {
        Response<T> response = new Response<>();
        response.rawCall = rawCall;
        response.rawResponse = rawResponse;
        response.throwable = throwable;
        return response;
    }

    /**
     * HTTP status code, -1 when no response arrived.
     */
    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    public String message() {
        return rawResponse == null ? null : rawResponse.message();
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return throwable;
    }

    public boolean isSuccessful() {
        return throwable == null;
    }

    public Call getRawCall() {
        return rawCall;
    }

}
