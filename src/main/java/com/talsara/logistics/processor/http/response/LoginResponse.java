package com.talsara.logistics.processor.http.response;

import com.talsara.logistics.bean.UserBean;

/**
 * 登录、微信登录、绑定手机号和注册的 data：{"user": UserBean}，user 中带 token。
 */
public class LoginResponse {
    private UserBean user;// 用户信息

    public UserBean getUser() {
        return user;
    }
}
