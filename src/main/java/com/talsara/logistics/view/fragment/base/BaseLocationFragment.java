/*
 * Lazy fragment that checks for a location before loading: when none is cached in
 * GymooApplication.aMapLocation it starts a request, and a successful result is posted over
 * EventBus so each registered instance reloads from page 1.
 */
package com.talsara.logistics.view.fragment.base;

import android.Manifest;

import com.amap.api.location.AMapLocation;
import com.talsara.logistics.application.GymooApplication;
import com.talsara.logistics.bean.eventbus.EBLocationSuccess;
import com.talsara.logistics.contract.presenter.BasePresenter;
import com.talsara.logistics.processor.permissions.PermissionsHelper;
import com.talsara.logistics.utils.L;
import com.talsara.logistics.utils.MapUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseLocationFragment<V,P extends BasePresenter<V>> extends LazyLoadBaseFragment<V,P>{

    /**
     * Returns false without any request when fine-location permission is missing, false plus a new
     * request when permitted but nothing is cached, and true only with a cached location.
     */
    protected boolean isLocationSuccess() {
        if (!PermissionsHelper.selfPermissionGranted(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            return false;
        }else {
            if (GymooApplication.aMapLocation == null){
                L.d("定位不成功");
                startLocation();
                return false;
            }else {
                return true;
            }
        }
    }


    private void startLocation() {
        MapUtils.getInstance().init(getActivity(), (message, location, success) -> locationSuccess(message, location, success));
    }

    private void locationSuccess(String message, AMapLocation location, boolean success) {
        // The result is stored even on failure; only success posts the reload event.
        GymooApplication.aMapLocation = location;
        if (success){
            EventBus.getDefault().post(new EBLocationSuccess());
        }else {
            showText("定位失败");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LocationSuccess(EBLocationSuccess eb) {
        page = 1;
        getData();
    }

    @Override
    public void getData(){

    }
}
