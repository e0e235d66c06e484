/*
 * Login screen offering phone-and-password sign-in and WeChat authorization, with both paths
 * ending in loginSuccess. onCreate registers with the WeChat API, builds the tappable agreement
 * text and wires the buttons. For password login the form is validated and actionLogin is called.
 * For WeChat, sendAuthRequest starts authorization, and an EBWxLogin event carrying a code
 * triggers actionWxLogin. An account without a bound phone is sent to BindPhoneActivity (request
 * 1001), whose returned account completes login in onActivityResult. loginSuccess resumes push,
 * stores the user and announces the login, and on a first login by a non-peer user offers
 * certification before the screen closes.
 */
package com.talsara.logistics.view.activity.user;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import cn.jpush.android.api.JPushInterface;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talsara.logistics.R;
import com.talsara.logistics.application.AppCurrentUser;
import com.talsara.logistics.bean.BillInfoBean;
import com.talsara.logistics.bean.FriendBean;
import com.talsara.logistics.bean.UserBean;
import com.talsara.logistics.bean.eventbus.EBLoginSuccess;
import com.talsara.logistics.bean.eventbus.EBWxLogin;
import com.talsara.logistics.contract.UserContact;
import com.talsara.logistics.contract.presenter.UserPresenter;
import com.talsara.logistics.databinding.ActivityLoginBinding;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.processor.http.response.CheckMobileRegisterResponse;
import com.talsara.logistics.utils.CommonUtils;
import com.talsara.logistics.view.Navigator;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;
import com.talsara.logistics.view.activity.me.PeersCertificationActivity;
import com.talsara.logistics.view.widget.Clickable;
import com.talsara.logistics.view.widget.dialog.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录类
 */
public class LoginActivity extends BaseMvpActivity<UserContact.IUserView, UserPresenter<UserContact.IUserView>> implements UserContact.IUserView, View.OnClickListener {


    /**
     * Assigned in onCreate before logic and setListener, which both depend on it.
     */
    ActivityLoginBinding binding;
    /**
     * Toggled by the agreement button. Only the password-login branch reads it.
     */
    private boolean isCheck = false;
    /**
     * Created in regToWx, which onCreate runs before any click can reach sendAuthRequest.
     */
    private IWXAPI api;

    @Override
    public UserPresenter<UserContact.IUserView> createPresenter() {
        return new UserPresenter<>();
    }

    @Override
    protected void getData() {

    }

    private void setListener() {
        binding.btnCheckAgreement.setOnClickListener(this);
        binding.btnLogin.setOnClickListener(this);
        binding.btnRegister.setOnClickListener(this);
        binding.btnForgetPassword.setOnClickListener(this);
        binding.btnWeichatLogin.setOnClickListener(this);
    }

