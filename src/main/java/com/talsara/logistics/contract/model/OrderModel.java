/*
 * Forwards order creation, lookup and related catalog calls to the HTTP API from
 * HttpRequestManager. Beans take one of two routes. Price forecasts, new orders, edits and invoice
 * applications are serialized with Gson into a JSON request body through CommonUtils.
 * Looking-for-goods filters are turned into a map by GsonUtil.Object2Map. The price forecast and
 * invoice calls also log the map form through L.d before sending.
 */
package com.talsara.logistics.contract.model;

import com.google.gson.Gson;
import com.talsara.logistics.bean.SubmitOrderBean;
import com.talsara.logistics.bean.params.InvoiceApplyParams;
import com.talsara.logistics.bean.params.LookingGoodsParams;
import com.talsara.logistics.bean.params.PriceForecastParams;
import com.talsara.logistics.contract.OrderContact;
import com.talsara.logistics.processor.http.HttpRequestManager;
import com.talsara.logistics.utils.CommonUtils;
import com.talsara.logistics.utils.GsonUtil;
import com.talsara.logistics.utils.L;

import io.reactivex.Observable;

public class OrderModel implements OrderContact.IOrderModel {

    @Override
    public Observable getGoodsType() {
        return HttpRequestManager.getHttpAPI().getGoodsType();
    }

    @Override
    public Observable getGoodsPackings() {
        return HttpRequestManager.getHttpAPI().getGoodsPackings();
    }

    @Override
    public Observable getAddedService(String type) {
        return HttpRequestManager.getHttpAPI().getAddedServiceList(type);
    }

    @Override
    public Observable getCouponNum() {
        return HttpRequestManager.getHttpAPI().getCouponNum();
    }

    @Override
    public Observable getCouponList(int type, int page, int pageSize) {
        return HttpRequestManager.getHttpAPI().getCouponList(type,page,pageSize);
    }

    @Override
    public Observable actionPriceForecast(PriceForecastParams params) {
        // The log line is for tracing only. It is built from the map form, while the body sent
        // below is serialized from the bean itself.
        L.d(new Gson().toJson(GsonUtil.Object2Map(params)));
        return HttpRequestManager.getHttpAPI().actionPriceForecast(CommonUtils.JsonObjectToRequestBody(new Gson().toJson(params)));
    }

    @Override
    public Observable submitOrder(SubmitOrderBean orderBean) {
        // A new Gson instance serializes the whole bean on each call, and nothing is cached
        // between orders.
        return HttpRequestManager.getHttpAPI().submitOrder(CommonUtils.JsonObjectToRequestBody(new Gson().toJson(orderBean)));
    }

    @Override
    public Observable editOrder(String orderId, SubmitOrderBean orderBean) {
        // The order id goes as its own argument, apart from the JSON body, which has the same form
        // as for a new order.
        return HttpRequestManager.getHttpAPI().editOrder(orderId,CommonUtils.JsonObjectToRequestBody(new Gson().toJson(orderBean)));
    }

    @Override
    public Observable getLookingGoods(LookingGoodsParams params) {
        // Unlike the order bodies, these filters are sent as a map, not as a JSON body.
        return HttpRequestManager.getHttpAPI().getLookingGoods(GsonUtil.Object2Map(params));
    }

    @Override
    public Observable getLookingGoodsDetails(String orderId) {
        return HttpRequestManager.getHttpAPI().getLookingGoodsDetails(orderId);
    }


    @Override
    public Observable getLookingGoodsSearch() {
        return HttpRequestManager.getHttpAPI().getLookingGoodsSearch();
    }

    @Override
    public Observable getOrderList(int page, int pageSize, String type, String status) {

        // Paging values are sent as strings, e.g. 1 and 20 become "1" and "20". Type and
        // status pass through as given, null included.
        return HttpRequestManager.getHttpAPI().getOrderList(
                page+"", pageSize+"",type,status);
    }

    @Override
    public Observable getOrderDetails(String orderId) {
        return HttpRequestManager.getHttpAPI().getOrderDetails(orderId);
    }

    @Override
    public Observable submitLocation(String longitude, String latitude) {

        // Both coordinates are strings and go out longitude first.
        return HttpRequestManager.getHttpAPI().submitLocation(longitude, latitude);
    }

    @Override
    public Observable getOrderLogisticsSpeed(String orderId) {
        return HttpRequestManager.getHttpAPI().getOrderLogisticsSpeed(orderId);
    }

    @Override
    public Observable actionInvoiceApply(InvoiceApplyParams invoiceApplyParams) {
        L.d(new Gson().toJson(GsonUtil.Object2Map(invoiceApplyParams)));
        // As with the price forecast, the bean itself is what goes out, not the logged map.
        return HttpRequestManager.getHttpAPI().actionInvoiceApply(CommonUtils.JsonObjectToRequestBody(new Gson().toJson(invoiceApplyParams)));
    }

    @Override
    public Observable getGoodsPremium(String price) {
        // The price string is passed to getGoodsValue, which supplies this premium lookup.
        return HttpRequestManager.getHttpAPI().getGoodsValue(price);
    }


}
