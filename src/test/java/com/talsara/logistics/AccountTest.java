/*
 * Robolectric tests that drive the account screens through their buttons and text fields. They
 * check the results through toasts, dialogs, started activities, the AppCurrentUser singleton and
 * the SMS codes the backend reports. AppCurrentUser, its first-log-in flag and the default
 * EventBus are shared process-wide. For that reason, several tests call setFirstLogin(false) or
 * loginOut before relying on a particular log-in result. The helpers at the end combine common
 * steps: opening the log-in screen from the Me tab, logging in, filling an SMS code form, and
 * feeding a WeChat authorization response.
 */
package com.talsara.logistics;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.talsara.logistics.application.AppCurrentUser;
import com.talsara.logistics.bean.UserBean;
import com.talsara.logistics.bean.eventbus.EBDriverCertificationSuccess;
import com.talsara.logistics.view.activity.MainActivity;
import com.talsara.logistics.view.activity.look.DriverSubmitSuccessActivity;
import com.talsara.logistics.view.activity.me.AboutActivity;
import com.talsara.logistics.view.activity.me.PeersCertificationActivity;
import com.talsara.logistics.view.activity.me.SettingActivity;
import com.talsara.logistics.view.activity.me.UserAgreementActivity;
import com.talsara.logistics.view.activity.user.BindPhoneActivity;
import com.talsara.logistics.view.activity.user.LoginActivity;
import com.talsara.logistics.view.activity.user.RePasswordActivity;
import com.talsara.logistics.view.activity.user.RegisterActivity;
import com.talsara.logistics.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, register, reset password, WeChat log-in and binding, peer certification, Me, settings, about, articles. */
public class AccountTest extends AppTestBase {

