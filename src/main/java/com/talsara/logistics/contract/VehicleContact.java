/*
 * Declares the vehicle contract. IVehicleModel's four requests each return a raw RxJava
 * Observable, and IVehicleView has one callback for each.
 */
package com.talsara.logistics.contract;

import com.talsara.logistics.bean.VechicleBean;
import com.talsara.logistics.bean.VehicleInfoBean;
import com.talsara.logistics.processor.http.response.BaseListResponse;

import io.reactivex.Observable;

public class VehicleContact {

    /**
     * Add and delete report an untyped Object. The list arrives paged in a BaseListResponse of
     * VechicleBean, and the type options arrive as one VehicleInfoBean.
     */
    public interface IVehicleView {
        // 获取我的车辆列表
        void setMyVehicleList(boolean success, BaseListResponse<VechicleBean> data, String msg, Object object);
        // 添加我的车辆
        void addMyVehicleResult(boolean success, Object data, String msg, Object object);
        // 删除我的车辆
        void deleteMyVehicleResult(boolean success, Object data, String msg, Object object);

        // 获取可选车辆类型
        void setVehicleInfoList(boolean success, VehicleInfoBean data, String msg, Object object);
    }

    /**
     * Listing pages by int page and pageSize, adding sends a whole VechicleBean, and deleting
     * takes a String id.
     */
    public interface IVehicleModel {
        // 获取我的车辆列表
        Observable getMyVehicleList(int page, int pageSize);
        // 添加我的车辆
        Observable addMyVehicle(VechicleBean vechicleBean);
        // 删除我的车辆
        Observable deleteMyVehicle(String id);

        // 获取可选车辆类型
        Observable getVehicleInfoList();
    }

}
