/*
 * Parses JSON into the given class with a new Gson on each call, returning null instead of
 * throwing when the string is empty or the JSON is malformed.
 */
package com.app.yikeshijie.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class JsonUtil {
    /**
     * Null for an empty or broken string.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        if (StringUtil.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
