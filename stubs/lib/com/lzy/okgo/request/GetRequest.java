// Stand-in for OkGo 3 (com.lzy.okgo.request.GetRequest): GET with the params in the query string.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IllegalArgumentException("Bad url: " + url);
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return newRequestBuilder().url(urlBuilder.build()).get().build();
    }
}
