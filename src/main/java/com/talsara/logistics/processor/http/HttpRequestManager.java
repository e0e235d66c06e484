/*
 * Lazily builds one shared Retrofit implementation of API, using the OkHttp client from
 * OkHttpHelper, Gson conversion and RxJava2 call adaptation. Reset drops it and builds a fresh
 * one.
 */
package com.talsara.logistics.processor.http;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpRequestManager {

    /**
     * volatile lets the double-checked lock below hand a fully built proxy to other threads.
     */
    private static volatile API mAPI; // 请求api类

    public static API getHttpAPI() {
        if (mAPI == null) {
            synchronized (HttpRequestManager.class) {
                if (mAPI == null) {
                    OkHttpClient okHttpClient = OkHttpHelper.getOkHttpClient();
                    mAPI = new Retrofit.Builder()
                            .baseUrl(API.baseUrl)
                            .client(okHttpClient)
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                            .create(API.class);
                }
            }
        }

        return mAPI;
    }

    /**
     * Clearing the field first forces getHttpAPI to build again, fetching the OkHttp client from
     * OkHttpHelper anew.
     */
    public static void Reset(){
        mAPI=null;
        mAPI = getHttpAPI();
    }
}
