package com.talsara.logistics.contract;

import com.talsara.logistics.bean.CheckTimeOutBean;
import com.talsara.logistics.bean.CityOrderCountBean;
import com.talsara.logistics.bean.ProvinceOrderCountBean;
import com.talsara.logistics.processor.http.response.BaseListResponse;

import io.reactivex.Observable;

public class CarpoolingOrderContact {

    /**
     * Both count callbacks receive a paged BaseListResponse. checkUserTimeOutResult gets a
     * CheckTimeOutBean, and exiting the team gets an untyped Object.
     */
    public interface ICarpoolingOrderView {
        // 获取单城发单量信息
        void setCityOrderCount(boolean success, BaseListResponse<CityOrderCountBean> data, String msg, Object object);
        // 获取省城发单量信息
        void setProvinceOrderCount(boolean success, BaseListResponse<ProvinceOrderCountBean> data, String msg, Object object);
        // 退出拼车组队
        void exitSearchOrderResult(boolean success, Object data, String msg, Object object);
        // 判断拼车是否超时
        void checkUserTimeOutResult(boolean success, CheckTimeOutBean data, String msg, Object object);
    }

    /**
     * type is an int for the two count queries but a String for exitSearchOrder and
     * checkUserTimeOut. The province query takes an extra ids string that the city query lacks.
     */
    public interface ICarpoolingOrderModel {
        // 获取单城发单量信息
        Observable getCityOrderCount(int type,
                                     String startCity,
                                     String endCity);
        // 获取省城发单量信息
        Observable getProvinceOrderCount(int type,
                                         String startProvince,
                                         String endProvince,
                                         String ids);
        // 退出拼车组队
        Observable exitSearchOrder(String endProvince, String type);
        // 判断拼车是否超时
        Observable checkUserTimeOut(String type, String flag);
    }
}
