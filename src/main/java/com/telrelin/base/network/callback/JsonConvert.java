package com.telrelin.base.network.callback;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 把响应体的 json 解析为指定类型
 */
public class JsonConvert<T> {
    private static final Gson GSON = new Gson();
    private final Type type;

    public JsonConvert(Type type) {
        this.type = type;
    }

    /**
     * Reads the whole body as a string and parses it into the type given to the constructor. An
     * empty or missing body gives null; text that is not JSON of that shape throws, which the
     * request reports as an error.
     */
    public T convertResponse(Response response) throws Exception {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        String json;
        try {
            json = body.string();
        } finally {
            response.close();
        }
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        return GSON.fromJson(json, type);
    }
}
