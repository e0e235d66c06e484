/*
 * Lets a user reset a password by phone number: it checks the phone, the verification code, a
 * repeated password and agreement consent, then asks UserPresenter to reset, and closes on
 * success. A code request goes to the presenter first, and only a successful getCodeResult starts
 * a countdown from 60 that locks the code button. The timer's Disposable is kept so that onDestroy
 * can cancel it. Every button tap goes through one onClick switch, and presenter results come back
 * through the IUserView callbacks, of which this screen acts on two.
 */
package com.talsara.logistics.view.activity.user;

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

import com.talsara.logistics.R;
import com.talsara.logistics.bean.BillInfoBean;
import com.talsara.logistics.bean.FriendBean;
import com.talsara.logistics.bean.UserBean;
import com.talsara.logistics.contract.UserContact;
import com.talsara.logistics.contract.presenter.UserPresenter;
import com.talsara.logistics.databinding.ActivityRePasswordBinding;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.processor.http.response.CheckMobileRegisterResponse;
import com.talsara.logistics.utils.CommonUtils;
import com.talsara.logistics.utils.MyTimerUtlis;
import com.talsara.logistics.view.Navigator;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;
import com.talsara.logistics.view.widget.Clickable;

import io.reactivex.disposables.Disposable;

/**
 * Serves both as the MVP view handed to UserPresenter and as the click listener for its own
 * buttons and title bar.
 */
public class RePasswordActivity extends BaseMvpActivity<UserContact.IUserView, UserPresenter<UserContact.IUserView>> implements View.OnClickListener, UserContact.IUserView {
    /**
     * Assigned in onCreate, and logic and setListener both read it, so they must run after that
     * assignment.
     */
    ActivityRePasswordBinding binding;
    /**
     * Captured when a countdown starts and disposed in onDestroy; it stays null until the first
     * successful code request.
     */
    private Disposable countDisposable;
    /**
     * Created on the first countdown and reused for later ones.
     */
    private MyTimerUtlis myTimerUtlis;
    /**
     * Consent flag that starts false, so submit is refused until the agreement row has been tapped
     * once; each further tap flips it.
     */
    private boolean isCheck = false;

    @Override
    public UserPresenter<UserContact.IUserView> createPresenter() {
        return new UserPresenter<>();
    }

    /**
     * Nothing is loaded up front; every request starts from a button tap.
     */
    @Override
    protected void getData() {

    }

    /**
     * All four buttons share this activity's onClick, which tells them apart by view id.
     */
    private void setListener() {
        binding.btnCheckAgreement.setOnClickListener(this);
        binding.btnRegister.setOnClickListener(this);
        binding.btnLoginNow.setOnClickListener(this);
        binding.btnGetCode.setOnClickListener(this);
    }

