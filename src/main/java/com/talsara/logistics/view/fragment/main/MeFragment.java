/*
 * Shows the signed-in user's profile tab (avatar, name, wallet total, invitation count and coupon
 * count) and sends taps on its entries to other screens. The no-argument setUserInfo() reads the
 * cached user from AppCurrentUser, fills the header and asks the presenter for fresh data. The
 * presenter answers through setUserInfo(boolean, ...), which fills the money, coupon and
 * invitation views and writes the merged bean back to the cache. The refresh runs when the view is
 * created, on each resume while logged in, and on login, logout and certification-submitted
 * EventBus events. Most entries require a login and open the login screen otherwise.
 */
package com.talsara.logistics.view.fragment.main;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import cn.jpush.android.api.JPushInterface;

import com.talsara.logistics.R;
import com.talsara.logistics.application.AppCurrentUser;
import com.talsara.logistics.bean.BillInfoBean;
import com.talsara.logistics.bean.FriendBean;
import com.talsara.logistics.bean.UserBean;
import com.talsara.logistics.bean.eventbus.EBDriverCertificationSuccess;
import com.talsara.logistics.bean.eventbus.EBLoginSuccess;
import com.talsara.logistics.bean.eventbus.EBLogoutSuccess;
import com.talsara.logistics.contract.UserContact;
import com.talsara.logistics.contract.presenter.UserPresenter;
import com.talsara.logistics.databinding.MainMyFragment2Binding;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.processor.http.response.CheckMobileRegisterResponse;
import com.talsara.logistics.utils.ImageLoadUtils;
import com.talsara.logistics.utils.L;
import com.talsara.logistics.view.activity.address.AddressBookActivity;
import com.talsara.logistics.view.activity.me.DriverCertificationActivity;
import com.talsara.logistics.view.activity.me.FeedbackActivity;
import com.talsara.logistics.view.activity.me.InviteActivity;
import com.talsara.logistics.view.activity.me.MyCouponActivity;
import com.talsara.logistics.view.activity.me.SettingActivity;
import com.talsara.logistics.view.activity.me.message.MessageCenterActivity;
import com.talsara.logistics.view.activity.me.wallet.MyWalletActivity;
import com.talsara.logistics.view.activity.user.LoginActivity;
import com.talsara.logistics.view.fragment.base.LazyLoadBaseFragment;

import org.greenrobot.eventbus.Subscribe;

