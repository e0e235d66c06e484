/*
 * Drives the account screens by sending each request through one shared UserModel, applying the
 * inherited composeFunction, and subscribing a BaseObserverEntityNormalHttp built with the
 * caller's Dialog. Every public method first hands that Dialog to setPd and only then starts its
 * request. Results arrive in two callbacks that look up the current view through getView and
 * return quietly when it is null. Each request reports to its own IUserView method with a boolean
 * flag first, the payload or null second, always null third, and null, the mobile or the page
 * index fourth. The push ID update and the two certification calls also touch AppCurrentUser on
 * success.
 */
package com.talsara.logistics.contract.presenter;

import android.app.Dialog;
import android.text.TextUtils;

import com.talsara.logistics.application.AppCurrentUser;
import com.talsara.logistics.bean.BillInfoBean;
import com.talsara.logistics.bean.FriendBean;
import com.talsara.logistics.bean.UserBean;
import com.talsara.logistics.contract.UserContact;
import com.talsara.logistics.contract.model.UserModel;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.processor.http.response.CheckMobileRegisterResponse;
import com.talsara.logistics.processor.http.response.LoginResponse;
import com.talsara.logistics.processor.http.response.rxjava.BaseObserverEntityNormalHttp;

/**
 * 用户相关
 */
public class UserPresenter<V> extends BasePresenter<V> {

    /**
     * One model instance is created with the presenter and used by every request method below, so
     * replacing it changes the data source for all of them.
     */
    UserContact.IUserModel model = new UserModel();

    /**
     * 获取注册验证码
     * @param mobile
     */
    public void getRegisterCode(Dialog pd, final String mobile){
        // The dialog goes to setPd before the request is subscribed, and the same dialog is given
        // to the observer; every method in this class keeps that order.
        setPd(pd);
        model.getRegisterCode(mobile).compose(composeFunction).subscribe(new BaseObserverEntityNormalHttp<Boolean>(pd) {
            @Override
            public void onHandleSuccess(Boolean aBoolean) {
                if (getView() == null){
                    return;
                }
                // Here the server's Boolean itself becomes the result flag, so a false body
                // reaches the view as a failure with the same arguments a request error produces.
                getView().getCodeResult(aBoolean,null,null,null);
            }

            @Override
            public void onHandleError(int errorCode, String errorMsg) {
                // The base error handling runs first, even when the view is already gone; only
                // then is the view told false with no payload.
                super.onHandleError(errorCode, errorMsg);
                if (getView() == null){
                    return;
                }
                getView().getCodeResult(false,null,null,null);
            }

        });
    }

    /**
     * 注册
     */
    public void actionRegister(Dialog pd, final String mobile, String captcha, String password, String inviter){
        setPd(pd);
        model.actionRegister(mobile,captcha,password,inviter).compose(composeFunction).subscribe(new BaseObserverEntityNormalHttp<LoginResponse>(pd) {
            @Override
            public void onHandleSuccess(LoginResponse toData) {
                if (getView() == null){
                    return;
                }
                // The returned LoginResponse is dropped: registration reports only true, whereas
                // login forwards the user.
                getView().actionRegisterResult(true,null,null,null);
            }

            @Override
            public void onHandleError(int errorCode, String errorMsg) {
                super.onHandleError(errorCode, errorMsg);
                if (getView() == null){
                    return;
                }
                getView().actionRegisterResult(false,null,null,null);
            }

        });
    }

    /**
     * 登录
     */
    public void actionLogin(Dialog pd,  final String mobile, String password){
        setPd(pd);
        model.actionLogin(mobile,password).compose(composeFunction).subscribe(new BaseObserverEntityNormalHttp<LoginResponse>(pd) {
            @Override
            public void onHandleSuccess(LoginResponse toData) {
                if (getView() == null){
                    return;
                }
                // Only the user part of the login response reaches the view; anything else in
                // LoginResponse is not passed on.
                getView().actionLoginResult(true,toData.getUser(),null,null);
            }

            @Override
            public void onHandleError(int errorCode, String errorMsg) {
                super.onHandleError(errorCode, errorMsg);
                if (getView() == null){
                    return;
                }
                getView().actionLoginResult(false,null,null,null);
            }

        });
    }