    @Test
    public void logInFromTheMeTabAndMeShowsTheAccount() {
        // A first log-in shows the certification offer dialog instead of a plain success;
        // isFirstLogin turns false once the offer is declined.
        MainActivity main = startMain();
        LoginActivity login = openLogin(main);
        logIn(login, "13800000001", "123456");
        assertEquals("张货主", AppCurrentUser.getInstance().getUserData().getUsername());
        // the first log-in offers company certification; declined, the screen closes
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no).performClick();
        assertTrue(login.isFinishing());
        assertFalse(AppCurrentUser.getInstance().isFirstLogin());
        // btnItem4 is the Me tab; its header then shows the logged-in name, a balance ending in
        // 500.00, zero invitations and a number of coupons.
        click(main, R.id.btnItem4);
        assertEquals("张货主", text(main, R.id.tv_name));
        assertTrue(text(main, R.id.tv_total_money).endsWith("500.00"));
        assertEquals("0", text(main, R.id.tv_invitation_num));
        assertTrue(text(main, R.id.tv_coupon_use_num).matches("\\d+张优惠券"));
    }

    @Test
    public void logInChecksItsFieldsInOrderAndTheBackendRefusesAWrongPassword() {
        LoginActivity login = openLogin();
        // Turning off the first-log-in offer makes a successful log-in end with a toast instead of
        // a dialog, which the last step relies on.
        AppCurrentUser.getInstance().setFirstLogin(false);
        // Validation order under test: empty phone, then missing password, then a ten-digit phone,
        // then the unticked agreement; each step fixes only the field the previous message named.
        submit(login, R.id.btnLogin, "请您输入手机号");
        type(login, R.id.edit_phone_number, "13800000001");
        submit(login, R.id.btnLogin, "请您输入密码");
        // The phone is cut to ten digits only after a password is typed, showing that the format
        // check comes after the password check.
        type(login, R.id.edit_phone_number, "1380000000");
        type(login, R.id.edit_password, "123456");
        submit(login, R.id.btnLogin, "请您输入正确的手机号码");
        type(login, R.id.edit_phone_number, "13800000001");
        submit(login, R.id.btnLogin, "请您同意用户协议");
        login.findViewById(R.id.btnCheckAgreement).performClick();
        // With the form valid, the backend decides: a wrong password and an unknown phone get the
        // same message, and neither logs in nor closes the screen.
        type(login, R.id.edit_password, "654321");
        submit(login, R.id.btnLogin, "手机号或密码错误");
        type(login, R.id.edit_phone_number, "13812345678");
        type(login, R.id.edit_password, "123456");
        submit(login, R.id.btnLogin, "手机号或密码错误");
        assertFalse(AppCurrentUser.getInstance().isLogin());
        assertFalse(login.isFinishing());
        // not the first log-in: no certification offer, straight "登录成功"
        type(login, R.id.edit_phone_number, "13800000001");
        submit(login, R.id.btnLogin, "登录成功");
        assertTrue(login.isFinishing());
        assertTrue(AppCurrentUser.getInstance().isLogin());
    }

    @Test
    public void aSessionTheBackendNoLongerKnowsLeadsToLogIn() {
        UserBean user = login("13800000001", "123456");
        // The stored user keeps its data but carries a token the backend rejects, so opening the
        // Me tab asks the user to log in and leads to the log-in screen.
        user.setToken("expired-token");
        AppCurrentUser.getInstance().setUserData(user);
        MainActivity main = startMain();
        submit(main, R.id.btnItem4, "请先登录");
        follow(main, LoginActivity.class);
    }

    @Test
    public void registerThenLogInWithTheNewAccount() {
        TestScheduler clock = countdownClock();
        LoginActivity login = openLogin();
        login.findViewById(R.id.btn_register).performClick();
        RegisterActivity register = follow(login, RegisterActivity.class);
        // fillCodeForm already ticks the agreement, so only the register press remains.
        fillCodeForm(register, clock, "13700000001", "abc123", "abc123");
        submit(register, R.id.btn_register, "注册成功，请登录");
        assertTrue(register.isFinishing());
        // The same LoginActivity is used again once RegisterActivity has finished.
        logIn(login, "13700000001", "abc123");
        assertEquals("用户0001", AppCurrentUser.getInstance().getUserData().getUsername());
    }

    @Test
    public void registerChecksItsFieldsTheCodeAndAPhoneRegisteredTwice() {
        TestScheduler clock = countdownClock();
        LoginActivity login = openLogin();
        login.findViewById(R.id.btn_register).performClick();
        RegisterActivity register = follow(login, RegisterActivity.class);
        type(register, R.id.edit_phone_number, "1370000000");
        // A ten-digit phone is refused before any code is sent, and the register button applies
        // the same check.
        submit(register, R.id.btnGetCode, "请输入正确的手机号");
        assertNull(backend.smsCode("1370000000"));
        submit(register, R.id.btn_register, "请输入正确的手机号");
        type(register, R.id.edit_phone_number, "13700000002");
        askForCode(register, R.id.btnGetCode, clock);
        // the 60 s countdown: the button waits, then offers a new code
        TextView getCode = register.findViewById(R.id.btnGetCode);
        assertEquals("60秒后重新获取", getCode.getText().toString());
        assertFalse(getCode.isClickable());
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        idle();
        assertEquals(register.getString(R.string.get_code), getCode.getText().toString());
        assertTrue(getCode.isClickable());
        submit(register, R.id.btn_register, "请输入验证码");
        // The wrong code gets past the code prompt and is only refused as 验证码错误 after the
        // password, match and agreement checks have passed.
        type(register, R.id.edit_verification_code, wrong(backend.smsCode("13700000002")));
        submit(register, R.id.btn_register, "请输入密码");
        type(register, R.id.edit_password, "abc123");
        type(register, R.id.edit_password2, "abc124");
        submit(register, R.id.btn_register, "两次密码输入不一致，请核验");
        type(register, R.id.edit_password2, "abc123");
        submit(register, R.id.btn_register, "请您同意用户协议");
        register.findViewById(R.id.btnCheckAgreement).performClick();
        submit(register, R.id.btn_register, "验证码错误");
        type(register, R.id.edit_verification_code, backend.smsCode("13700000002"));
        submit(register, R.id.btn_register, "注册成功，请登录");
        // the same phone again
        login.findViewById(R.id.btn_register).performClick();
        RegisterActivity again = follow(login, RegisterActivity.class);
        fillCodeForm(again, clock, "13700000002", "abc123", "abc123");
        // A second registration with the same phone is refused and the screen stays open.
        submit(again, R.id.btn_register, "该手机号已注册");
        assertFalse(again.isFinishing());
    }

    @Test
    public void resetThePasswordThenOnlyTheNewOneLogsIn() {
        TestScheduler clock = countdownClock();
        LoginActivity login = openLogin();
        AppCurrentUser.getInstance().setFirstLogin(false);
        login.findViewById(R.id.btn_forget_password).performClick();
        RePasswordActivity reset = follow(login, RePasswordActivity.class);
        // Empty passwords let the form get past the code steps and stop at the password prompt.
        fillCodeForm(reset, clock, "13800000001", "", "");
        submit(reset, R.id.btn_register, "请输入密码");
        type(reset, R.id.edit_password, "newpass");
        type(reset, R.id.edit_password2, "newpass");
        submit(reset, R.id.btn_register, "修改成功，请登录");
        assertTrue(reset.isFinishing());
        type(login, R.id.edit_phone_number, "13800000001");
        type(login, R.id.edit_password, "123456");
        login.findViewById(R.id.btnCheckAgreement).performClick();
        // After the reset the old password is refused and only the new one logs in.
        submit(login, R.id.btnLogin, "手机号或密码错误");
        type(login, R.id.edit_password, "newpass");
        submit(login, R.id.btnLogin, "登录成功");
        // an unknown phone can't be reset
        AppCurrentUser.getInstance().loginOut();
        login = openLogin();
        login.findViewById(R.id.btn_forget_password).performClick();
        reset = follow(login, RePasswordActivity.class);
        fillCodeForm(reset, clock, "13711112222", "x1", "x1");
        // A phone with no account gets 该手机号未注册 instead of a reset.
        submit(reset, R.id.btn_register, "该手机号未注册");
    }

    @Test
    public void weChatLogInOfANewUserBindsAPhoneThenLogsInStraightAway() {
        TestScheduler clock = countdownClock();
        LoginActivity login = openLogin();
        login.findViewById(R.id.btn_weichat_login).performClick();
        // The code string stands for one WeChat user; this one has no bound phone, so the log-in
        // screen opens BindPhoneActivity.
        weChatAnswers("wx-openid-7");
        BindPhoneActivity bind = follow(login, BindPhoneActivity.class);
        type(bind, R.id.editPhoneNumber, "13700000007");
        askForCode(bind, R.id.btnGetCode, clock);
        // For a phone with no account, the password fields are visible once the code is asked for;
        // the next test expects GONE for a registered phone.
        assertEquals(View.VISIBLE, bind.findViewById(R.id.password_layout).getVisibility());
        // the agreement opens over the half-filled form
        click(bind, R.id.btnViewAgreement);
        assertFalse(bind.isFinishing());
        assertEquals("1", follow(bind, UserAgreementActivity.class).getIntent().getStringExtra("type"));
        submit(bind, R.id.btnLogin, "请您同意协议");
        bind.findViewById(R.id.btnCheckAgreement).performClick();
        // Bind validation order: agreement, then code, then password.
        submit(bind, R.id.btnLogin, "请您输入验证码");
        type(bind, R.id.editVerificationCode, backend.smsCode("13700000007"));
        submit(bind, R.id.btnLogin, "请你设置密码");
        type(bind, R.id.edit_password, "wxpass");
        click(bind, R.id.btnLogin);
        giveBack(bind, login);
        assertEquals("13700000007", AppCurrentUser.getInstance().getUserData().getPhone());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no).performClick();
        // the same WeChat user now skips binding, and the bound phone logs in with its password
        EventBus.getDefault().unregister(login); // finished: Android destroys it
        AppCurrentUser.getInstance().loginOut();
        // Clearing the toasts makes the next assertion see only the toast from this WeChat log-in.
        ShadowToast.reset();
        login = openLogin();
        // The same WeChat user is now bound, so log-in succeeds at once with a toast and the
        // screen closes; the phone with the password set while binding also logs in.
        weChatAnswers("wx-openid-7");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        assertEquals("13700000007", AppCurrentUser.getInstance().getUserData().getPhone());
        AppCurrentUser.getInstance().loginOut();
        logIn(openLogin(), "13700000007", "wxpass");
    }

    @Test
    public void weChatUserBindingARegisteredPhoneNeedsNoPasswordAndBecomesThatAccount() {
        TestScheduler clock = countdownClock();
        LoginActivity login = openLogin();
        weChatAnswers("wx-openid-8");
        BindPhoneActivity bind = follow(login, BindPhoneActivity.class);
        type(bind, R.id.editPhoneNumber, "13900000003");
        askForCode(bind, R.id.btnGetCode, clock);
        // 13900000003 already has an account, so no password fields appear and a correct code logs
        // in as that account.
        assertEquals(View.GONE, bind.findViewById(R.id.password_layout).getVisibility());
        bind.findViewById(R.id.btnCheckAgreement).performClick();
        type(bind, R.id.editVerificationCode, wrong(backend.smsCode("13900000003")));
        // A wrong code is refused and keeps the bind screen open.
        submit(bind, R.id.btnLogin, "验证码错误");
        assertFalse(bind.isFinishing());
        type(bind, R.id.editVerificationCode, backend.smsCode("13900000003"));
        click(bind, R.id.btnLogin);
        giveBack(bind, login);
        assertEquals("王司机", AppCurrentUser.getInstance().getUserData().getUsername());
    }

    @Test
    public void companyCertificationFromTheFirstLogInOffer() throws Exception {
        TestScheduler clock = countdownClock();
        // The collector registers before the flow starts so that the certification event is
        // counted.
        Events events = new Events();
        LoginActivity login = openLogin();
        logIn(login, "13800000001", "123456");
        // btn_Jump accepts the first-log-in certification offer, which opens
        // PeersCertificationActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_Jump).performClick();
        PeersCertificationActivity peers = follow(login, PeersCertificationActivity.class);
        type(peers, R.id.et_name, "张三");
        type(peers, R.id.et_corporate_name, "张三物流有限公司");
        // Validation order: phone, then code, then business licence; the licence comes from
        // answerPicker on the left image.
        submit(peers, R.id.btn_go_certification, "请输入正确的手机号");
        type(peers, R.id.et_phone, "13800000001");
        submit(peers, R.id.btn_go_certification, "请输入验证码");
        askForCode(peers, R.id.btn_get_code, clock);
        type(peers, R.id.et_code, backend.smsCode("13800000001"));
        submit(peers, R.id.btn_go_certification, "请您上传营业执照");
        answerPicker(peers, R.id.iv_left);
        click(peers, R.id.btn_go_certification);
        // A successful submit closes the form, opens the success screen and posts exactly one
        // EBDriverCertificationSuccess.
        assertTrue(peers.isFinishing());
        follow(peers, DriverSubmitSuccessActivity.class);
        assertEquals(1, events.certifications);
        // Approval goes through a backend command; afterwards the user info reports is_peers as 1.
        assertEquals("approved peer 13800000001", backend.command("approve-peer 13800000001"));
        assertEquals(1, api().getUserInfo().blockingFirst().getData().getIs_peers());
    }

    @Test
    public void settingsLeadToAboutAndItsArticlesAndLogOut() {
        login("13800000001", "123456");
        MainActivity main = startMain();
        click(main, R.id.btnItem4);
        main.findViewById(R.id.btn_setting).performClick();
        SettingActivity setting = follow(main, SettingActivity.class);
        setting.findViewById(R.id.btn_about).performClick();
        AboutActivity about = follow(setting, AboutActivity.class);
        assertTrue(text(about, R.id.tv_version).startsWith("版本"));
        about.findViewById(R.id.btn_corporate_info).performClick();
        assertArticle(follow(about, UserAgreementActivity.class), "公司简介");
        about.findViewById(R.id.btn_user_privacy_agreement).performClick();
        assertArticle(follow(about, UserAgreementActivity.class), "隐私协议");
        // Check update is only pressed; nothing about its result is asserted.
        about.findViewById(R.id.btn_check_update).performClick();
        // log out: confirmed, the account is gone and Me shows the logged-out header
        setting.findViewById(R.id.btn_logout).performClick();
        // Confirming the dialog logs out: the user token becomes the empty string and the Me
        // header returns to the logged-out text with a zero balance.
        click(ShadowDialog.getLatestDialog(), R.id.btn_Jump);
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertTrue(setting.isFinishing());
        assertFalse(AppCurrentUser.getInstance().isLogin());
        assertEquals("", AppCurrentUser.getInstance().getUserToken());
        assertEquals("未登陆", text(main, R.id.tv_name));
        assertTrue(text(main, R.id.tv_total_money).endsWith("0.00"));
        // logged out, settings offer no log-out
        main.findViewById(R.id.btn_setting).performClick();
        assertEquals(View.GONE, follow(main, SettingActivity.class).findViewById(R.id.btn_logout).getVisibility());
    }

    @Test
    public void theLogInScreensAgreementLinkOpensTheArticle() {
        LoginActivity login = openLogin();
        TextView links = login.findViewById(R.id.btn_view_agreement);
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
        // The agreement text carries exactly two clickable spans; the first opens the user
        // agreement with type "1".
        assertEquals(2, spans.length);
        spans[0].onClick(links);
        UserAgreementActivity article = follow(login, UserAgreementActivity.class);
        assertEquals("1", article.getIntent().getStringExtra("type"));
        assertArticle(article, "用户协议");
    }

    // ---------------------------------------------------------------- helpers

    /** Collects what the app posts on EventBus. */
    public static class Events {
        /**
         * Number of EBDriverCertificationSuccess events received since this collector registered.
         */
        int certifications;

        Events() {
            // Registration happens in the constructor, so events posted before construction are
            // not counted.
            EventBus.getDefault().register(this);
        }

        @Subscribe
        public void on(EBDriverCertificationSuccess e) {
            certifications++;
        }
    }

    /** From the app's start, the Me tab: logged out, it opens the log-in screen. */
    private LoginActivity openLogin() {
        return openLogin(startMain());
    }

    private LoginActivity openLogin(MainActivity main) {
        main.findViewById(R.id.btnItem4).performClick();
        return follow(main, LoginActivity.class);
    }

    private void logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.edit_phone_number, phone);
        type(login, R.id.edit_password, password);
        // Ticks the agreement and presses log-in, then asserts that the log-in took effect for
        // exactly this phone.
        login.findViewById(R.id.btnCheckAgreement).performClick();
        click(login, R.id.btnLogin);
        assertTrue(AppCurrentUser.getInstance().isLogin());
        assertEquals(phone, AppCurrentUser.getInstance().getUserData().getPhone());
    }

    /** Phone, SMS code asked for and typed as the phone shows it, passwords, agreement. */
    private void fillCodeForm(Activity form, TestScheduler clock, String phone, String password, String password2) {
        type(form, R.id.edit_phone_number, phone);
        askForCode(form, R.id.btnGetCode, clock);
        // The code is read from the backend after asking for it, the way a user reads it from the
        // SMS; a null code fails with the phone named in the message.
        String code = backend.smsCode(phone);
        assertNotNull("no SMS code for " + phone, code);
        type(form, R.id.edit_verification_code, code);
        type(form, R.id.edit_password, password);
        type(form, R.id.edit_password2, password2);
        form.findViewById(R.id.btnCheckAgreement).performClick();
    }

    /** WeChat's answer to SendAuth as the WeChat app sends it to WXEntryActivity; the code stands for the WeChat user. */
    private static void weChatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        resp.errCode = 0;
        weChatAnswers(WXEntryActivity.class, "YOUR_WX_APP_ID", resp);
    }

    private static void assertArticle(UserAgreementActivity article, String title) {
        assertEquals(title, text(article, R.id.tv_title));
        // Reads the HTML handed to the WebView through Robolectric's shadow; the article must have
        // loaded non-empty content.
        String html = shadowOf((WebView) article.findViewById(R.id.mWebView)).getLastLoadDataWithBaseURL().data;
        assertFalse(html.isEmpty());
    }

    /** Another code of the same length. */
    private static String wrong(String code) {
        // Keeps the first five characters and replaces the sixth with the next digit, wrapping 9
        // to 0, so "123459" becomes "123450". It expects a digit at index 5, and any characters
        // after it are dropped.
        return code.substring(0, 5) + (char) ('0' + (code.charAt(5) - '0' + 1) % 10);
    }
}
