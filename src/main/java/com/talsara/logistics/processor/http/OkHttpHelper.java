/*
 * Builds a new client on each call. The user token and the optional override address are read once
 * here and captured by the first interceptor. That interceptor sends requests for the base URL's
 * host to the override's scheme, host and port, and adds the token header. TokenInterceptor then
 * runs on the rewritten request.
 */
package com.talsara.logistics.processor.http;

import android.text.TextUtils;

import com.talsara.logistics.application.AppCurrentUser;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 构建网络请求使用的 OkHttpClient。登录后的 token 在构建时读入请求头，所以登录状态变化后
 * 由 HttpRequestManager.Reset 重新构建。
 * 系统属性 logistics.api.url 设置时，发往 API.baseUrl 主机的请求改发到该地址（本机的后台替身）；
 * 未设置时使用代码中的 API.baseUrl。
 */
public class OkHttpHelper {
    public static final String API_URL_PROPERTY = "logistics.api.url";

    public static OkHttpClient getOkHttpClient() {
        final String token = AppCurrentUser.getInstance().getUserToken();
        // HttpUrl.get throws IllegalArgumentException for a malformed URL, for the base URL and
        // the property value alike.
        final HttpUrl apiUrl = HttpUrl.get(API.baseUrl);
        final String override = System.getProperty(API_URL_PROPERTY);
        final HttpUrl target = TextUtils.isEmpty(override) ? null : HttpUrl.get(override);
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    Request.Builder builder = request.newBuilder();
                    // Only the host is compared, so requests to other hosts pass unchanged, and
                    // path and query are kept when redirected.
                    if (target != null && request.url().host().equals(apiUrl.host())) {
                        builder.url(request.url().newBuilder()
                                .scheme(target.scheme()).host(target.host()).port(target.port()).build());
                    }
                    if (!TextUtils.isEmpty(token)) {
                        // header replaces any existing token header instead of adding a second
                        // one.
                        builder.header("token", token);
                    }
                    return chain.proceed(builder.build());
                })
                .addInterceptor(new TokenInterceptor())
                .build();
    }
}
