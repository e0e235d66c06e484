/*
 * Drives a withdrawal form. On creation it asks the user presenter for the profile, which holds
 * the balance and phone, and asks the bank-card presenter for the first card; each result callback
 * fills in the views and stores the bean that later clicks depend on. Confirm needs a selected
 * card, an amount and a code, and then asks the bank-card presenter to cash out. Success posts a
 * money-change event and closes the screen. A code request uses the profile's phone, and only a
 * successful result starts a 60-step countdown whose subscription is kept so onDestroy can dispose
 * it.
 */
package com.talsara.logistics.view.activity.me.wallet;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.talsara.logistics.R;
import com.talsara.logistics.bean.BankCardBean;
import com.talsara.logistics.bean.BillInfoBean;
import com.talsara.logistics.bean.FriendBean;
import com.talsara.logistics.bean.UserBean;
import com.talsara.logistics.bean.eventbus.EBMoenyChange;
import com.talsara.logistics.contract.BankCardContact;
import com.talsara.logistics.contract.UserContact;
import com.talsara.logistics.contract.presenter.BankCardPresenter;
import com.talsara.logistics.contract.presenter.UserPresenter;
import com.talsara.logistics.databinding.ActivityWithdrawalBinding;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.processor.http.response.CheckMobileRegisterResponse;
import com.talsara.logistics.utils.CommonUtils;
import com.talsara.logistics.utils.MyTimerUtlis;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for two presenters: the bank-card presenter that the base class gets from
 * createPresenter, and a user presenter it builds and attaches itself; the callbacks it has no use
 * for are left empty.
 */
