/*
 * Converts any object to a map by serializing it to JSON with a single shared Gson instance and
 * then parsing that text back as a Map.
 */
package com.talsara.logistics.utils;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.Map;

public class GsonUtil {
    public static final Gson GSON = new Gson();

    private GsonUtil() {
    }

    /**
     * A null argument gives an immutable empty map. Nested objects become nested maps, and JSON
     * numbers come back as Double, so an int field holding 3 maps to 3.0.
     */
    public static Map<String, Object> Object2Map(Object o) {
        if (o == null) {
            return Collections.emptyMap();
        } else {
            return GSON.fromJson(GSON.toJson(o),Map.class);
        }
    }

    public static Map<String, String> Object2MapString(Object o) {
        if (o == null) {
            return Collections.emptyMap();
        } else {
            return (Map<String, String>)GSON.fromJson(GSON.toJson(o),Map.class);
        }
    }
}
