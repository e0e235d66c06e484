/*
 * Base activity supplying a short toast helper and forwarding permission results to
 * PermissionsHelper, so permission requests started from any subclass receive their outcome.
 */
package com.talsara.logistics.view.activity.base;

import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.talsara.logistics.processor.permissions.PermissionsHelper;

/**
 * 所有页面的基类。GymooApplication 把它的实例登记到 ActivityStackManager。
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * 统一的提示
     */
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Called after super so fragment handling runs first; PermissionsHelper then matches the
        // request code to its pending request.
        PermissionsHelper.onRequestResult(requestCode, grantResults);
    }
}
