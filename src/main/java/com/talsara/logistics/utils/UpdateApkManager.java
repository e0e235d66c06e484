/*
 * Returns the installed app's manifest version name, falling back to an empty string so callers
 * never have to handle null.
 */
package com.talsara.logistics.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用版本信息
 */
public class UpdateApkManager {

    /**
     * 当前安装包的版本名（manifest 的 versionName），取不到时为空串
     */
    public static String getAppVersionName(Context context) {
        try {
            // Flags 0 asks only for the basic package info, which is enough for versionName.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Looking up the app's own package name is not expected to fail; the empty string
            // still gives callers a usable value.
            return "";
        }
    }
}
