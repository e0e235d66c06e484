/*
 * Turns each order-screen request from a view into one model call and sends the outcome back to
 * that view. Every public method keeps the same order: setPd takes the dialog, the model's request
 * goes through the inherited composeFunction, and a BaseObserverEntityNormalHttp built with the
 * same dialog receives the answer. On success the matching view method gets true and the data. On
 * error the base handler runs first, then the view gets false with nulls. Each callback fetches
 * the view again through getView and stops if it is null, and the model field is the only state
 * the methods share.
 */
package com.talsara.logistics.contract.presenter;

import android.app.Dialog;

import com.talsara.logistics.bean.AddedServiceBean;
import com.talsara.logistics.bean.CouponBean;
import com.talsara.logistics.bean.GoodsPackingBean;
import com.talsara.logistics.bean.GoodsTypeBean;
import com.talsara.logistics.bean.OrderBean;
import com.talsara.logistics.bean.OrderLogisticsSpeedBean;
import com.talsara.logistics.bean.OrderSearchBean;
import com.talsara.logistics.bean.PremiumBean;
import com.talsara.logistics.bean.PriceForecastBean;
import com.talsara.logistics.bean.SubmitOrderBean;
import com.talsara.logistics.bean.params.InvoiceApplyParams;
import com.talsara.logistics.bean.params.LookingGoodsParams;
import com.talsara.logistics.bean.params.PriceForecastParams;
import com.talsara.logistics.contract.OrderContact;
import com.talsara.logistics.contract.model.OrderModel;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.processor.http.response.CouponNumResponse;
import com.talsara.logistics.processor.http.response.rxjava.BaseObserverEntityNormalHttp;

import java.util.List;

/**
 * 订单模块
 */
public class OrderPresenter<V> extends BasePresenter<V> {

    /**
     * Created once per presenter and shared by every request method below, so each request in this
     * class is built by this one model instance.
     */
    OrderContact.IOrderModel model = new OrderModel();

    /*货物类型*/
    public void getGoodsType(Dialog pd) {
        // setPd runs before the request is built and subscribed, and the observer is given the
        // same dialog, so the presenter and the observer refer to one dialog for this call; every
        // method in the class keeps this order.
        setPd(pd);
        // compose applies the presenter's shared transformer to the model's stream before
        // subscribing, so every request here gets the same handling from BasePresenter.
        model.getGoodsType()
                .compose(composeFunction)
                .subscribe(new BaseObserverEntityNormalHttp<List<GoodsTypeBean>>(pd) {
                    @Override
                    public void onHandleSuccess(List<GoodsTypeBean> result) {
                        // The view is looked up inside the callback rather than captured when the
                        // request starts, because obtainView may return null by the time the
                        // response arrives; returning early drops the result without telling
                        // anyone.
                        if (getView() == null) return;
                        getView().setGoodsTypeList(true, result, null, null);
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        // The base handler runs before the view check, so its error handling
                        // happens even when no view is attached; only the view callback is
                        // skipped.
                        super.onHandleError(code, message);
                        if (getView() == null) return;
                        // Failure goes through the same setter as success, with false and null
                        // data, so the view must test the flag before reading the list.
                        getView().setGoodsTypeList(false, null, null, null);
                    }
                });
    }

    /*打包方式*/
    public void getGoodsPackings(Dialog pd) {
        setPd(pd);
        model.getGoodsPackings()
                .compose(composeFunction)
                .subscribe(new BaseObserverEntityNormalHttp<List<GoodsPackingBean>>(pd) {
                    @Override
                    public void onHandleSuccess(List<GoodsPackingBean> result) {
                        if (getView() == null) return;
                        getView().setGoodsPackingList(true, result, null, null);
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        super.onHandleError(code, message);
                        if (getView() == null) return;
                        getView().setGoodsPackingList(false, null, null, null);
                    }
                });
    }

    /*我要保价*/
    public void getGoodsPremium(Dialog pd, String cargoPrice) {
        setPd(pd);
        // cargoPrice is handed to the model as the string it arrived as; no parsing or checking of
        // it happens in this presenter.
        model.getGoodsPremium(cargoPrice)
                .compose(composeFunction)
                .subscribe(new BaseObserverEntityNormalHttp<PremiumBean>(pd) {
                    @Override
                    public void onHandleSuccess(PremiumBean result) {
                        if (getView() == null) return;
                        getView().setGoodsPremium(true, result, null, null);
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        super.onHandleError(code, message);
                        if (getView() == null) return;
                        getView().setGoodsPremium(false, null, null, null);
                    }
                });
    }

    /*增值服务*/
    public void getAddedService(Dialog pd, String type) {
        setPd(pd);
        // type is forwarded as is; the list returned for it goes to setAddedServiceList.
        model.getAddedService(type)
                .compose(composeFunction)
                .subscribe(new BaseObserverEntityNormalHttp<List<AddedServiceBean>>(pd) {
                    @Override
                    public void onHandleSuccess(List<AddedServiceBean> result) {
                        if (getView() == null) return;
                        getView().setAddedServiceList(true, result, null, null);
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        super.onHandleError(code, message);
                        if (getView() == null) return;
                        getView().setAddedServiceList(false, null, null, null);
                    }
                });
    }

