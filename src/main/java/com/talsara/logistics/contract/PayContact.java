package com.talsara.logistics.contract;

import com.talsara.logistics.bean.WxChatPayBean;

import io.reactivex.Observable;

public class PayContact {

    /**
     * The view has a single callback, for the WeChat pay result.
     */
    public interface IPayView {
        //获取微信充值回调
        void setWeiChatPay(boolean success, WxChatPayBean data, String msg, Object object);
    }

    /**
     * payType is a String in both. Order payment also takes an isBlendPay String, and the driver
     * deposit takes an int deliveryType.
     */
    public interface IPayModel {
        // 订单支付
        Observable actionOrderPay(String orderId, String payType, String isBlendPay);
        // 车主充值
        Observable actionDriverDepositPay(int deliveryType, String payType);
    }
}
