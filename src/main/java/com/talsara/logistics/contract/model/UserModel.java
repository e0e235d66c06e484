/*
 * Forwards account calls to the HTTP API from HttpRequestManager, covering SMS codes,
 * registration, login, mobile binding, password reset, user info, bills and friends. The two
 * certification calls first copy their arguments into a HashMap under the API's key names. All the
 * other calls pass their strings through unchanged.
 */
package com.talsara.logistics.contract.model;

import com.talsara.logistics.contract.UserContact;
import com.talsara.logistics.processor.http.HttpRequestManager;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class UserModel implements UserContact.IUserModel {

    @Override
    public Observable getRegisterCode(String mobile) {
        // Registration codes are requested through the API's sendSmsCode, with the mobile number
        // as given.
        return HttpRequestManager.getHttpAPI().sendSmsCode(mobile);
    }

    @Override
    public Observable actionRegister(String mobile, String code,
                                           String password, String inviter) {
        // The code, password and inviter are sent as given, and no check is made here.
        return HttpRequestManager.getHttpAPI().actionRegister(mobile,code,password,inviter);
    }

    @Override
    public Observable actionLogin(String mobile, String password) {
        return HttpRequestManager.getHttpAPI().actionLogin(mobile,password);
    }

    @Override
    public Observable actionWxLogin(String code) {
        return HttpRequestManager.getHttpAPI().actionWxLogin(code);
    }

    @Override
    public Observable actionCheckMobileRegister(String mobile) {
        return HttpRequestManager.getHttpAPI().actionCheckMobileRegister(mobile);
    }

    @Override
    public Observable actionBindMobile(String mobile,
                                             String code, String password) {
        return HttpRequestManager.getHttpAPI().actionBindMobile(mobile,code,password);
    }

    @Override
    public Observable actionRePassword(String mobile, String code, String password) {
        return HttpRequestManager.getHttpAPI().actionRePassword(mobile,code,password);
    }

    @Override
    public Observable getUserInfo() {
        return HttpRequestManager.getHttpAPI().getUserInfo();
    }

    @Override
    public Observable getBillInfo(String pageSize, String pageIndex, String type, String startTime,String endTime) {
        // All five filters, including the time range, are strings and keep this size, index, type,
        // start, end order.
        return HttpRequestManager.getHttpAPI().getBillInfo(pageSize,pageIndex,type,startTime,endTime);
    }

    @Override
    public Observable getFriendList(String pageSize, String pageIndex) {
        return HttpRequestManager.getHttpAPI().getFriendList(pageSize,pageIndex);
    }

    @Override
    public Observable updataJpushId(String registrationId) {
        return HttpRequestManager.getHttpAPI().updataJpushId(registrationId);
    }

    @Override
    public Observable actionDriverCertification(String realName, String mobile, String idCard, String idCardFront,
                                                String idCardBack, String code) {
        Map<String,Object> params = new HashMap<String,Object>();
        // Keys follow the API's names: the real name goes out as "name", the mobile as "phone" and
        // the ID card number as "card_id".
        params.put("name",realName);
        params.put("phone",mobile);
        params.put("card_id",idCard);
        // Front and back image URLs go under the driver_front_imgurl and driver_back_imgurl keys.
        // A null argument is still put, since HashMap keeps null values.
        params.put("driver_front_imgurl",idCardFront);
        params.put("driver_back_imgurl",idCardBack);
        params.put("code",code);
        return HttpRequestManager.getHttpAPI().actionDriverCertification(params);
    }

    @Override
    public Observable actionIndustryCertification(String realName, String mobile, String company,
                                                  String businessLicenseImg, String code) {
        Map<String,Object> params = new HashMap<String,Object>();
        // Here the real name is sent as "license_name" and the mobile as "license_phone", while
        // the company becomes "owner_name".
        params.put("license_name",realName);
        params.put("license_phone",mobile);
        params.put("owner_name",company);
        // Only a front image of the license is sent, and this map has no key for a back image.
        params.put("license_front_imgurl",businessLicenseImg);
        params.put("code",code);
        return HttpRequestManager.getHttpAPI().actionIndustryCertification(params);
    }

}
