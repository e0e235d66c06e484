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
     * page is an int for the two count queries, while exitSearchOrder and checkUserTimeOut take
     * startCity and endCity Strings. The province query takes longitude and latitude where the
     * city query takes endProvince.
     */
    public interface ICarpoolingOrderModel {
        // 获取单城发单量信息
        Observable getCityOrderCount(int page,
                                     String startCity,
                                     String endProvince);
        // 获取省城发单量信息
        Observable getProvinceOrderCount(int page,
                                         String startCity,
                                         String longitude,
                                         String latitude);
        // 退出拼车组队
        Observable exitSearchOrder(String startCity, String endCity);
        // 判断拼车是否超时
        Observable checkUserTimeOut(String startCity, String endCity);
    }
}