public class MeFragment extends LazyLoadBaseFragment<UserContact.IUserView, UserPresenter<UserContact.IUserView>>
        implements View.OnClickListener, UserContact.IUserView {

        /**
         * Set in onCreateView; every other method reaches its views through it, so none of them
         * may run before onCreateView.
         */
        MainMyFragment2Binding binding;
    RelativeLayout titleBar;
    /**
     * The last user bean read from the cache or merged from a server reply; null while logged out.
     * The server callback only applies results while this is non-null, and the
     * driver-certification entry reads its status from it.
     */
    private UserBean userBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.main_my_fragment2, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTitleBar(null, getString(R.string.main_my), null, null);
        titleBar = view.findViewById(R.id.titleBar);
        titleBar.setBackgroundResource(R.color.transparent);
        init();
        setListener();
    }

    @Override
    public UserPresenter<UserContact.IUserView> createPresenter() {
        return new UserPresenter<>();
    }

    @Override
    public void getData() {
        //检查登录
        setUserInfo();

        if (AppCurrentUser.getInstance().isLogin()) {
            if (!TextUtils.isEmpty(JPushInterface.getRegistrationID(getActivity())) && !TextUtils.equals(AppCurrentUser.getInstance().getBindUserToken(), AppCurrentUser.getInstance().getUserToken())) {
                //绑定jpush ID
                mPresenter.updataJpushId(null, JPushInterface.getRegistrationID(getActivity()));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void setListener() {
        binding.btnAddressBook.setOnClickListener(this);
        binding.btnCoupon.setOnClickListener(this);
        binding.btnMessageCenter.setOnClickListener(this);
        binding.btnFeedback.setOnClickListener(this);
        binding.btnDriverCertification.setOnClickListener(this);
        binding.btnInvite.setOnClickListener(this);
        binding.btnSetting.setOnClickListener(this);
        binding.btnWallet.setOnClickListener(this);
        binding.userInfoLayout.setOnClickListener(this);
    }

    private void init() {
        setUserInfo();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_address_book:
                if (!AppCurrentUser.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), AddressBookActivity.class));
                break;
            case R.id.btn_coupon:
                if (!AppCurrentUser.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), MyCouponActivity.class));
                break;

            case R.id.btn_message_center:
                if (!AppCurrentUser.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), MessageCenterActivity.class));
                break;
            case R.id.btn_feedback:
                if (!AppCurrentUser.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;

            case R.id.btn_driver_certification:
                if (!AppCurrentUser.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                //0-未提交认证信息；1-已提交认证资料，审核中；2-已认证； 3-未通过
                int status = userBean.getIs_driver_peers();
                // Statuses 0 and 3 open the certification form. Status 1 shows an under-review
                // message. Any other value, such as 2, only shows an already-certified message.
                if (status == 0 || status == 3) {
                    startActivity(new Intent(getActivity(), DriverCertificationActivity.class));
                    return;
                } else if (status == 1) {
                    showText("您暂时还未通过司机认证，正在加速审核中");
                    return;
                } else {
                    showText("已经认证通过");
                }
                break;
            case R.id.btn_wallet:
                if (!AppCurrentUser.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), MyWalletActivity.class));
                break;
            case R.id.btn_invite:
                if (!AppCurrentUser.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), InviteActivity.class));
                break;
            case R.id.btn_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.user_info_layout:
                // Tapping the user header does nothing while logged in; when logged out it opens
                // the login screen.
                if (AppCurrentUser.getInstance().isLogin()) {
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
        }
    }

    private boolean checkWps() {
        PackageManager packageManager = getActivity().getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage("cn.wps.moffice_eng");
        if (intent != null) {
            return true;
        }
        return false;
    }

    @Override
    @Subscribe
    public void viewUserInfo(EBLoginSuccess eb) {
        L.d("eventbus 收到登录成功消息");
        setUserInfo();
    }

    @Override
    @Subscribe
    public void viewUserInfo(EBLogoutSuccess eb) {
        L.d("eventbus 收到退出成功消息");
        setUserInfo();
    }

    @Subscribe
    public void driverCertificationSuccess(EBDriverCertificationSuccess eb) {
        L.d("eventbus 收到司机认证提交成功的消息");
        setUserInfo();
    }

    /**
     * Returns early when the host activity is destroyed, so views and the presenter are not
     * touched. With a cached user, it shows the avatar (the default head serves as both
     * placeholder and error image) and the name, then requests full info. Without one, it shows
     * the default head, the not-logged-in label, an empty coupon text, the money symbol followed
     * by "0.00", and "0" invitations.
     */
    private void setUserInfo() {
        if (getActivity().isDestroyed()) return;
        userBean = AppCurrentUser.getInstance().getUserData();
        if (userBean != null) {
            ImageLoadUtils.Load(getContext(), userBean.getAvatar(), binding.ivUserIcon, R.mipmap.icon_default_head, R.mipmap.icon_default_head);
            binding.tvName.setText(userBean.getUsername());
            mPresenter.getUserInfo(null);
        } else {
            binding.ivUserIcon.setImageResource(R.mipmap.icon_default_head);
            binding.tvName.setText("未登陆");
            binding.tvCouponUseNum.setText("");
            binding.tvTotalMoney.setText(getString(R.string.money_symbol) + "0.00");
            binding.tvInvitationNum.setText("0");
        }
    }

    /**
     * Left empty; the first fill already happens in onViewCreated through init().
     */
    @Override
    public void onFragmentFirstVisible() {

    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        if (AppCurrentUser.getInstance().isLogin()) {
            getData();
        }
    }

    /**
     * The UserContact callbacks that this screen does not use are left empty.
     */
    @Override
    public void setBillInfo(boolean resultSuccess, BaseListResponse<BillInfoBean> response, String errorInfo, Object extend) {

    }

    @Override
    public void actionLoginResult(boolean resultSuccess, UserBean response, String errorInfo, Object extend) {

    }

    @Override
    public void actionRegisterResult(boolean resultSuccess, UserBean response, String errorInfo, Object extend) {

    }

    @Override
    public void actionCheckMobileRegisterResult(boolean resultSuccess, CheckMobileRegisterResponse response, String errorInfo, Object extend) {

    }

    @Override
    public void actionWxLoginResult(boolean resultSuccess, UserBean response, String errorInfo, Object extend) {

    }

    @Override
    public void actionIndustryCertificationResult(boolean resultSuccess, Object response, String errorInfo, Object extend) {

    }

    @Override
    public void actionDriverCertificationResult(boolean resultSuccess, Object response, String errorInfo, Object extend) {

    }

    @Override
    public void actionRePasswordResult(boolean resultSuccess, Object response, String errorInfo, Object extend) {

    }

    @Override
    public void actionBindMobileResult(boolean resultSuccess, UserBean response, String errorInfo, Object extend) {

    }

    @Override
    public void setFriendList(boolean resultSuccess, BaseListResponse<FriendBean> response, String errorInfo, Object extend) {

    }

    @Override
    public void setUserInfo(boolean resultSuccess, UserBean response, String errorInfo, Object extend) {
        if (resultSuccess && userBean != null) {
            binding.tvTotalMoney.setText(getString(R.string.money_symbol) + response.getTotal_money());
            binding.tvInvitationNum.setText(response.getInvitation_num());
            if (response.getCoupon_use_num() > 0) {
                binding.tvCouponUseNum.setText(response.getCoupon_use_num() + "张优惠券");
            } else {
                binding.tvCouponUseNum.setText("暂无可用优惠券");
            }
            response.setToken(userBean.getToken());
            response.setExpiry_time(userBean.getExpiry_time());
            response.setLogin_last_time(userBean.getLogin_last_time());
            AppCurrentUser.getInstance().setUserData(response);
            userBean = response;
        }
    }

    @Override
    public void updataJpushIdResult(boolean resultSuccess, Object response, String errorInfo, Object extend) {

    }

    @Override
    public void getCodeResult(boolean resultSuccess, Object response, String errorInfo, Object extend) {

    }
}