public class WithdrawalActivity extends BaseMvpActivity<BankCardContact.IBankCardView, BankCardPresenter<BankCardContact.IBankCardView>>
        implements BankCardContact.IBankCardView, UserContact.IUserView {
    ActivityWithdrawalBinding binding;
    /**
     * The card to withdraw to. It stays null until setFirstCard or a delivered BankCardBean sets
     * it, and confirm refuses to submit while it is null.
     */
    private BankCardBean bankCardData;
    private UserPresenter userPresenter;
    /**
     * Profile from the last successful setUserInfo; the get-code and withdraw-all handlers check
     * it for null before reading the phone or the money.
     */
    private UserBean userBean;
    private MyTimerUtlis myTimerUtlis;
    /**
     * Set in onStartAction while a countdown runs, so onDestroy can stop it.
     */
    private Disposable countDisposable;

    @Override
    public BankCardPresenter<BankCardContact.IBankCardView> createPresenter() {
        // getData calls userPresenter without a null check, so this hook has to have run before
        // getData.
        userPresenter = new UserPresenter();
        userPresenter.attach(this);
        return new BankCardPresenter<BankCardContact.IBankCardView>();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching ends the user presenter's link to this activity; the bank-card presenter is
        // left to the base class.
        if (userPresenter != null) {
            userPresenter.detach();
        }
        // Stops the countdown so its ticks no longer write to the button after the screen is
        // destroyed.
        if (countDisposable != null) {
            countDisposable.dispose();
        }
    }

    @Override
    protected void getData() {
        // Both requests go out together and return in any order; each callback only touches its
        // own views and field.
        userPresenter.getUserInfo(null);
        mPresenter.getFirstCard(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init and getData, because both reach views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_withdrawal);
        initTitleBar(" ", getString(R.string.withdrawal), null, this);
        init();
        getData();
    }

    private void init() {
        binding.btnGetCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        binding.tvBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WithdrawalActivity.this, BankCarListActivity.class));
            }
        });
        binding.btnGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userBean == null) {
                    showToast("请稍后，暂未获取到用户手机号");
                    return;
                }
                // The code is sent to the phone on the loaded profile, not to a number typed on
                // this screen.
                userPresenter.getRegisterCode(mNetRequestPd, userBean.getPhone());
            }
        });
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bankCardData == null) {
                    showToast("请选择银行卡");
                    return;
                }
                // The amount is passed on as raw text; only emptiness is checked here, and any
                // further checks are left to the cash-out request.
                String moeny = binding.etMoeny.getText().toString();
                String code = binding.etCode.getText().toString();
                // The checks short-circuit, so when the amount is empty only the amount prompt is
                // shown and the code is not checked.
                if (checkNull(moeny, "请输入需要提现的金额") || checkNull(code, "请输入验证码")) {
                    return;
                }
                mPresenter.actionCashout(mNetRequestPd, bankCardData.getId(), moeny, code);
            }
        });
        binding.tvAllWithdrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userBean == null) {
                    showToast("请稍后，暂未获取到余额信息");
                    return;
                }
                try {
                    String moeny = userBean.getMoney();
                    // Copies the balance only when it parses above zero: for example "12.50" fills
                    // the field, while "0" leaves it unchanged. A non-numeric or null balance
                    // throws, the empty catch swallows it, and nothing changes.
                    if (Double.parseDouble(moeny) > 0) {
                        binding.etMoeny.setText(moeny);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    private void startCountTime() {
        // The button stays unclickable for the whole countdown and becomes clickable again only in
        // onComplete or onError.
        binding.btnGetCode.setClickable(false);
        if (myTimerUtlis == null) {
            myTimerUtlis = new MyTimerUtlis();
        }
        // Each tick writes the value the timer passes to setNewTime, followed by the retry suffix.
        myTimerUtlis.actionCountDown(60L, new MyTimerUtlis.OnTimerChangeListener() {
            @Override
            public void onStartAction(Disposable disposable) {
                countDisposable = disposable;
            }

            @Override
            public void setNewTime(long time) {
                binding.btnGetCode.setText(time + "秒后重新获取");
            }

            @Override
            public void onComplete() {
                // Resets the color, label and clickability so another code can be requested.
                binding.btnGetCode.setTextColor(ContextCompat.getColor(WithdrawalActivity.this, R.color.blue_4f7bad));
                binding.btnGetCode.setText(getString(R.string.get_code));
                binding.btnGetCode.setClickable(true);
            }

            @Override
            public void onError(Throwable throwable) {
                showToast(throwable.getMessage());
                binding.btnGetCode.setTextColor(ContextCompat.getColor(WithdrawalActivity.this, R.color.blue_4f7bad));
                binding.btnGetCode.setText(getString(R.string.get_code));
                binding.btnGetCode.setClickable(true);
            }
        });
    }

    //订阅者
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setViewBankData(BankCardBean cardBean) {
        // A null card clears the selection and shows the prompt again. Otherwise the label is the
        // bank name with getBank_card_no in the tail-number suffix.
        bankCardData = cardBean;
        if (bankCardData == null) {
            binding.tvBank.setText("请选择银行卡");
        } else {
            binding.tvBank.setText(bankCardData.getBank() + "(尾号" + bankCardData.getBank_card_no() + ")");
        }
    }

    @Override
    public void setFirstCard(boolean b, BankCardBean bankCardBean, String s, Object o) {
        // A failed lookup leaves any earlier selection in place.
        if (b) {
            setViewBankData(bankCardBean);
        }
    }

    @Override
    public void actionCashoutResult(boolean b, Object o, String s, Object o1) {
        if (b) {
            // The event is posted before finish, so listeners elsewhere can refresh the balance.
            EventBus.getDefault().post(new EBMoenyChange());
            finish();
        }
    }

    // 获取验证码的回调
    @Override
    public void getCodeResult(boolean b, Object o, String s, Object o1) {
        if (b) {
            // The countdown starts only after the server reports that the code request succeeded.
            startCountTime();
        }
    }

    // 获取用户信息
    @Override
    public void setUserInfo(boolean b, UserBean userBean, String s, Object o) {
        if (b) {
            // On failure, userBean keeps its earlier value, which may still be null.
            this.userBean = userBean;
            // The balance is shown exactly as the server string gives it, with no formatting.
            binding.tvMoney.setText("可提余额 " + userBean.getMoney() + "元，");
            binding.tvPhone.setText(CommonUtils.phoneDesensitization(userBean.getPhone()));
        }
    }

    @Override
    public void actionBindMobileResult(boolean b, UserBean userBean, String s, Object o) {

    }

    @Override
    public void actionCheckMobileRegisterResult(boolean b, CheckMobileRegisterResponse checkMobileRegisterResponse, String s, Object o) {

    }

    @Override
    public void actionDriverCertificationResult(boolean b, Object o, String s, Object o1) {

    }

    @Override
    public void actionIndustryCertificationResult(boolean b, Object o, String s, Object o1) {

    }

    @Override
    public void actionLoginResult(boolean b, UserBean userBean, String s, Object o) {

    }

    @Override
    public void actionRePasswordResult(boolean b, Object o, String s, Object o1) {

    }

    @Override
    public void actionRegisterResult(boolean b, UserBean userBean, String s, Object o) {

    }

    @Override
    public void actionWxLoginResult(boolean b, UserBean userBean, String s, Object o) {

    }

    @Override
    public void updataJpushIdResult(boolean b, Object o, String s, Object o1) {

    }

    @Override
    public void setBankCradList(boolean b, BaseListResponse<BankCardBean> baseListResponse, String s, Object o) {

    }

    @Override
    public void setBankName(boolean b, String s, String s1, Object o) {

    }

    @Override
    public void setFriendList(boolean b, BaseListResponse<FriendBean> baseListResponse, String s, Object o) {

    }

    @Override
    public void setBillInfo(boolean b, BaseListResponse<BillInfoBean> baseListResponse, String s, Object o) {

    }

    @Override
    public void addBankCardResult(boolean b, Object o, String s, Object o1) {

    }

    @Override
    public void deleteBankCardResult(boolean b, Object o, String s, Object o1) {

    }
}