    /*获取可用优惠券数量*/
    public void getCouponNum(Dialog pd) {
        setPd(pd);
        model.getCouponNum()
                .compose(composeFunction)
                .subscribe(new BaseObserverEntityNormalHttp<CouponNumResponse>(pd) {
                    @Override
                    public void onHandleSuccess(CouponNumResponse result) {
                        if (getView() == null) return;
                        // Only the use_coupon_num count is forwarded, not the whole response
                        // object.
                        getView().setCouponNum(true, result.getUse_coupon_num(), null, null);
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        super.onHandleError(code, message);
                        if (getView() == null) return;
                        // On error the count is reported as 0 together with false, so a view that
                        // ignores the flag shows no usable coupons rather than an old number.
                        getView().setCouponNum(false, 0, null, null);
                    }
                });
    }

    /*获取优惠券列表*/
    public void getCouponList(Dialog pd, int type, int page_index, int page_size) {
        setPd(pd);
        // page_index and page_size go to the model unchanged; page_index is also captured by both
        // callbacks below.
        model.getCouponList(type, page_index, page_size)
                .compose(composeFunction)
                .subscribe(new BaseObserverEntityNormalHttp<BaseListResponse<CouponBean>>(pd) {
                    @Override
                    public void onHandleSuccess(BaseListResponse<CouponBean> result) {
                        if (getView() == null) return;
                        // The requested page_index is returned with the result so the view knows
                        // which page this answer belongs to; a call with page_index 2 reports 2
                        // whether it succeeds or fails.
                        getView().setCouponList(true, result, null, page_index);
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        super.onHandleError(code, message);
                        if (getView() == null) return;
                        getView().setCouponList(false, null, null, page_index);
                    }
                });
    }


    /*运费预估*/
    public void actionPriceForecast(Dialog pd, PriceForecastParams params) {
        setPd(pd);
        model.actionPriceForecast(params)
                .compose(composeFunction)
                .subscribe(new BaseObserverEntityNormalHttp<PriceForecastBean>(pd) {
                    @Override
                    public void onHandleSuccess(PriceForecastBean result) {
                        if (getView() == null) return;
                        getView().actionPriceForecastResult(true, result, null, null);
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        super.onHandleError(code, message);
                        if (getView() == null) return;
                        getView().actionPriceForecastResult(false, null, null, null);
                    }
                });
    }

    /*订单提交*/
    public void submitOrder(Dialog pd, SubmitOrderBean bean) {
        setPd(pd);
        model.submitOrder(bean)
                .compose(composeFunction)
                .subscribe(new BaseObserverEntityNormalHttp<Boolean>(pd) {
                    @Override
                    public void onHandleSuccess(Boolean result) {
                        if (getView() == null) return;
                        // The Boolean from the server is not inspected: any successful response,
                        // even one carrying false, reaches the view as true with no data.
                        getView().actionSubmitOrderResult(true, null, null, null);
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        super.onHandleError(code, message);
                        if (getView() == null) return;
                        getView().actionSubmitOrderResult(false, null, null, null);
                    }
                });
    }

    /*修改订单*/
    public void editOrder(Dialog pd, String orderId, SubmitOrderBean bean) {
        setPd(pd);
        model.editOrder(orderId, bean)
                .compose(composeFunction)
                .subscribe(new BaseObserverEntityNormalHttp<Boolean>(pd) {
                    @Override
                    public void onHandleSuccess(Boolean result) {
                        if (getView() == null) return;
                        // As in submitOrder, success ignores the returned Boolean and reports
                        // true; orderId is used only to build the request.
                        getView().actionEditOrderResult(true, null, null, null);
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        super.onHandleError(code, message);
                        if (getView() == null) return;
                        getView().actionEditOrderResult(false, null, null, null);
                    }
                });
    }

    /*找货 / 列表*/
    public void getLookingGoods(Dialog pd, LookingGoodsParams params) {
        setPd(pd);
        model.getLookingGoods(params)
                .compose(composeFunction)
                .subscribe(new BaseObserverEntityNormalHttp<BaseListResponse<OrderBean>>(pd) {
                    @Override
                    public void onHandleSuccess(BaseListResponse<OrderBean> result) {
                        if (getView() == null) return;
                        // Only result.getData() is forwarded, unlike getOrderList, which passes
                        // the whole wrapper. params.page_index is read when the callback runs, not
                        // when the request starts, so changing the same params object in the
                        // meantime changes the page index reported here.
                        getView().setLookingGoods(true, result.getData(), null, params.page_index);
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        super.onHandleError(code, message);
                        if (getView() == null) return;
                        // This is the only error path in the class that forwards the server's
                        // message to the view; every other one passes null.
                        getView().setLookingGoods(false, null, message, params.page_index);
                    }
                });
    }

