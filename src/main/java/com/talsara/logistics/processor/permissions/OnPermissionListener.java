/*
 * Outcome callback for one permission request: one method for success, the other for failure.
 */
package com.talsara.logistics.processor.permissions;

/**
 * 权限申请结果回调
 */
public interface OnPermissionListener {
    void onSuccess();

    void onFail();
}
