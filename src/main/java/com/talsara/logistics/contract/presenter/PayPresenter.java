/*
 * Starts payment requests and hands the returned payment data to the view, in the same pattern as
 * the order presenter: setPd, the model call through composeFunction, then an observer that checks
 * for a view before calling it. Both methods answer through setWeiChatPay, so the view cannot tell
 * from the callback which payment a result belongs to and must keep track of that itself.
 */
package com.talsara.logistics.contract.presenter;

import android.app.Dialog;

import com.talsara.logistics.bean.WxChatPayBean;
import com.talsara.logistics.contract.PayContact;
import com.talsara.logistics.contract.model.PayModel;
import com.talsara.logistics.processor.http.response.rxjava.BaseObserverEntityNormalHttp;

/*支付*/
public class PayPresenter<V> extends BasePresenter<V> {


    /**
     * Created with the presenter and used by both payment methods.
     */
    PayContact.IPayModel model = new PayModel();


    /*订单支付*/
    public void actionOrderPay(Dialog pd, String orderId, String payMethod, String isBlendPay) {
        setPd(pd);
        // isBlendPay is forwarded unchanged to the model together with orderId and payMethod.
        model.actionOrderPay(orderId, payMethod, isBlendPay)
                .compose(composeFunction)
                .subscribe(new BaseObserverEntityNormalHttp<WxChatPayBean>(pd) {
                    @Override
                    public void onHandleSuccess(WxChatPayBean result) {
                        if (getView() == null) return;
                        getView().setWeiChatPay(true, result, null, null);
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        super.onHandleError(code, message);
                        if (getView() == null) return;
                        getView().setWeiChatPay(false, null, null, null);
                    }
                });

    }

    /*缴纳押金*/
    public void actionDriverDepositPay(Dialog pd, int deliveryType, String payMethod) {
        setPd(pd);
        // deliveryType is sent as an int together with payMethod; unlike actionOrderPay, no order
        // id is part of this request.
        model.actionDriverDepositPay(deliveryType, payMethod)
                .compose(composeFunction)
                .subscribe(new BaseObserverEntityNormalHttp<WxChatPayBean>(pd) {
                    @Override
                    public void onHandleSuccess(WxChatPayBean result) {
                        if (getView() == null) return;
                        getView().setWeiChatPay(true, result, null, null);
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        super.onHandleError(code, message);
                        if (getView() == null) return;
                        // Errors from either method arrive at the view in the same form, false
                        // with null data.
                        getView().setWeiChatPay(false, null, null, null);
                    }
                });
    }

    /**
     * Casts obtainView's result to IPayView; a null view comes back as null, which both callbacks
     * check before use.
     */
    private PayContact.IPayView getView() {
        return (PayContact.IPayView) obtainView();
    }
}