    /**
     * 微信登录
     */
    public void actionWxLogin(Dialog pd, String wxCode){
        setPd(pd);
        model.actionWxLogin(wxCode).compose(composeFunction).subscribe(new BaseObserverEntityNormalHttp<LoginResponse>(pd) {
            @Override
            public void onHandleSuccess(LoginResponse toData) {
                if (getView() == null){
                    return;
                }
                // The WeChat code path reports in the same shape as password login, sending the
                // user from the response.
                getView().actionWxLoginResult(true,toData.getUser(),null,null);
            }

            @Override
            public void onHandleError(int errorCode, String errorMsg) {
                super.onHandleError(errorCode, errorMsg);
                if (getView() == null){
                    return;
                }
                getView().actionWxLoginResult(false,null,null,null);
            }

        });
    }

    /**
     * 检查手机号是否注册
     */
    public void actionCheckMobileRegister(Dialog pd, final String mobile){
        setPd(pd);
        model.actionCheckMobileRegister(mobile).compose(composeFunction).subscribe(new BaseObserverEntityNormalHttp<CheckMobileRegisterResponse>(pd) {
            @Override
            public void onHandleSuccess(CheckMobileRegisterResponse toData) {
                if (getView() == null){
                    return;
                }
                // The mobile parameter is echoed as the fourth argument in both callbacks, letting
                // the view match the result to the number it checked.
                getView().actionCheckMobileRegisterResult(true,toData,null,mobile);
            }

            @Override
            public void onHandleError(int errorCode, String errorMsg) {
                super.onHandleError(errorCode, errorMsg);
                if (getView() == null){
                    return;
                }
                getView().actionCheckMobileRegisterResult(false,null,null,mobile);
            }

        });
    }

    /**
     * 微信绑定手机号
     */
    public void actionBindMobile(Dialog pd, String mobile, String captcha, String password){
        setPd(pd);
        // An empty password is turned into null, so "" is never sent as a password.
        if (TextUtils.isEmpty(password)){
            password = null;
        }
        model.actionBindMobile(mobile,captcha,password).compose(composeFunction).subscribe(new BaseObserverEntityNormalHttp<LoginResponse>(pd) {
            @Override
            public void onHandleSuccess(LoginResponse toData) {
                if (getView() == null){
                    return;
                }
                // After binding, the user from the returned LoginResponse is forwarded, as in
                // login.
                getView().actionBindMobileResult(true,toData.getUser(),null,null);
            }

            @Override
            public void onHandleError(int errorCode, String errorMsg) {
                super.onHandleError(errorCode, errorMsg);
                if (getView() == null){
                    return;
                }
                getView().actionBindMobileResult(false,null,null,null);
            }

        });

    }

    /**
     * 找回密码(重置密碼)
     */
    public void actionRePassword(Dialog pd, String mobile, String captcha, String newPassword){
        setPd(pd);
        model.actionRePassword(mobile,captcha,newPassword).compose(composeFunction).subscribe(new BaseObserverEntityNormalHttp<Boolean>(pd) {
            @Override
            public void onHandleSuccess(Boolean aBoolean) {
                if (getView() == null){
                    return;
                }
                // The Boolean body is ignored, so any successful response reports true; this
                // differs from getRegisterCode, which uses the body as the flag.
                getView().actionRePasswordResult(true,null,null,null);
            }

            @Override
            public void onHandleError(int errorCode, String errorMsg) {
                super.onHandleError(errorCode, errorMsg);
                if (getView() == null){
                    return;
                }
                getView().actionRePasswordResult(false,null,null,null);
            }

        });
    }

    /**
     * 获取个人中心信息
     */
    public void getUserInfo(Dialog pd){
        setPd(pd);
        model.getUserInfo().compose(composeFunction).subscribe(new BaseObserverEntityNormalHttp<UserBean>(pd) {
            @Override
            public void onHandleSuccess(UserBean bean) {
                if (getView() == null){
                    return;
                }
                // The whole UserBean goes to the view unchanged; on error the payload is null.
                getView().setUserInfo(true, bean,null,null);
            }

            @Override
            public void onHandleError(int errorCode, String errorMsg) {
                super.onHandleError(errorCode, errorMsg);
                if (getView() == null){
                    return;
                }
                getView().setUserInfo(false,null,null,null);
            }

        });
    }

    /**
     * 获取个人账单(账单流水)
     */
    public void getBillInfo(Dialog pd,final int pageIndex, final int pageSize, String billType, String startDate, String endDate){
        setPd(pd);
        // Paging reaches the model as strings with size before index: pageIndex 3 and pageSize 20
        // become "20" and "3". billType, startDate and endDate pass through unchanged.
        model.getBillInfo(pageSize+"",pageIndex+"",billType,startDate, endDate).compose(composeFunction).subscribe(new BaseObserverEntityNormalHttp<BaseListResponse<BillInfoBean>>(pd) {
            @Override
            public void onHandleSuccess(BaseListResponse<BillInfoBean> bean) {
                if (getView() == null){
                    return;
                }
                // The requested pageIndex is handed back with the list here and also on failure,
                // so the view learns which page each outcome belongs to.
                getView().setBillInfo(true, bean,null,pageIndex);
            }

            @Override
            public void onHandleError(int errorCode, String errorMsg) {
                super.onHandleError(errorCode, errorMsg);
                if (getView() == null){
                    return;
                }
                getView().setBillInfo(false,null,null, pageIndex);
            }

        });
    }

