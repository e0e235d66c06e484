/*
 * Wraps the AMap location SDK to take one high-accuracy fix and report the city through a
 * callback, and launches route planning in an installed map app. Callers get the shared instance,
 * then call init with a GetMapListener. Each init replaces the stored listener and destroys any
 * previous client before starting a new request, and stopLocation releases the client when the
 * result is no longer wanted. Navigation is static and needs no instance: goToNaviActivity picks
 * the AutoNavi app if installed, otherwise Baidu Maps, otherwise shows a toast.
 */
package com.talsara.logistics.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.talsara.logistics.R;

public class MapUtils {

    /**
     * Shared instance created lazily by getInstance; volatile so the assignment is seen by other
     * threads.
     */
    private static volatile MapUtils mMapUtils;

    /**
     * Current location client; null until init succeeds and null again after stopLocation.
     */
    private AMapLocationClient mLocationClient = null;

    private GetMapListener mMapListener;

    private boolean isfirst = true;

    /**
     * Creates the instance on a call that finds none stored, then returns the stored one.
     */
    public static MapUtils getInstance() {
        if (mMapUtils == null) {
            synchronized (MapUtils.class) {
                mMapUtils = new MapUtils();
            }
        }
        return mMapUtils;
    }


    /**
     * The result arrives asynchronously through getMapListener: the city, the location and true
     * when the error code is 0, otherwise the text 定位失败, a null location and false.
     */
    public void init(Context context, GetMapListener getMapListener) {
        this.mMapListener = getMapListener;
        //初始化定位
        AMapLocationListener mLocationListener = location -> {
            if (null != location && location.getErrorCode() == 0) {
                if (mMapListener != null) {
                    mMapListener.onMapListener(location.getCity(), location, true);
                }
            } else {
                if (location != null) {
                    L.d("定位失败code：" + location.getErrorCode() + "\n定位失败info：" + location.getErrorInfo());
                }
                if (mMapListener != null) {
                    mMapListener.onMapListener("定位失败", null, false);
                }
            }
        };
        // A client from an earlier init is destroyed first, so an old request is not left running
        // beside the new one.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        try {
            mLocationClient = new AMapLocationClient(context.getApplicationContext());
        } catch (Exception e) {
            // The location SDK refuses to start until the privacy policy has been agreed to.
            mLocationListener.onLocationChanged(null);
            // The null location above lands in the failure branch, so the caller still gets its
            // false callback; returning skips configuring a client that was never created.
            return;
        }
        mLocationClient.setLocationListener(mLocationListener);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位解析模式
        option.setNeedAddress(true);//可选，设置是否返回逆地理地址信息。默认是true
        option.setOnceLocation(true);//可选，设置是否单次定位。默认是false
        option.setWifiActiveScan(true);//可选，设置是否强制刷新WIFI，默认为强制刷新。每次定位主动刷新WIFI模块会提升WIFI定位精度，但相应的会损耗更多电量。
        option.setMockEnable(false);//可选，设置是否允许模拟位置,默认为true，允许模拟位置
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
    }

    public interface GetMapListener {
        void onMapListener(String city, AMapLocation location, boolean isInfo);
    }

    public void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    /**
     * Chooses the routing app by installed package, AutoNavi first and Baidu Maps second; name is
     * only used as the AutoNavi destination label.
     */
    public static void goToNaviActivity(Context context, String lat, String lon, String name){
        if (CommonUtils.isInstallByRead("com.autonavi.minimap")) {// 判断是否安装高德地图软件
            MapUtils.startAliNavi(context,lat,lon,name);
        } else if (CommonUtils.isInstallByRead("com.baidu.BaiduMap")) {// 判断是否安装百度

            // The coordinates are in the AMap system, so Baidu is told gcj02 as the coordinate
            // type, with driving mode and the app name from resources as the source.
            MapUtils.startBaiduNavi(context, lat + "", lon + "", "gcj02", "driving", context.getString(R.string.app_name));
        } else {// 未安装，提示
            Toast.makeText(context, "请您安装高德或百度地图App", Toast.LENGTH_LONG).show();
            return;
        }
    }

    /**
     * 开始导航
     *
     * @param context Context
     * @param lat     纬度坐标，为高德经纬度
     * @param lon     经度坐标，为高德经纬度
     */
    private static void startAliNavi(Context context, String lat, String lon,String name) {
        try {
            String url = String.format("amapuri://route/plan/?dlat=%s&dlon=%s&dev=0&t=0&dname=%s", lat, lon, name);
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setData(Uri.parse(url));
            // Pinning the package keeps the chooser out and makes a missing app show up as
            // ActivityNotFoundException, which is caught below.
            intent.setPackage("com.autonavi.minimap");
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "请安装高德地图", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 打开百度导航
     *
     * @param context   context
     * @param lat       纬度
     * @param lon       经度
     * @param coordType 坐标系
     * @param mode      驾车模式
     * @param src       应用名称
     */
    private static void startBaiduNavi(Context context, String lat, String lon, String coordType, String mode, String src) {
        // The destination goes out as lat,lon in that order, followed by coordinate system, travel
        // mode and source name as query parameters.
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse("baidumap://map/direction?destination=" + lat + "," + lon + "&coord_type=" + coordType + "&mode=" + mode + "&src=" + src + "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end"));
            context.startActivity(intent);

        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "请安装百度地图", Toast.LENGTH_LONG).show();
        }
    }
}
