/*
 * Lets the user attach a phone number to the account passed in the launching intent under "data",
 * then returns the updated account to the caller. On creation it saves that account's token with
 * SPUtils and calls HttpRequestManager.Reset, or finishes at once if no account was passed.
 * Tapping get-code validates the number and asks the presenter whether it is already registered.
 * The reply shows or hides the password field and requests a code, and a successful code request
 * starts a 60-second countdown on the button. Submitting checks the form and calls
 * actionBindMobile; on success the returned UserBean goes back with RESULT_OK.
 */
package com.talsara.logistics.view.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.talsara.logistics.R;
import com.talsara.logistics.application.GymooApplication;
import com.talsara.logistics.bean.BillInfoBean;
import com.talsara.logistics.bean.FriendBean;
import com.talsara.logistics.bean.UserBean;
import com.talsara.logistics.contract.UserContact;
import com.talsara.logistics.contract.presenter.UserPresenter;
import com.talsara.logistics.databinding.ActivityBindPhoneBinding;
import com.talsara.logistics.processor.http.HttpRequestManager;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.processor.http.response.CheckMobileRegisterResponse;
import com.talsara.logistics.utils.CommonUtils;
import com.talsara.logistics.utils.L;
import com.talsara.logistics.utils.MyTimerUtlis;
import com.talsara.logistics.utils.SPUtils;
import com.talsara.logistics.view.Navigator;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;

import io.reactivex.disposables.Disposable;

public class BindPhoneActivity extends BaseMvpActivity<UserContact.IUserView, UserPresenter<UserContact.IUserView>> implements UserContact.IUserView, View.OnClickListener {

    /**
     * Assigned in onCreate before logic and setListener run; every view access in this class goes
     * through it.
     */
    ActivityBindPhoneBinding binding;

