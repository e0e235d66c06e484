/*
 * Reads the status bar height from the platform's "status_bar_height" dimension resource, looked
 * up by name at run time.
 */
package com.talsara.logistics.utils;

import android.content.Context;

/**
 * 状态栏工具
 */
public class StatusBarUtil {

    /**
     * 状态栏高度（px），系统没有给出时为 0
     */
    public static int getStatusHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
