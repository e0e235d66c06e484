/*
 * Drives a driver's order-finding screen: it accepts an order for a vehicle at a price, and
 * fetches the driver's order counts and the order guide list. Each request registers the given
 * dialog with setPd, passes the model stream through composeFunction, and reports to the
 * LookingGoodsContact.ILookingOrderView obtained by getView. Order acceptance reads the raw JSON
 * reply itself, so it can turn a refusal status into a message. The other two requests use typed
 * observers and report (status, data).
 */
package com.talsara.logistics.contract.presenter;

import android.app.Dialog;

import com.talsara.logistics.bean.DriverOrderNumBean;
import com.talsara.logistics.bean.FindOrderGiodeBean;
import com.talsara.logistics.contract.LookingGoodsContact;
import com.talsara.logistics.contract.model.LookingGoodsModel;
import com.talsara.logistics.processor.http.response.rxjava.BaseObserverEntityNormalHttp;
import com.talsara.logistics.processor.http.response.rxjava.BaseObserverStringNormalHttp;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LookingGoodsPresenter<V> extends BasePresenter<V> {

    LookingGoodsContact.ILookingGoodsModel model = new LookingGoodsModel();

    public void actionAcceptOrder(Dialog pd, String orderId, String vehicleId, String price) {
        setPd(pd);
        // The string observer hands over the raw body, because "result" may be a boolean or an
        // object that carries a refusal status.
        model.actionAcceptOrder(orderId,vehicleId, price).compose(composeFunction).subscribe(new BaseObserverStringNormalHttp(pd) {
            @Override
            public void onHandleSuccess(String json) {
                if (getView() == null)
                    return;
                // These defaults are what the view sees when the body cannot be read: false,
                // status -1 and the message "unknown error".
                boolean result = false;
                String message = "未知错误";
                int status=-1;
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    try {
                        // optBoolean yields false when "result" is missing or is an object, which
                        // leads into reading status from that object. For example,
                        // {"result":{"status":2}} gives (false, 2, driver has not paid the
                        // deposit), while {"result":true} gives true with status -1 and the
                        // default message.
                        result = jsonObject.optBoolean("result");
                        if (!result) {
                            // If "result" is false but not an object, getJSONObject throws, the
                            // inner catch swallows it, and status stays -1. The same happens for a
                            // status other than 1 or 2, which keeps the default message.
                            JSONObject resultObj=jsonObject.getJSONObject("result");
                            status=resultObj.getInt("status");
                            if(status==1)
                                message="司机未认证";
                            else  if(status==2)
                                message="司机未交纳保证金";
                        }
                    } catch (Exception e) {
                    }
                } catch (JSONException e) {
                    // The outer catch only sees malformed JSON thrown by the JSONObject
                    // constructor.
                    e.printStackTrace();
                }
                getView().acceptOrderResult(result, status,message, null);
            }

            @Override
            public void onHandleError(int errorCode, String message) {
                super.onHandleError(errorCode, message);
                // On a request error only the base handler runs, and the view gets no
                // acceptOrderResult callback.
                if (getView() == null)
                    return;
            }
        });
    }

    public void getDriverOrderNum(Dialog pd) {
        setPd(pd);
        model.getDriverOrderNum().compose(composeFunction).subscribe(new BaseObserverEntityNormalHttp<DriverOrderNumBean>(pd) {
            @Override
            public void onHandleSuccess(DriverOrderNumBean driverOrderNumBean) {
                if (getView() == null)
                    return;
                getView().setDriverOrderNum(true, driverOrderNumBean, null, null);
            }

            @Override
            public void onHandleError(int errorCode, String message) {
                super.onHandleError(errorCode, message);
                if (getView() == null)
                    return;
                getView().setDriverOrderNum(false, null, null, null);
            }
        });
    }


    public void getOrderGuide(Dialog pd) {
        setPd(pd);
        model.getOrderGuide().compose(composeFunction).subscribe(new BaseObserverEntityNormalHttp<List<FindOrderGiodeBean>>(pd) {
            @Override
            public void onHandleSuccess(List<FindOrderGiodeBean> findOrderGiodeBeanList) {
                if (getView() == null)
                    return;
                getView().setOrderGuide(true, findOrderGiodeBeanList, null, null);
            }

            @Override
            public void onHandleError(int errorCode, String message) {
                super.onHandleError(errorCode, message);
                if (getView() == null)
                    return;
                getView().setOrderGuide(false, null, null, null);
            }
        });
    }


    /**
     * Casts the base presenter's view to ILookingOrderView, so views using this presenter must
     * implement it.
     */
    private LookingGoodsContact.ILookingOrderView getView() {
        return (LookingGoodsContact.ILookingOrderView) obtainView();
    }
}