    /**
     * 我的好友列表
     */
    public void getFriendList(Dialog pd,final int pageIndex, final int pageSize){
        setPd(pd);
        // Same paging order as the bill list: size string first, then index string.
        model.getFriendList(pageSize+"",pageIndex+"").compose(composeFunction).subscribe(new BaseObserverEntityNormalHttp<BaseListResponse<FriendBean>>(pd) {
            @Override
            public void onHandleSuccess(BaseListResponse<FriendBean> bean) {
                if (getView() == null){
                    return;
                }
                getView().setFriendList(true, bean,null,pageIndex);
            }

            @Override
            public void onHandleError(int errorCode, String errorMsg) {
                super.onHandleError(errorCode, errorMsg);
                if (getView() == null){
                    return;
                }
                getView().setFriendList(false,null,null, pageIndex);
            }

        });
    }

    /**
     * 修改极光推送ID
     */
    public void updataJpushId(Dialog pd, String registrationId){
        setPd(pd);
        model.updataJpushId(registrationId).compose(composeFunction).subscribe(new BaseObserverEntityNormalHttp<Boolean>(pd) {
            @Override
            public void onHandleSuccess(Boolean aBoolean) {
                // The token flag on AppCurrentUser is set before the view check, so it is set even
                // when no view remains; the error path never sets it.
                AppCurrentUser.getInstance().setBindUserToken();
                if (getView() == null){
                    return;
                }
                // The server's Boolean is passed as the payload, while the flag is true for any
                // success response.
                getView().updataJpushIdResult(true, aBoolean,null,null);
            }

            @Override
            public void onHandleError(int errorCode, String errorMsg) {
                super.onHandleError(errorCode, errorMsg);
                if (getView() == null){
                    return;
                }
                getView().updataJpushIdResult(false,null,null,null);
            }

        });
    }

    /**
     * 司机认证
     */
    public void actionDriverCertification(Dialog pd, String realName,  String mobile, String idCard,
                                          String idCardFront,  String idCardBack,  String code){
        setPd(pd);
        model.actionDriverCertification(realName, mobile, idCard, idCardFront, idCardBack, code).compose(composeFunction).subscribe(new BaseObserverEntityNormalHttp<Boolean>(pd) {
            @Override
            public void onHandleSuccess(Boolean aBoolean) {
                // As with the push ID update, AppCurrentUser is updated before the view check and
                // only on success.
                AppCurrentUser.getInstance().setBindUserToken();
                if (getView() == null){
                    return;
                }
                getView().actionDriverCertificationResult(true, aBoolean,null,null);
            }

            @Override
            public void onHandleError(int errorCode, String errorMsg) {
                super.onHandleError(errorCode, errorMsg);
                if (getView() == null){
                    return;
                }
                getView().actionDriverCertificationResult(false,null,null,null);
            }

        });
    }

    /**
     * 行业认证
     */
    public void actionIndustryCertification(Dialog pd, String realName,  String mobile, String company,
                                            String businessLicenseImg,  String code){
        setPd(pd);
        model.actionIndustryCertification(realName, mobile, company, businessLicenseImg, code).compose(composeFunction).subscribe(new BaseObserverEntityNormalHttp<Boolean>(pd) {
            @Override
            public void onHandleSuccess(Boolean aBoolean) {
                // Industry certification updates AppCurrentUser in the same place and under the
                // same rule as driver certification.
                AppCurrentUser.getInstance().setBindUserToken();
                if (getView() == null){
                    return;
                }
                getView().actionIndustryCertificationResult(true, aBoolean,null,null);
            }

            @Override
            public void onHandleError(int errorCode, String errorMsg) {
                super.onHandleError(errorCode, errorMsg);
                if (getView() == null){
                    return;
                }
                getView().actionIndustryCertificationResult(false,null,null,null);
            }

        });
    }


    /**
     * Casts whatever obtainView returns to IUserView; a null result stays null, which is what
     * every callback's null check relies on, while a view of another type would fail the cast
     * here.
     */
    private UserContact.IUserView getView(){
        return (UserContact.IUserView) obtainView();
    }

}
