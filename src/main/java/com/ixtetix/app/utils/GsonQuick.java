package com.ixtetix.app.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * Gson in one place: JSON text to models and back.
 */
public class GsonQuick {

    private static final Gson sGson = new Gson();

    public static <T> T toObject(String json, Class<T> clz) {
        return sGson.fromJson(json, clz);
    }

    public static <T> List<T> toList(String json, Class<T> clz) {
        return sGson.fromJson(json, TypeToken.getParameterized(List.class, clz).getType());
    }

    public static String toJsonFromMap(Map<?, ?> map) {
        return sGson.toJson(map);
    }
}
