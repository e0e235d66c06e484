/*
 * Observer for endpoints decoded into BaseResponse; onNext splits on the envelope code, so
 * subclasses write only the success path and may override onHandleError.
 */
package com.talsara.logistics.processor.http.response.rxjava;

import android.app.Dialog;

import com.talsara.logistics.processor.http.response.BaseResponse;

/**
 * 解开 BaseResponse：code 为 200 时交给 onHandleSuccess，否则与网络、解析错误一起交给
 * onHandleError。结束时关闭传入的加载框。
 */
public abstract class BaseObserverEntityNormalHttp<T> extends BaseNormalHttpObserver<BaseResponse<T>> {

    public BaseObserverEntityNormalHttp(Dialog pd) {
        super(pd);
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        // The dialog is gone before either handler runs, even though onComplete would close it
        // later.
        dismiss();
        if (response.isSuccess()) {
            onHandleSuccess(response.getData());
        } else {
            // The server's own code and msg are passed on unchanged, for example 500 with its
            // message.
            onHandleError(response.getCode(), response.getMsg());
        }
    }

    public abstract void onHandleSuccess(T t);
}
