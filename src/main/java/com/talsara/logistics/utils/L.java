/*
 * Writes debug lines to Android's Log under the tag "logistics", unless a tag is passed.
 */
package com.talsara.logistics.utils;

import android.util.Log;

/**
 * 日志工具，统一使用 "logistics" 作为默认 tag
 */
public class L {
    private static final String TAG = "logistics";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // A null message is logged as the text "null".
        Log.d(tag, String.valueOf(msg));
    }
}
