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
     * payType is a String for order payment but an int for the driver deposit. totalFee is a
     * String in both.
     */
    public interface IPayModel {
        // 订单支付
        Observable actionOrderPay(String id, String payType, String totalFee);
        // 车主充值
        Observable actionDriverDepositPay(int payType, String totalFee);
    }
}
