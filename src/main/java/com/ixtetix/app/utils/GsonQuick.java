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

    /**
     * A generic model whose type variable is named like one of its own nested classes
     * (OrderListModel&lt;OrderModel&gt;) is read with that class in its place, so its list holds
     * those rows rather than maps.
     */
    public static <T> T toObject(String json, Class<T> clz) {
        java.lang.reflect.TypeVariable<Class<T>>[] vars = clz.getTypeParameters();
        java.lang.reflect.Type[] args = new java.lang.reflect.Type[vars.length];
        for (int i = 0; i < vars.length; i++) {
            args[i] = Object.class;
            for (Class<?> nested : clz.getDeclaredClasses()) {
                if (nested.getSimpleName().equals(vars[i].getName())) {
                    args[i] = nested;
                }
            }
        }
        return vars.length == 0 ? sGson.fromJson(json, clz) : sGson.fromJson(json, TypeToken.getParameterized(clz, args).getType());
    }

    public static <T> List<T> toList(String json, Class<T> clz) {
        return sGson.fromJson(json, TypeToken.getParameterized(List.class, clz).getType());
    }

    public static String toJsonFromMap(Map<?, ?> map) {
        return sGson.toJson(map);
    }
}
