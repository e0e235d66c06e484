/*
 * Integer codes, 1000 to 1002, that classify network request failures.
 */
package com.talsara.logistics.processor.http;

/**
 * 网络请求错误码
 */
public class ERROR {
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORD_ERROR = 1002;
}
