/*
 * Finds which requested permissions are missing. If none are, it reports success at once;
 * otherwise it asks the system and keeps the listener in a single static slot until
 * onRequestResult uses it. Only one request can wait at a time, because a second call replaces the
 * stored listener.
 */
package com.talsara.logistics.processor.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请。结果由 BaseActivity.onRequestPermissionsResult 交给 onRequestResult。
 */
public class PermissionsHelper {
    /**
     * onRequestResult ignores results that carry any other request code.
     */
    public static final int REQUEST_CODE = 0x7001;

    /**
     * Static, so it outlives the Activity that asked; it is cleared by the first matching result.
     */
    private static OnPermissionListener sListener;

    public static boolean selfPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 已全部授权时直接回调 onSuccess，否则向系统申请缺少的权限
     */
    public static void requestPermissions(Activity activity, String[] permissions, OnPermissionListener listener) {
        List<String> missing = new ArrayList<>();
        // Only permissions not yet granted are requested; with camera granted and storage missing,
        // only storage is asked for.
        for (String permission : permissions) {
            if (!selfPermissionGranted(activity, permission)) missing.add(permission);
        }
        if (missing.isEmpty()) {
            listener.onSuccess();
            return;
        }
        sListener = listener;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    public static void onRequestResult(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE || sListener == null) return;
        OnPermissionListener listener = sListener;
        // Cleared before the callback, so a listener that starts a new request can store itself
        // again.
        sListener = null;
        // A single denial fails the whole request; an empty results array falls through to
        // onSuccess.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                listener.onFail();
                return;
            }
        }
        listener.onSuccess();
    }
}