    /**
     * Builds the agreement line: the please_agreement prefix, then agreementText, "和", then privacyText.
     * Only the two linked parts are clickable and coloured.
     */
    public void logic() {
        // Passing this as the listener sends title bar taps into onClick as well.
        initTitleBar(" ",getString(R.string.re_password),null,this);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        final String agreementText = getString(R.string.agreement_text);
        final String privacyText = getString(R.string.privacy_agreement);
        SpannableString agreementString = new SpannableString(agreementText);
        // The span covers the whole phrase, from 0 to its length, so a tap anywhere on it opens
        // the article; EXCLUSIVE_EXCLUSIVE keeps the span from growing over text that is appended
        // next to it.
        agreementString.setSpan(new Clickable(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.showArticleActivity(RePasswordActivity.this,"1");
            }
        }), 0, agreementText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.blue_text_color_shallow2)), 0, agreementText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString privacyString = new SpannableString(privacyText);
        privacyString.setSpan(new Clickable(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.showArticleActivity(RePasswordActivity.this,"4");
            }
        }), 0, privacyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.blue_text_color_shallow2)), 0, privacyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Appending a SpannableString carries its spans into the builder at their new offsets, so
        // the append order fixes the reading order of the line.
        spannableStringBuilder.append(getString(R.string.please_agreement));
        spannableStringBuilder.append(agreementString);
        spannableStringBuilder.append("和");
        spannableStringBuilder.append(privacyString);

        binding.btnViewAgreement.setText(spannableStringBuilder);
        //支持点击文字
        binding.btnViewAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps a tapped link from showing a coloured selection
        // background.
        binding.btnViewAgreement.setHighlightColor(ContextCompat.getColor(this,R.color.transparent));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_re_password);
        logic();
        setListener();
    }

    @Override
    public void onClick(View v) {
        // The base class sees every click first, including the title bar taps routed here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnCheckAgreement:
                //选择用户协议
                isCheck = !isCheck;
                if (isCheck) {
                    binding.ivCheckAgreement.setImageResource(R.mipmap.ic_gouxuan_light);
                } else {
                    binding.ivCheckAgreement.setImageResource(R.mipmap.ic_gouxuan_nor);
                }
                break;
            case R.id.btnGetCode:
                //发送验证码
                String editPhoneNumber = binding.editPhoneNumber.getText().toString();
                // The countdown does not start here; it waits for getCodeResult to report success,
                // so a rejected request leaves the button usable.
                if (CommonUtils.isMobileNO(editPhoneNumber)) {
                    mPresenter.getRegisterCode(mNetRequestPd,editPhoneNumber);
                } else {
                    showToast("请输入正确的手机号");
                }
                break;
            case R.id.btn_register:
                //重置密码
                String phone = binding.editPhoneNumber.getText().toString();
                String verificationCode = binding.editVerificationCode.getText().toString();
                String password1 = binding.editPassword.getText().toString();
                String password2 = binding.editPassword2.getText().toString();
                // The checks run in order, and the first failure shows its toast and returns. For
                // example, a valid phone, a filled code and passwords "abc" and "abd" stop at the
                // match check, and the agreement check never runs.
                if (!CommonUtils.isMobileNO(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(verificationCode)) {
                    showToast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(password1)) {
                    showToast("请输入密码");
                    return;
                }
                // An empty confirm field fails here too, because password1 is already known to be
                // non-empty.
                if (!TextUtils.equals(password1, password2)) {
                    showToast("两次密码输入不一致，请核验");
                    return;
                }
                if (!isCheck) {
                    showToast("请您同意用户协议");
                    return;
                }
                // Only password1 is sent; password2 serves just for the match check.
                mPresenter.actionRePassword(mNetRequestPd,phone,verificationCode,password1);

                break;
            case R.id.btn_login_now:
                //现在登录
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Locks the code button and runs a countdown from 60, relabelling the button on each tick and
     * restoring it when the timer ends or fails.
     */
    private void getCode(String phone) {
        // The button is disabled before the timer starts, so taps during the countdown do nothing.
        binding.btnGetCode.setClickable(false);
        if (myTimerUtlis==null) {
            myTimerUtlis = new MyTimerUtlis();
        }
        myTimerUtlis.actionCountDown(60, new MyTimerUtlis.OnTimerChangeListener() {
            @Override
            public void onStartAction(Disposable disposable) {
                countDisposable = disposable;
            }

            @Override
            public void setNewTime(long time) {
                // For example, a tick of 42 shows "42秒后重新获取".
                binding.btnGetCode.setText(time + "秒后重新获取");
            }

            @Override
            public void onComplete() {
                binding.btnGetCode.setTextColor(ContextCompat.getColor(RePasswordActivity.this,R.color.blue_text_color_shallow));
                binding.btnGetCode.setText(getString(R.string.get_code));
                binding.btnGetCode.setClickable(true);
            }

            @Override
            public void onError(Throwable e) {
                // The error path restores the button the same way completion does, after showing
                // the message.
                showToast(e.getMessage());
                binding.btnGetCode.setTextColor(ContextCompat.getColor(RePasswordActivity.this,R.color.blue_text_color_shallow));
                binding.btnGetCode.setText(getString(R.string.get_code));
                binding.btnGetCode.setClickable(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is null if no countdown ever started; disposing stops further ticks from reaching
        // this activity's views.
        if (countDisposable != null) {
            countDisposable.dispose();
        }
    }

    /**
     * Callbacks for results this screen does not use are left empty.
     */
    @Override
    public void actionIndustryCertificationResult(boolean success, Object response, String msg, Object tag) {

    }

    @Override
    public void getCodeResult(boolean success, Object response, String msg, Object tag) {
        // Only a successful send starts the countdown.
        if (success) {
            getCode(binding.editPhoneNumber.getText().toString());
        }
    }

    @Override
    public void updataJpushIdResult(boolean success, Object response, String msg, Object tag) {

    }

    @Override
    public void actionDriverCertificationResult(boolean success, Object response, String msg, Object tag) {

    }

    @Override
    public void actionRegisterResult(boolean success, UserBean userInfo, String msg, Object tag) {

    }

    @Override
    public void actionRePasswordResult(boolean success, Object response, String msg, Object tag) {
        // On failure nothing happens here, so the form stays filled for another try.
        if (success) {
            showToast("修改成功，请登录");
            finish();
        }
    }

    @Override
    public void actionCheckMobileRegisterResult(boolean success, CheckMobileRegisterResponse response, String msg, Object tag) {

    }

    @Override
    public void actionBindMobileResult(boolean success, UserBean userInfo, String msg, Object tag) {

    }

    @Override
    public void actionWxLoginResult(boolean success, UserBean userInfo, String msg, Object tag) {

    }

    @Override
    public void setBillInfo(boolean success, BaseListResponse<BillInfoBean> response, String msg, Object tag) {

    }

    @Override
    public void actionLoginResult(boolean success, UserBean userInfo, String msg, Object tag) {

    }

    @Override
    public void setUserInfo(boolean success, UserBean userInfo, String msg, Object tag) {

    }

    @Override
    public void setFriendList(boolean success, BaseListResponse<FriendBean> response, String msg, Object tag) {

    }
}
