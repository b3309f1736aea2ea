/*
 * Static pass-through that lets all callers share one Gson instance. Gson instances are
 * thread-safe, so the static field needs no locking.
 */
package com.evravan.mfctyy.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON through one shared Gson. Malformed text throws Gson's JsonSyntaxException.
 */
public class JsonParser {
    private static final Gson GSON = new Gson();

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * Use this overload for generic targets such as List<T>, whose element type a Class cannot
     * carry.
     */
    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
