/*
 * Keeps a static handle to the one Application instance, plus static fields that screens read and
 * write directly. Lifecycle callbacks push and pop BaseActivity screens on ActivityStackManager.
 * Privacy consent is read from SharedPreferences once at start and again whenever that key
 * changes, so agreeing later takes effect without restarting the app.
 */
package com.talsara.logistics.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.talsara.logistics.bean.CostProportionBean;
import com.talsara.logistics.common.Constants;
import com.talsara.logistics.utils.SPUtils;
import com.talsara.logistics.view.activity.base.BaseActivity;
import com.tencent.bugly.Bugly;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用入口：保存全局上下文与各页面共用的数据，把页面登记到 ActivityStackManager，初始化推送；
 * 用户同意隐私协议后才告知高德定位已同意隐私政策，并启动 Bugly（崩溃上报与升级检查）。
 */
public class GymooApplication extends Application {
    /**
     * Assigned in onCreate, so getInstance and getContext can only be used after the Application
     * has been created.
     */
    private static GymooApplication instance;

    // 图片地址前缀
    public static String ossUrl;
    // 最近一次定位结果
    public static AMapLocation aMapLocation;
    // 客服电话
    public static String stServiceTelephone;
    // 拼车、整车抽成比例
    public static CostProportionBean costProportionCooplingBean;
    public static CostProportionBean costProportionCompleteBean;

    /**
     * Held in a field because SharedPreferences keeps registered listeners only weakly, and a
     * lambda with no other reference could be collected and stop firing. Only the privacy-result
     * key triggers updatePrivacy; changes to any other key are ignored.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener privacyListener = (sp, key) -> {
        if (Constants.SP_TYPE_PERMISSION_PRIVACY_RESULT.equals(key)) {
            updatePrivacy();
        }
    };

    public static GymooApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Only BaseActivity subclasses are added on creation and removed on destruction, so other
        // activities never enter the stack.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (activity instanceof BaseActivity)
                    ActivityStackManager.getInstance().addActivity((BaseActivity) activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity instanceof BaseActivity)
                    ActivityStackManager.getInstance().removeActivity((BaseActivity) activity);
            }
        });
        JPushInterface.init(this);
        // Tells the location SDK that the privacy notice contains its terms and was shown; whether
        // the user agreed is reported separately by updatePrivacy.
        AMapLocationClient.updatePrivacyShow(this, true, true);
        updatePrivacy();
        // Registered after the first updatePrivacy call, so a later write to the consent key runs
        // it again.
        SPUtils.getSp(this).registerOnSharedPreferenceChangeListener(privacyListener);
    }

    private void updatePrivacy() {
        // A missing key reads as false, so location is reported as not agreed and Bugly does not
        // start until consent is saved as true.
        boolean agreed = (boolean) SPUtils.get(this, Constants.SP_TYPE_PERMISSION_PRIVACY_RESULT, false);
        AMapLocationClient.updatePrivacyAgree(this, agreed);
        // Bugly ignores an init after the first one
        if (agreed) Bugly.init(this, "YOUR_BUGLY_APP_ID", false);
    }
}