    /*找货 /详情*/
    public void getLookingGoodsDetails(Dialog pd, String id) {
        setPd(pd);
        model.getLookingGoodsDetails(id)
                .compose(composeFunction)
                .subscribe(new BaseObserverEntityNormalHttp<OrderBean>(pd) {
                    @Override
                    public void onHandleSuccess(OrderBean result) {
                        if (getView() == null) return;
                        getView().setLookingGoodsDetails(true, result, null, null);
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        super.onHandleError(code, message);
                        if (getView() == null) return;
                        getView().setLookingGoodsDetails(false, null, null, null);
                    }
                });
    }

    /*业务信息查询*/
    public void getLookingGoodsSearch(Dialog pd) {
        setPd(pd);
        model.getLookingGoodsSearch()
                .compose(composeFunction)
                .subscribe(new BaseObserverEntityNormalHttp<OrderSearchBean>(pd) {
                    @Override
                    public void onHandleSuccess(OrderSearchBean result) {
                        if (getView() == null) return;
                        getView().setLookingGoodsSearch(true, result, null, null);
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        super.onHandleError(code, message);
                        if (getView() == null) return;
                        getView().setLookingGoodsSearch(false, null, null, null);
                    }
                });
    }

    /*订单列表*/
    public void getOrderList(Dialog pd, int page_index, int page_size, String type, String status) {
        setPd(pd);
        // type and status are passed through as given; any filtering they imply happens in the
        // model.
        model.getOrderList(page_index, page_size, type, status)
                .compose(composeFunction)
                .subscribe(new BaseObserverEntityNormalHttp<BaseListResponse<OrderBean>>(pd) {
                    @Override
                    public void onHandleSuccess(BaseListResponse<OrderBean> result) {
                        if (getView() == null) return;
                        // The whole BaseListResponse is forwarded together with the requested
                        // page_index, so the view gets the wrapper's other fields as well as the
                        // items.
                        getView().setOrderList(true, result, null, page_index);
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        super.onHandleError(code, message);
                        if (getView() == null) return;
                        getView().setOrderList(false, null, null, page_index);
                    }
                });
    }

    /*订单详情*/
    public void getOrderDetails(Dialog pd, String orderId) {
        setPd(pd);
        model.getOrderDetails(orderId)
                .compose(composeFunction)
                .subscribe(new BaseObserverEntityNormalHttp<OrderBean>(pd) {
                    @Override
                    public void onHandleSuccess(OrderBean result) {
                        if (getView() == null) return;
                        getView().setOrderDetails(true, result, null, null);
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        super.onHandleError(code, message);
                        if (getView() == null) return;
                        getView().setOrderDetails(false, null, null, null);
                    }
                });
    }

    /*提交司机上传的地址*/
    public void submitLocation(Dialog pd, String longitude, String latitude) {
        setPd(pd);
        model.submitLocation(longitude, latitude)
                .compose(composeFunction)
                .subscribe(new BaseObserverEntityNormalHttp<Boolean>(pd) {
                    @Override
                    public void onHandleSuccess(Boolean result) {
                        if (getView() == null) return;
                        // The returned Boolean serves as both the success flag and the data, so a
                        // response carrying false reaches the view as a failure with data false,
                        // while a real error gives false with null data.
                        getView().submitLocationResult(result, result, null, null);
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        super.onHandleError(code, message);
                        if (getView() == null) return;
                        getView().submitLocationResult(false, null, null, null);
                    }
                });
    }

    /*运单物流时效*/
    public void getOrderLogisticsSpeed(Dialog pd, String orderId) {
        setPd(pd);
        model.getOrderLogisticsSpeed(orderId)
                .compose(composeFunction)
                .subscribe(new BaseObserverEntityNormalHttp<OrderLogisticsSpeedBean>(pd) {
                    @Override
                    public void onHandleSuccess(OrderLogisticsSpeedBean result) {
                        if (getView() == null) return;
                        getView().setOrderLogisticsSpeed(true, result, null, null);
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        super.onHandleError(code, message);
                        if (getView() == null) return;
                        getView().setOrderLogisticsSpeed(false, null, null, null);
                    }
                });
    }

    /*发票申请 */
    public void actionInvoiceApply(Dialog pd, InvoiceApplyParams params) {
        setPd(pd);
        model.actionInvoiceApply(params)
                .compose(composeFunction)
                .subscribe(new BaseObserverEntityNormalHttp<Boolean>(pd) {
                    @Override
                    public void onHandleSuccess(Boolean result) {
                        if (getView() == null) return;
                        // Success is always reported as true, with the server's Boolean passed
                        // along as data; the view has to read that value to learn the outcome.
                        getView().invoiceApplyResult(true, result, null, null);
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        super.onHandleError(code, message);
                        if (getView() == null) return;
                        getView().invoiceApplyResult(false, null, null, null);
                    }
                });
    }

    /**
     * Casts whatever obtainView returns to IOrderView, so the attached view is expected to
     * implement that interface; the type parameter V plays no part. A null from obtainView comes
     * back as null, which every callback checks for.
     */
    private OrderContact.IOrderView getView() {
        return (OrderContact.IOrderView) obtainView();
    }
}
