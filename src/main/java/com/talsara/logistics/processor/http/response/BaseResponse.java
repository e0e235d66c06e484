/*
 * Common reply envelope. isSuccess accepts only code 200, so any other code, whatever msg says, is
 * a failure.
 */
package com.talsara.logistics.processor.http.response;

/**
 * 接口统一返回：code 为 200 时 data 为结果，否则 msg 为错误信息
 */
public class BaseResponse<T> {
    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }
}
