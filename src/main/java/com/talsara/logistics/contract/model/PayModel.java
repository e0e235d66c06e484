package com.talsara.logistics.contract.model;

import com.talsara.logistics.contract.PayContact;
import com.talsara.logistics.processor.http.HttpRequestManager;

import io.reactivex.Observable;

public class PayModel implements PayContact.IPayModel {

    @Override
    public Observable actionOrderPay(String orderId, String payment, String paymentChannel) {
        // The fixed value "app" is always sent as the last argument in both payment calls.
        return HttpRequestManager.getHttpAPI().actionOrderPay(orderId,payment,paymentChannel,"app");
    }

    @Override
    public Observable actionDriverDepositPay(int payment, String paymentChannel) {
        // The deposit amount is an int here, while order payment passes a string.
        return HttpRequestManager.getHttpAPI().actionDriverDepositPay(payment, paymentChannel,"app");
    }
}
