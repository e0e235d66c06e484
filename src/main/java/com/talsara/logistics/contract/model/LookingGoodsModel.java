package com.talsara.logistics.contract.model;

import com.talsara.logistics.contract.LookingGoodsContact;
import com.talsara.logistics.processor.http.HttpRequestManager;

import io.reactivex.Observable;

/**
 * Pass-through to the HTTP API for taking orders and order guidance. Arguments go out unchanged,
 * including the price as a string.
 */
public class LookingGoodsModel implements LookingGoodsContact.ILookingGoodsModel {

    @Override
    public Observable actionAcceptOrder(String orderId, String vehicleId, String price) {
        return HttpRequestManager.getHttpAPI().actionAcceptOrder(orderId, vehicleId, price);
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