    /**
     * Flipped by the agreement button; actionBindPhone refuses to submit while it is false.
     */
    private boolean isCheck = false;
    /**
     * Created on the first countdown and reused for later ones.
     */
    private MyTimerUtlis myTimerUtlis;
    /**
     * Handed over through onStartAction when a countdown starts; onDestroy disposes it so timer
     * callbacks stop updating the views once the screen is gone.
     */
    private Disposable countDisposable;
    /**
     * Stays null when the intent has no extras or no "data" entry, in which case logic closes the
     * screen.
     */
    private UserBean userBean;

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
        binding.btnGetCode.setOnClickListener(this);
        binding.btnViewAgreement.setOnClickListener(this);
    }

    /**
     * Must run after userBean has been read in onCreate. The token is stored under "token" first,
     * and HttpRequestManager.Reset is called only after that.
     */
    public void logic() {
        initTitleBar("", getString(R.string.bind_phone_number), null, this);

        if (userBean == null) {
            showToast("抱歉，数据错误");
            // The toast is shown and the screen closes without any listeners being relevant, since
            // nothing can be bound without an account.
            finish();
        } else {
            SPUtils.put(GymooApplication.getContext(), "token", userBean.getToken());
            HttpRequestManager.Reset();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_phone);
        // The account is read as a Parcelable under the same "data" key that LoginActivity uses
        // when it starts this screen.
        if (getIntent().getExtras() != null)
            userBean = getIntent().getExtras().getParcelable("data");
        logic();
        setListener();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btnCheckAgreement:
                // Each tap inverts the flag, and the checkbox image follows the new value.
                isCheck = !isCheck;
                if (isCheck)
                    binding.ivCheckAgreement.setImageResource(R.mipmap.ic_gouxuan_light);
                else
                    binding.ivCheckAgreement.setImageResource(R.mipmap.ic_gouxuan_nor);
                break;
            case R.id.btnViewAgreement:
                Navigator.showArticleActivity(this, "1");
                break;
            case R.id.btnLogin:
                actionBindPhone();
                break;
            case R.id.btnGetCode:
                String phoneStr = binding.editPhoneNumber.getText().toString();
                if (CommonUtils.isMobileNO(phoneStr)) {
                    // The button is disabled before the network check so repeated taps cannot
                    // start a second request. It becomes clickable again on a failed check, on a
                    // failed code request, or when the countdown ends.
                    binding.btnGetCode.setClickable(false);
                    // The result callback casts its data argument to String and forwards it to
                    // getRegisterCode.
                    mPresenter.actionCheckMobileRegister(mNetRequestPd, phoneStr);
                } else
                    showToast("请输入正确的手机号");
                break;
        }
    }

    /**
     * Checks run in this order: agreement, code, phone, then password. The first failing check
     * shows its toast and stops. The phone is only checked for emptiness here, because its format
     * was checked when the code was requested.
     */
    private void actionBindPhone() {
        if (!isCheck) {
            showToast("请您同意协议");
            return;
        }
        String code = binding.editVerificationCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast("请您输入验证码");
            return;
        }

        String phone = binding.editPhoneNumber.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        String pwdStr = binding.editPassword.getText().toString();
        // A password is required only while the password field is visible, which
        // actionCheckMobileRegisterResult sets for numbers that are not yet registered. For a
        // registered number the field is hidden, so an empty password is sent.
        if (binding.passwordLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(pwdStr)) {
            showToast("请你设置密码");
            return;
        }

        mPresenter.actionBindMobile(mNetRequestPd, phone, code, pwdStr);
    }


    /**
     * Keeps the button unclickable for the whole countdown. Only onComplete or onError restore its
     * colour, its get-code label and its clickability.
     */
    private void getCode(String phoneStr) {
        binding.btnGetCode.setClickable(false);
        if (myTimerUtlis == null)
            myTimerUtlis = new MyTimerUtlis();

        // Counts down from 60 and reports each remaining value to setNewTime.
        myTimerUtlis.actionCountDown(60, new MyTimerUtlis.OnTimerChangeListener() {
            @Override
            public void onStartAction(Disposable disposable) {
                countDisposable = disposable;
            }

            @Override
            public void setNewTime(long time) {
                // The label shows the remaining seconds, for example 42 followed by the fixed
                // suffix.
                binding.btnGetCode.setText(time + "秒后重新获取");
            }

            @Override
            public void onComplete() {
                binding.btnGetCode.setTextColor(ContextCompat.getColor(BindPhoneActivity.this, R.color.blue_text_color_shallow));
                binding.btnGetCode.setText(getString(R.string.get_code));
                binding.btnGetCode.setClickable(true);
            }

            @Override
            public void onError(Throwable e) {
                showToast(e.getMessage());
                binding.btnGetCode.setTextColor(ContextCompat.getColor(BindPhoneActivity.this, R.color.blue_text_color_shallow));
                binding.btnGetCode.setText(getString(R.string.get_code));
                binding.btnGetCode.setClickable(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDisposable != null)
            countDisposable.dispose();
    }

    /**
     * Reached after getRegisterCode. Success starts the countdown; failure only re-enables the
     * button, so the user can retry.
     */
    @Override
    public void getCodeResult(boolean success, Object object, String message, Object data) {
        if (success) {
            getCode(binding.editPhoneNumber.getText().toString());
        } else {
            binding.btnGetCode.setClickable(true);
        }
    }

    @Override
    public void actionIndustryCertificationResult(boolean success, Object object, String message, Object data) {

    }

    @Override
    public void actionLoginResult(boolean success, UserBean userBean, String message, Object data) {

    }

    @Override
    public void actionRegisterResult(boolean success, UserBean userBean, String message, Object data) {

    }

    @Override
    public void actionWxLoginResult(boolean success, UserBean userBean, String message, Object data) {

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
     * Decides whether a password is needed before the code is requested. A registered number hides
     * the password field and an unregistered one shows it. Either way the code request follows,
     * and a failed check simply re-enables the button.
     */
    @Override
    public void actionCheckMobileRegisterResult(boolean success, CheckMobileRegisterResponse response, String message, Object data) {
        if (success) {
            if (response.isMobileRegister()) {
                binding.passwordLayout.setVisibility(View.GONE);
            } else {
                binding.passwordLayout.setVisibility(View.VISIBLE);
            }
            mPresenter.getRegisterCode(mNetRequestPd, (String) data);
        } else {
            binding.btnGetCode.setClickable(true);
        }
    }

    /**
     * Only success is handled, and a failure leaves the screen open. The returned bean is sent
     * back to LoginActivity, which reads it under "data" for request 1001.
     */
    @Override
    public void actionBindMobileResult(boolean success, UserBean userBean, String message, Object data) {
        if (success) {
            L.d(new Gson().toJson(this.userBean));
            L.d(new Gson().toJson(userBean));
            // Reuses the launching intent, so the putExtras merge replaces the original "data"
            // entry with the returned account.
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", userBean);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
