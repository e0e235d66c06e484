package com.talsara.logistics.contract;

import com.talsara.logistics.bean.DriverOrderNumBean;
import com.talsara.logistics.bean.FindOrderGiodeBean;

import io.reactivex.Observable;

import java.util.List;

public class LookingGoodsContact {

    /**
     * acceptOrderResult passes an int status where the other callbacks pass a data payload.
     */
    public interface ILookingOrderView {
        // 获取接单列表
        void setOrderGuide(boolean success, List<FindOrderGiodeBean> data, String msg, Object object);
        // 车主接单
        void acceptOrderResult(boolean success, int status,String msg, Object object);
        // 获取车主剩余接单次数
        void setDriverOrderNum(boolean success, DriverOrderNumBean data, String msg, Object object);
    }

    /**
     * actionAcceptOrder needs the order id, the vehicle id and the price, all as Strings. The other
     * two calls take no arguments.
     */
    public interface ILookingGoodsModel {
        // 获取接单列表
        Observable getOrderGuide();
        // 车主接单
        Observable actionAcceptOrder(String orderId,
                                     String vehicleId,
                                     String price);
        // 获取车主剩余接单次数
        Observable getDriverOrderNum();
    }
}
