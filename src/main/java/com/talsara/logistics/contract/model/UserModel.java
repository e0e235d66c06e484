package com.talsara.logistics.contract.model;

import com.talsara.logistics.contract.UserContact;
import com.talsara.logistics.processor.http.HttpRequestManager;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Account, profile and certification calls. Passwords and codes are forwarded exactly as given.
 */
public class UserModel implements UserContact.IUserModel {

    @Override
    public Observable getRegisterCode(String mobile) {
        // The registration code is requested from the SMS-code endpoint.
        return HttpRequestManager.getHttpAPI().sendSmsCode(mobile);
    }

    @Override
    public Observable actionRegister(String mobile, String password,
                                           String passwordR, String code) {
        // Both password entries are sent, and no match check is made here.
        return HttpRequestManager.getHttpAPI().actionRegister(mobile,password,passwordR,code);
    }

    @Override
    public Observable actionLogin(String mobile, String password) {
        return HttpRequestManager.getHttpAPI().actionLogin(mobile,password);
    }

    @Override
    public Observable actionWxLogin(String accessToken) {
        return HttpRequestManager.getHttpAPI().actionWxLogin(accessToken);
    }

    @Override
    public Observable actionCheckMobileRegister(String openId) {
        return HttpRequestManager.getHttpAPI().actionCheckMobileRegister(openId);
    }

    @Override
    public Observable actionBindMobile(String openId,
                                             String mobile, String password) {
        return HttpRequestManager.getHttpAPI().actionBindMobile(openId,mobile,password);
    }

    @Override
    public Observable actionRePassword(String mobile, String password, String passwordR) {
        return HttpRequestManager.getHttpAPI().actionRePassword(mobile,password,passwordR);
    }

    @Override
    public Observable getUserInfo() {
        return HttpRequestManager.getHttpAPI().getUserInfo();
    }

    @Override
    public Observable getBillInfo(String id, String page, String pageSize, String date,String type) {
        return HttpRequestManager.getHttpAPI().getBillInfo(id,page,pageSize,date,type);
    }

    @Override
    public Observable getFriendList(String page, String pageSize) {
        return HttpRequestManager.getHttpAPI().getFriendList(page,pageSize);
    }

    @Override
    public Observable updataJpushId(String jpushId) {
        return HttpRequestManager.getHttpAPI().updataJpushId(jpushId);
    }

    @Override
    public Observable actionDriverCertification(String realName, String mobile, String idCard, String idCardFront,
                                                String idCardBack, String code) {
        // Driver certification sends a flat map. HashMap accepts null values, so a null argument
        // is put in as a null entry instead of being skipped as in the carpooling queries.
        Map<String,Object> params = new HashMap<String,Object>();
        // The real name goes under "name", and the two ID card images go under driver_front_imgurl
        // and driver_back_imgurl.
        params.put("name",realName);
        params.put("phone",mobile);
        params.put("card_id",idCard);
        params.put("driver_front_imgurl",idCardFront);
        params.put("driver_back_imgurl",idCardBack);
        params.put("code",code);
        return HttpRequestManager.getHttpAPI().actionDriverCertification(params);
    }

    @Override
    public Observable actionIndustryCertification(String realName, String mobile, String company,
                                                  String businessLicenseImg, String code) {
        // Business certification uses the same map shape with different keys: realName as
        // license_name and company as owner_name.
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("license_name",realName);
        params.put("license_phone",mobile);
        params.put("owner_name",company);
        params.put("license_front_imgurl",businessLicenseImg);
        params.put("code",code);
        return HttpRequestManager.getHttpAPI().actionIndustryCertification(params);
    }

}
