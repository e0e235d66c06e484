/*
 * Defines the account contract as two nested interfaces. IUserModel lists thirteen requests, each
 * returning a raw RxJava Observable: verification code, driver and company certification, mobile
 * binding, password and actionWxLogin logins, registration, mobile check, password reset, user
 * info, bill and friend lists, and the push registration id. IUserView holds thirteen matching
 * result callbacks. Each callback receives a success flag, a payload, a msg String and an extra
 * Object. Payload types vary by call: bind, login, register, actionWxLogin and user info deliver a
 * UserBean, the bill and friend queries a paged BaseListResponse, and the mobile check a
 * CheckMobileRegisterResponse.
 */
package com.talsara.logistics.contract;

import com.talsara.logistics.bean.BillInfoBean;
import com.talsara.logistics.bean.FriendBean;
import com.talsara.logistics.bean.UserBean;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.processor.http.response.CheckMobileRegisterResponse;

import io.reactivex.Observable;

/**
 * Has no fields or methods of its own and only groups IUserModel with IUserView, so both sides of
 * the account feature come from one import.
 */
public class UserContact {

    /**
     * Every method returns a raw Observable. All certification, login, registration and reset
     * fields are Strings, and getBillInfo takes pageSize, pageIndex, type, startTime and endTime
     * as Strings too. actionRegister also carries an inviter. getFriendList takes pageSize and
     * pageIndex, and updataJpushId sends registrationId.
     */
    public interface IUserModel {
        // 获取验证码
        Observable getRegisterCode(String mobile);
        // 车主认证
        Observable actionDriverCertification(String realName, String mobile, String idCard, String idCardFront, String idCardBack, String code);
        // 企业认证
        Observable actionIndustryCertification(String realName,
                                               String mobile,
                                               String company,
                                               String businessLicenseImg,
                                               String code);
        // 账号绑定手机号
        Observable actionBindMobile(String mobile, String code, String password);
        // 手机号密码登录
        Observable actionLogin(String mobile, String password);
        // 微信登录
        Observable actionWxLogin(String code);
        // 注册
        Observable actionRegister(String mobile, String code, String password, String inviter);
        // 检测手机号是否注册
        Observable actionCheckMobileRegister(String mobile);
        // 重置密码
        Observable actionRePassword(String mobile, String code, String password);
        // 获取个人订单费用信息
        Observable getUserInfo();
        // 获取信息展板数据
        Observable getBillInfo(
                String pageSize,
                String pageIndex,
                String type,
                String startTime,
                String endTime);
        // 获取好友信息列表
        Observable getFriendList(String pageSize, String pageIndex);
        // 设置极光推送id
        Observable updataJpushId(String registrationId);
    }

    /**
     * The callbacks are not in the same order as the model methods: registration comes before
     * actionWxLogin here but after it in the model. Match each callback to its request by name and
     * comment, not by position.
     */
    public interface IUserView {
        /**
         * Result for getRegisterCode, delivered with an untyped Object payload. Despite its get
         * prefix it reports a result, and unlike its siblings it has no comment of its own.
         */
        void getCodeResult(boolean success, Object data, String msg, Object object);
        // 车主认证
        void actionDriverCertificationResult(boolean success, Object data, String msg, Object object);
        // 企业认证
        void actionIndustryCertificationResult(boolean success, Object data, String msg, Object object);
        // 账号绑定手机号
        void actionBindMobileResult(boolean success, UserBean data, String msg, Object object);
        // 手机号密码登录
        void actionLoginResult(boolean success, UserBean data, String msg, Object object);
        // 注册
        void actionRegisterResult(boolean success, UserBean data, String msg, Object object);
        // 微信登录
        void actionWxLoginResult(boolean success, UserBean data, String msg, Object object);
        // 检测手机号是否注册
        void actionCheckMobileRegisterResult(boolean success, CheckMobileRegisterResponse data, String msg, Object object);
        // 重置密码
        void actionRePasswordResult(boolean success, Object data, String msg, Object object);
        // 获取个人订单费用信息
        void setUserInfo(boolean success, UserBean data, String msg, Object object);
        // 获取信息展板数据
        void setBillInfo(boolean success, BaseListResponse<BillInfoBean> data, String msg, Object object);
        // 获取好友信息列表
        void setFriendList(boolean success, BaseListResponse<FriendBean> data, String msg, Object object);
        // 设置极光推送id
        void updataJpushIdResult(boolean success, Object data, String msg, Object object);
    }
}