    /**
     * Builds the agreement line as the please_agreement text, then the agreement link, a joining
     * character and the privacy link. Each link span covers its whole string (0 to its length), is
     * coloured, and opens article "1" or "4". SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended next to
     * a span from being absorbed into it.
     */
    public void logic() {
        initTitleBar(" ", "登录", null, this);
        SpannableStringBuilder span = new SpannableStringBuilder();
        String agreementText = getString(R.string.agreement_text);
        String privacyText = getString(R.string.privacy_agreement);
        SpannableString agreementString = new SpannableString(agreementText);
        agreementString.setSpan(new Clickable(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.showArticleActivity(LoginActivity.this, "1");
            }
        }), 0, agreementText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_text_color_shallow2)), 0, agreementText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString privacyString = new SpannableString(privacyText);
        privacyString.setSpan(new Clickable(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.showArticleActivity(LoginActivity.this, "4");
            }
        }), 0, privacyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_text_color_shallow2)), 0, privacyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.append(getString(R.string.please_agreement));
        span.append(agreementString);
        span.append("和");
        span.append(privacyString);
        binding.btnViewAgreement.setText(span);
        // Clickable spans only receive taps when the TextView uses LinkMovementMethod. The
        // transparent highlight hides the tint shown while a link is pressed.
        binding.btnViewAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.btnViewAgreement.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // Must come before any WeChat click so that api is not null in sendAuthRequest.
        regToWx();
        logic();
        setListener();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_weichat_login:
                sendAuthRequest();
                break;
            case R.id.btnCheckAgreement:
                isCheck = !isCheck;
                if (isCheck)
                    binding.ivCheckAgreement.setImageResource(R.mipmap.ic_gouxuan_light);
                else
                    binding.ivCheckAgreement.setImageResource(R.mipmap.ic_gouxuan_nor);
                break;
            case R.id.btnLogin://登录
                // Checks run in this order: empty phone, empty password, phone format, then
                // agreement. The first failure shows its message and returns, so no request is
                // sent.
                String phoneStr = binding.editPhoneNumber.getText().toString(),
                        password = binding.editPassword.getText().toString(); //密码
                if (checkNull(phoneStr, "请您输入手机号"))
                    return;
                if (checkNull(password, "请您输入密码"))
                    return;
                if (!CommonUtils.isMobileNO(phoneStr)) {
                    showToast("请您输入正确的手机号码");
                    return;
                }
                if (!isCheck) {
                    showToast("请您同意用户协议");
                    return;
                }
                // The presenter's reply arrives in actionLoginResult.
                mPresenter.actionLogin(mNetRequestPd, phoneStr, password);
                break;
            case R.id.btn_register://注册
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.btn_forget_password://忘记密码
                startActivity(new Intent(this, RePasswordActivity.class));
                break;
        }
    }

    @Override
    public void actionIndustryCertificationResult(boolean success, Object object, String message, Object data) {

    }

    @Override
    public void actionLoginResult(boolean success, UserBean userBean, String message, Object data) {
        if (success) {
            loginSuccess(userBean);
        }
    }

    /**
     * An account that already has a phone goes straight to loginSuccess. Otherwise the bean is
     * passed under "data" to BindPhoneActivity, which closes immediately without it, and its
     * result is awaited under request code 1001.
     */
    @Override
    public void actionWxLoginResult(boolean success, UserBean userBean, String message, Object data) {
        if (success) {
            if (userBean.isBindPhone()) {
                loginSuccess(userBean);
            } else {
                Intent intent = new Intent(this, BindPhoneActivity.class);
                intent.putExtra("data", userBean);
                startActivityForResult(intent, 1001);
            }
        }
    }

    /**
     * The user is stored and EBLoginSuccess posted before the push ID upload, which only happens
     * when JPush has a non-empty registration ID. The first-login flag is cleared before the
     * dialog is built, so the certification prompt appears at most once. When getIs_peers() is 0
     * the method returns after showing the dialog, skipping the success toast. Both dialog buttons
     * close the screen, and the second also opens PeersCertificationActivity.
     */
    private void loginSuccess(UserBean userBean) {
        JPushInterface.resumePush(LoginActivity.this);
        AppCurrentUser.getInstance().setUserData(userBean);
        EventBus.getDefault().post(new EBLoginSuccess());
        if (!TextUtils.isEmpty(JPushInterface.getRegistrationID(LoginActivity.this)))
            mPresenter.updataJpushId(null, JPushInterface.getRegistrationID(LoginActivity.this)); //更新jpushid
        if (AppCurrentUser.getInstance().isFirstLogin()) {
            AppCurrentUser.getInstance().setFirstLogin(false);
            if (userBean.getIs_peers() == 0) {
                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.setText(" ", getString(R.string.tips_peers_authentication), getString(R.string.cancel), getString(R.string.confirm));
                dialog.setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialogListener() {
                    @Override
                    public void onBtnOneClick() {
                        finish();
                    }

                    @Override
                    public void onBtnTwoClick() {
                        finish();
                        startActivity(new Intent(LoginActivity.this, PeersCertificationActivity.class));
                    }
                });
                dialog.show();
                return;
            }
        }
        showToast("登录成功");
        finish();
    }

    @Override
    public void actionRegisterResult(boolean success, UserBean userBean, String message, Object data) {

    }

    @Override
    public void actionDriverCertificationResult(boolean success, Object object, String message, Object data) {

    }

    @Override
    public void actionRePasswordResult(boolean success, Object object, String message, Object data) {

    }

    @Override
    public void updataJpushIdResult(boolean success, Object object, String message, Object data) {

    }

    @Override
    public void setFriendList(boolean success, BaseListResponse<FriendBean> friendBeanBaseListResponse, String message, Object data) {

    }

    @Override
    public void setUserInfo(boolean success, UserBean userBean, String message, Object data) {

    }

    @Override
    public void setBillInfo(boolean success, BaseListResponse<BillInfoBean> billInfoBeanBaseListResponse, String message, Object data) {

    }

    /**
     * Requests the snsapi_userinfo scope. This screen handles the resulting code when an EBWxLogin
     * event reaches actionWxLogin.
     */
    private void sendAuthRequest() {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    /**
     * 注册到微信
     */
    private void regToWx() {
        // Creates the API with the app ID and signature checking enabled, then registers the app
        // once right away.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        //将该app注册到微信
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp("YOUR_WECHAT_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    @Override
    public void actionCheckMobileRegisterResult(boolean success, CheckMobileRegisterResponse response, String message, Object data) {

    }

    @Override
    public void actionBindMobileResult(boolean success, UserBean userBean, String message, Object data) {

    }

    @Override
    public void getCodeResult(boolean success, Object object, String message, Object data) {

    }

    /**
     * Runs on the main thread because it builds a dialog. Events that are null or carry an empty
     * code are ignored. A new progress dialog that cannot be dismissed by an outside touch is
     * created and handed to the presenter for this request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void actionWxLogin(EBWxLogin ebWxLogin) {
        if (ebWxLogin != null && !TextUtils.isEmpty(ebWxLogin.code)) {
            mNetRequestPd = new ProgressDialog(this);
            mNetRequestPd.setCanceledOnTouchOutside(false);
            mPresenter.actionWxLogin(mNetRequestPd, ebWxLogin.code);
        }
    }

    /**
     * Any result other than RESULT_OK is ignored, so backing out of the bind screen leaves the
     * user on this screen. For request 1001, the account returned under "data" finishes login, and
     * missing extras only produce an error toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
            return;
        if (requestCode == 1001) {
            if (data.getExtras() != null) {
                UserBean userBean = data.getExtras().getParcelable("data");
                loginSuccess(userBean);
            } else {
                showToast("抱歉，发生未知错误");
            }
        }
    }
}
