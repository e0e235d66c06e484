/*
 * Debug logging helpers that split long messages into 2000-character pieces, each sent in a
 * separate android.util.Log call; the four methods differ only in log level. Nothing is logged
 * when DEBUG is false or the message is null.
 */
package com.talsara.logistics.utils;

import android.util.Log;

/**
 * 打印日志类
 */
public class MyLog {
    /**
     * Compile-time switch; when false, every method returns before touching Log.
     */
    private final static boolean DEBUG = true;
    private final static int maxLength = 2000; //log最大打印长度

    public static void d(String tag, String msg) {
        if (!DEBUG) return;
        if (msg == null) return;

        // A message of exactly 2000 characters still goes out in one call. Longer ones are cut at
        // offsets 0, 2000, 4000 and so on; a 4500-character message yields tags tag0, tag2000 and
        // tag4000, the last piece holding 500 characters.
        if (msg.length() > maxLength) {
            for (int i = 0; i < msg.length(); i += maxLength) {
                // The final piece uses substring(i) because i + 2000 would run past the end.
                if (i + maxLength < msg.length()) {
                    Log.d(tag + i, msg.substring(i, i + maxLength));
                } else {
                    Log.d(tag + i, msg.substring(i));
                }
            }
        } else {
            Log.d(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (!DEBUG) return;
        if (msg == null) return;

        if (msg.length() > maxLength) {
            for (int i = 0; i < msg.length(); i += maxLength) {
                if (i + maxLength < msg.length()) {
                    Log.v(tag + i, msg.substring(i, i + maxLength));
                } else {
                    Log.v(tag + i, msg.substring(i));
                }
            }
        } else {
            Log.v(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (!DEBUG) return;
        if (msg == null) return;

        if (msg.length() > maxLength) {
            for (int i = 0; i < msg.length(); i += maxLength) {
                if (i + maxLength < msg.length()) {
                    Log.i(tag + i, msg.substring(i, i + maxLength));
                } else {
                    Log.i(tag + i, msg.substring(i));
                }
            }
        } else {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (!DEBUG) return;
        if (msg == null) return;

        if (msg.length() > maxLength) {
            for (int i = 0; i < msg.length(); i += maxLength) {
                if (i + maxLength < msg.length()) {
                    Log.e(tag + i, msg.substring(i, i + maxLength));
                } else {
                    Log.e(tag + i, msg.substring(i));
                }
            }
        } else {
            Log.e(tag, msg);
        }
    }
}
