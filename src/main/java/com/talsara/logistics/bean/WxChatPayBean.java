/*
 * All fields are read-only. is_pay is an int, so a missing value reads as 0, the same as not yet
 * paid, while the string fields read as null.
 */
package com.talsara.logistics.bean;

/**
 * 支付下单结果（运单支付、司机保证金）。is_pay 为 1 表示已付款完成（如余额支付），无需再调起微信；
 * 否则其余字段是调起微信支付 PayReq 的参数。
 */
public class WxChatPayBean {
    private int is_pay;// 是否已支付 1 是
    private String appid;// 微信 AppID
    private String mch_id;// 商户号（partnerId）
    private String prepay_id;// 预支付交易会话ID
    private String nonce_str;// 随机字符串
    private String timestamp;// 时间戳
    private String sign;// 签名

    public int getIs_pay() {
        return is_pay;
    }

    public String getAppid() {
        return appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
