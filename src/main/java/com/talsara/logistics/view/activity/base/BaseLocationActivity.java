/*
 * Lets a page wait for a location fix before loading: isLocationSuccess starts locating when none
 * is cached, and the resulting EBLocationSuccess event resets paging and calls getData.
 */
package com.talsara.logistics.view.activity.base;

import android.Manifest;

import com.amap.api.location.AMapLocation;
import com.talsara.logistics.application.GymooApplication;
import com.talsara.logistics.bean.eventbus.EBLocationSuccess;
import com.talsara.logistics.contract.presenter.BasePresenter;
import com.talsara.logistics.processor.permissions.PermissionsHelper;
import com.talsara.logistics.utils.MapUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 需要定位结果才加载数据的页面，与 BaseLocationFragment 对应
 */
public abstract class BaseLocationActivity<V, P extends BasePresenter<V>> extends BaseMvpActivity<V, P> {

    /**
     * 有定位权限且已有定位时返回 true；有权限但无定位时开始定位并返回 false，定位成功后经 EBLocationSuccess 重新加载
     */
    protected boolean isLocationSuccess() {
        // Without fine-location permission no location is started, and the caller just gets false.
        if (!PermissionsHelper.selfPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return false;
        }
        if (GymooApplication.aMapLocation == null) {
            // The callback arrives later; the caller should not load now, and the event posted
            // from the callback triggers the reload.
            MapUtils.getInstance().init(this, this::locationSuccess);
            return false;
        }
        return true;
    }

    /**
     * The returned location is stored in the shared application field before success is checked;
     * only a successful fix posts the reload event.
     */
    private void locationSuccess(String message, AMapLocation location, boolean success) {
        GymooApplication.aMapLocation = location;
        if (success) {
            EventBus.getDefault().post(new EBLocationSuccess());
        } else {
            showToast("定位失败");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LocationSuccess(EBLocationSuccess eb) {
        // Paging restarts at 1 because this is a fresh load for the new location.
        page = 1;
        getData();
    }

    @Override
    public void getData() {

    }
}
