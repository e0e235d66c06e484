/*
 * Starts payments through the HTTP API from HttpRequestManager and adds the fixed value "app" as
 * the last argument of each call.
 */
package com.talsara.logistics.contract.model;

import com.talsara.logistics.contract.PayContact;
import com.talsara.logistics.processor.http.HttpRequestManager;

import io.reactivex.Observable;

public class PayModel implements PayContact.IPayModel {

    @Override
    public Observable actionOrderPay(String orderId, String payType, String isBlendPay) {
        // The blend-pay flag is a string passed through as given, next to the order id and the pay
        // type.
        return HttpRequestManager.getHttpAPI().actionOrderPay(orderId,payType,isBlendPay,"app");
    }

    @Override
    public Observable actionDriverDepositPay(int deliveryType, String payType) {
        // The delivery type is an int here, while order payment passes only strings.
        return HttpRequestManager.getHttpAPI().actionDriverDepositPay(deliveryType, payType,"app");
    }
}
