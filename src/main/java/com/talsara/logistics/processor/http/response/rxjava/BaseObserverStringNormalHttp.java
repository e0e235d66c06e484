/*
 * Observer for endpoints read as a raw body. onNext reads the whole body as text and checks its
 * code field when the text parses as a JSON object. Otherwise it passes the text on for the caller
 * to parse.
 */
package com.talsara.logistics.processor.http.response.rxjava;

import android.app.Dialog;

import com.talsara.logistics.processor.http.ERROR;
import com.talsara.logistics.processor.http.response.BaseResponse;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * 把原始返回体作为字符串交给 onHandleSuccess，由调用方自行解析；code 不为 200 时交给 onHandleError。
 */
public abstract class BaseObserverStringNormalHttp extends BaseNormalHttpObserver<ResponseBody> {

    public BaseObserverStringNormalHttp(Dialog pd) {
        super(pd);
    }

    @Override
    public void onNext(ResponseBody body) {
        dismiss();
        String json;
        try {
            // An IOException while reading the body is reported like a network error; the body can
            // be read only once.
            json = body.string();
        } catch (IOException e) {
            onHandleError(ERROR.NETWORD_ERROR, errorMessage(e));
            return;
        }
        JSONObject object = null;
        try {
            object = new JSONObject(json);
        } catch (Exception ignored) {
        }
        // Non-JSON text, or an object without code, counts as success; {"code":500,"msg":"x"}
        // reaches onHandleError(500, "x"), while plain "ok" reaches onHandleSuccess.
        if (object != null && object.optInt("code", BaseResponse.SUCCESS) != BaseResponse.SUCCESS) {
            onHandleError(object.optInt("code"), object.optString("msg"));
        } else {
            onHandleSuccess(json);
        }
    }

    public abstract void onHandleSuccess(String json);
}
