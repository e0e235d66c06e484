/*
 * Shows the user's total amount and balance and links to the withdrawal and bill detail screens.
 * onCreate binds the layout, sets the two button listeners and asks the presenter for the user's
 * info, which comes back through setUserInfo. An EBMoenyChange event repeats the same request so
 * both amounts are shown again from fresh data. Of the view callbacks, only setUserInfo does
 * anything; the rest are empty bodies needed to implement the interface.
 */
package com.talsara.logistics.view.activity.me.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.talsara.logistics.R;
import com.talsara.logistics.bean.BillInfoBean;
import com.talsara.logistics.bean.FriendBean;
import com.talsara.logistics.bean.UserBean;
import com.talsara.logistics.bean.eventbus.EBMoenyChange;
import com.talsara.logistics.contract.UserContact;
import com.talsara.logistics.contract.presenter.UserPresenter;
import com.talsara.logistics.databinding.ActivityWalletBinding;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.processor.http.response.CheckMobileRegisterResponse;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyWalletActivity extends BaseMvpActivity<UserContact.IUserView, UserPresenter<UserContact.IUserView>> implements UserContact.IUserView {


    ActivityWalletBinding binding;

    @Override
    public UserPresenter<UserContact.IUserView> createPresenter() {
        return new UserPresenter<>();
    }

    @Override
    protected void getData() {
        // The reply arrives in setUserInfo; onMoenyChange calls this same method to reload.
        mPresenter.getUserInfo(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen first, because setListener reaches both buttons through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet);
        initTitleBar(" ", getString(R.string.my_wallet), null, this);
        setListener();
        getData();
    }

    private void setListener() {
        // Both buttons only open another screen with startActivity; no result is read back here.
        binding.btnWithdrawalOfBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyWalletActivity.this, WithdrawalActivity.class));
            }
        });

        binding.btnPriceInfoDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyWalletActivity.this, PriceInfoDetailsActivity.class));
            }
        });
    }


    /**
     * Delivered on the main thread, so the reload request is started from the UI thread whichever
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoenyChange(EBMoenyChange ebMoenyChange) {
        getData();
    }


    @Override
    public void getCodeResult(boolean isSuccess, Object o, String msg, Object object) {

    }

    @Override
    public void actionCheckMobileRegisterResult(boolean isSuccess, CheckMobileRegisterResponse checkMobileRegisterResponse, String msg, Object object) {

    }

    @Override
    public void actionBindMobileResult(boolean isSuccess, UserBean userBean, String msg, Object object) {

    }

    @Override
    public void actionRegisterResult(boolean isSuccess, UserBean userBean, String msg, Object object) {

    }

    @Override
    public void actionLoginResult(boolean isSuccess, UserBean userBean, String msg, Object object) {

    }

    @Override
    public void actionWxLoginResult(boolean isSuccess, UserBean userBean, String msg, Object object) {

    }

    @Override
    public void updataJpushIdResult(boolean isSuccess, Object o, String msg, Object object) {

    }

    @Override
    public void actionIndustryCertificationResult(boolean isSuccess, Object o, String msg, Object object) {

    }

    @Override
    public void actionDriverCertificationResult(boolean isSuccess, Object o, String msg, Object object) {

    }

    @Override
    public void setUserInfo(boolean isSuccess, UserBean userBean, String msg, Object object) {
        // On failure both amount texts keep whatever they showed before.
        if (isSuccess) {
            // Each text is the money symbol string followed directly by the raw value, with no
            // separator or number formatting.
            binding.tvTotalMoney.setText(getString(R.string.money_symbol) + userBean.getTotal_money());
            binding.tvMoney.setText(getString(R.string.money_symbol) + userBean.getMoney());
        }

    }

    @Override
    public void setFriendList(boolean isSuccess, BaseListResponse<FriendBean> friendBeanList, String msg, Object object) {

    }

    @Override
    public void setBillInfo(boolean isSuccess, BaseListResponse<BillInfoBean> billInfobeanBaseListResponse, String msg, Object object) {

    }

    @Override
    public void actionRePasswordResult(boolean isSuccess, Object o, String msg, Object object) {

    }
}
