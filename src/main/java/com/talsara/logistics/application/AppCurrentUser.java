/*
 * Stores the current user's state in shared preferences through SPUtils, under the keys
 * "user_info", "token", "bind_user", "RegistrationID" and Constants.SP_TYPE_FIRST, behind a lazily
 * created singleton. The user record is saved as Gson JSON and parsed again on every getUserData
 * call, so isLogin reads and parses preferences each time. setUserData and loginOut change the
 * stored token and then call HttpRequestManager.Reset. The singleton holds no cached user data;
 * preferences are the only shared state.
 */
package com.talsara.logistics.application;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.GsonBuilder;
import com.talsara.logistics.bean.UserBean;
import com.talsara.logistics.common.Constants;
import com.talsara.logistics.processor.http.HttpRequestManager;
import com.talsara.logistics.utils.SPUtils;

/**
 * app当前用户信息
 */
public class AppCurrentUser {
    private static final String TAG = "AppCurrentUser";
    private String sessionid;
    /**
     * volatile so a thread that sees a non-null value also sees the fully constructed object under
     * double-checked locking.
     */
    private static volatile AppCurrentUser mInstance;
    private AppCurrentUser(){

    }
    public static AppCurrentUser getInstance() {
        // The first check avoids locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from creating two instances.
        if (mInstance == null) {
            synchronized (AppCurrentUser.class) {
                if (mInstance == null) {
                    mInstance = new AppCurrentUser();
                }
            }
        }
        return mInstance;
    }

    public UserBean getUserData() {
        String user_json = (String) SPUtils.get(GymooApplication.getContext(), "user_info", "");
        // A missing or empty "user_info" value yields null, which isLogin treats as logged out.
        return !TextUtils.isEmpty(user_json) ? new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().fromJson(user_json, UserBean.class) : null;
    }

    public void setUserData(UserBean userBean) {
        String userJsonStr = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(userBean);
        SPUtils.put(GymooApplication.getContext(), "user_info", userJsonStr);
        // The token is also stored under its own key so getUserToken can read it without parsing
        // the JSON; userBean must not be null, or getToken throws.
        SPUtils.put(GymooApplication.getContext(), "token", userBean.getToken());
        HttpRequestManager.Reset();
    }

    public String getUserToken(){
        return (String) SPUtils.get(GymooApplication.getContext(), "token", "");
    }

    public void loginOut(){
        // Stops push delivery and clears the user, token and bind entries, while RegistrationID
        // and the first-login flag are kept.
        JPushInterface.stopPush(GymooApplication.getContext());
        SPUtils.remove(GymooApplication.getContext(), "user_info");
        SPUtils.remove(GymooApplication.getContext(), "token");
        SPUtils.remove(GymooApplication.getContext(), "bind_user");
        HttpRequestManager.Reset();
    }

    public boolean isLogin() {
        return getUserData() != null;
    }

    public boolean isFirstLogin(){
        // Defaults to true when the flag has never been written.
        return (boolean)SPUtils.get(GymooApplication.getContext(), Constants.SP_TYPE_FIRST, true);
    }

    public void setFirstLogin(boolean flag){
        SPUtils.put(GymooApplication.getContext(), Constants.SP_TYPE_FIRST, flag);
    }

    public void setRegistrationID(String id){
        SPUtils.put(GymooApplication.getContext(), "RegistrationID", id);
    }

    public String getRegistrationID(){
        return (String) SPUtils.get(GymooApplication.getContext(), "RegistrationID", "");
    }

    /*
     * 设置token ，用来判断切换账号是的问题
     * */
    public String getBindUserToken(){
        return (String) SPUtils.get(GymooApplication.getContext(), "bind_user", "");
    }

    public void setBindUserToken(){
        // Copies the current token, which is the empty string when no token is stored.
        SPUtils.put(GymooApplication.getContext(), "bind_user", getUserToken());
    }
}
