/*
 * Wraps one private SharedPreferences file, "share_data", behind put, get and remove calls that
 * pick the stored type from the runtime class of the value or default.
 */
package com.talsara.logistics.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具，值的类型由默认值决定（String / boolean / int / long / float）
 */
public class SPUtils {
    public static final String FILE_NAME = "share_data";

    public static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Boolean, Integer, Long and Float keep their type; anything else is stored as its toString(),
     * so a Double 1.5 becomes the string "1.5".
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A null value goes in as a null string, which SharedPreferences treats as removing
            // the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply() writes to disk asynchronously, so put returns before the file is saved.
        editor.apply();
    }

    /**
     * The default's class picks the getter; reading a key with a type other than the one stored
     * throws ClassCastException.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = getSp(context);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // Reaching here the default must be a String or null, otherwise the cast fails.
        return sp.getString(key, (String) defaultValue);
    }

    public static void remove(Context context, String key) {
        getSp(context).edit().remove(key).apply();
    }
}
