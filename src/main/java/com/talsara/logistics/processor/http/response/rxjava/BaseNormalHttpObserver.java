/*
 * Shared RxJava observer. onError and onComplete close the optional loading dialog. onError first
 * turns the throwable into a code and a Chinese message and passes them to onHandleError;
 * subclasses may override it to replace the default toast. Subclasses supply only onNext.
 */
package com.talsara.logistics.processor.http.response.rxjava;

import android.app.Dialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.JsonParseException;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.talsara.logistics.application.GymooApplication;
import com.talsara.logistics.processor.http.ERROR;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * BaseObserverEntityNormalHttp 与 BaseObserverStringNormalHttp 的公共部分：结束或出错时关闭传入的加载框，
 * 网络、解析错误映射为错误码和提示后交给 onHandleError，默认提示错误信息。子类只负责 onNext。
 */
public abstract class BaseNormalHttpObserver<R> implements Observer<R> {
    private final Dialog pd;

    BaseNormalHttpObserver(Dialog pd) {
        this.pd = pd;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        // The dialog is closed before the handler runs, so any UI the handler shows is not hidden
        // behind it.
        dismiss();
        onHandleError(errorCode(e), errorMessage(e));
    }

    @Override
    public void onComplete() {
        dismiss();
    }

    /**
     * 默认提示错误信息
     */
    public void onHandleError(int errorCode, String message) {
        toast(message);
    }

    /**
     * The isShowing check makes later calls from onNext and then onComplete do nothing after the
     * first.
     */
    final void dismiss() {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    private static void toast(String message) {
        // A null or empty message shows nothing, for example a server error with a blank msg.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(GymooApplication.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    private static int errorCode(Throwable e) {
        // HTTP errors keep their status, such as 404, as the code; other failures map to ERROR
        // constants.
        if (e instanceof HttpException) return ((HttpException) e).code();
        if (e instanceof JsonParseException) return ERROR.PARSE_ERROR;
        if (e instanceof IOException) return ERROR.NETWORD_ERROR;
        return ERROR.UNKNOWN;
    }

    static String errorMessage(Throwable e) {
        // Only 401 gets the login prompt; every other HTTP status gets the generic server message.
        if (e instanceof HttpException) return ((HttpException) e).code() == 401 ? "请先登录" : "服务器异常";
        if (e instanceof JsonParseException) return "数据解析错误";
        if (e instanceof IOException) return "网络连接异常，请稍后重试";
        return "未知错误";
    }
}
