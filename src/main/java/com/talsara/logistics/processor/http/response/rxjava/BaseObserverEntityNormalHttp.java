package com.talsara.logistics.processor.http.response.rxjava;

import android.app.Dialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.JsonParseException;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.talsara.logistics.application.GymooApplication;
import com.talsara.logistics.processor.http.ERROR;
import com.talsara.logistics.processor.http.response.BaseResponse;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 解开 BaseResponse：code 为 200 时交给 onHandleSuccess，否则与网络、解析错误一起交给
 * onHandleError。结束时关闭传入的加载框。
 */
public abstract class BaseObserverEntityNormalHttp<T> implements Observer<BaseResponse<T>> {
    private final Dialog pd;

    public BaseObserverEntityNormalHttp(Dialog pd) {
        this.pd = pd;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<T> response) {
        dismiss();
        if (response.isSuccess()) {
            onHandleSuccess(response.getData());
        } else {
            onHandleError(response.getCode(), response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        onHandleError(errorCode(e), errorMessage(e));
    }

    @Override
    public void onComplete() {
        dismiss();
    }

    public abstract void onHandleSuccess(T t);

    /**
     * 默认提示错误信息
     */
    public void onHandleError(int errorCode, String message) {
        toast(message);
    }

    private void dismiss() {
        dismiss(pd);
    }

    static void dismiss(Dialog pd) {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    static void toast(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(GymooApplication.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    static int errorCode(Throwable e) {
        if (e instanceof HttpException) return ((HttpException) e).code();
        if (e instanceof JsonParseException) return ERROR.PARSE_ERROR;
        if (e instanceof IOException) return ERROR.NETWORD_ERROR;
        return ERROR.UNKNOWN;
    }

    static String errorMessage(Throwable e) {
        if (e instanceof HttpException) return ((HttpException) e).code() == 401 ? "请先登录" : "服务器异常";
        if (e instanceof JsonParseException) return "数据解析错误";
        if (e instanceof IOException) return "网络连接异常，请稍后重试";
        return "未知错误";
    }
}
