package com.telrelin.base.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/**
 * Gson 序列化与反序列化，全局共用一个 Gson
 */
public class GsonConvert {

    private static final Gson gson = new GsonBuilder().create();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * @param type 目标类型，泛型用 new TypeToken<T>(){}.getType()
     */
    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
