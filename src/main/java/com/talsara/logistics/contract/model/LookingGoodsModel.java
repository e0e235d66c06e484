package com.talsara.logistics.contract.model;

import com.talsara.logistics.contract.LookingGoodsContact;
import com.talsara.logistics.processor.http.HttpRequestManager;

import io.reactivex.Observable;

/**
 * Pass-through to the HTTP API for taking orders and order guidance. Arguments go out unchanged,
 * including money as a string.
 */
public class LookingGoodsModel implements LookingGoodsContact.ILookingGoodsModel {

    @Override
    public Observable actionAcceptOrder(String orderId, String content, String money) {
        return HttpRequestManager.getHttpAPI().actionAcceptOrder(orderId, content, money);
    }

    @Override
    public Observable getDriverOrderNum() {
        return HttpRequestManager.getHttpAPI().getDriverOrderNum();
    }

    @Override
    public Observable getOrderGuide() {
        return HttpRequestManager.getHttpAPI().getOrderGuide();
    }
}
