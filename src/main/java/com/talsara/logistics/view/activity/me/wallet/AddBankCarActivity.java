/*
 * Lets the user add a bank card by entering the card number, name, ID number, phone and an SMS
 * code. It looks up the bank name once the number is long enough. Two presenters are involved: the
 * main one looks up bank names and adds the card, and a user presenter, attached in
 * createPresenter, requests the SMS code. Card-number lookups are debounced on a Handler, and a
 * successful code request starts a 60-second countdown on the code button. onDestroy cancels the
 * pending lookup and the countdown and detaches the user presenter. When a card is added, the
 * screen returns RESULT_OK to its caller and closes.
 */
package com.talsara.logistics.view.activity.me.wallet;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.talsara.logistics.R;
import com.talsara.logistics.bean.BankCardBean;
import com.talsara.logistics.bean.BillInfoBean;
import com.talsara.logistics.bean.FriendBean;
import com.talsara.logistics.bean.UserBean;
import com.talsara.logistics.contract.BankCardContact;
import com.talsara.logistics.contract.UserContact;
import com.talsara.logistics.contract.presenter.BankCardPresenter;
import com.talsara.logistics.contract.presenter.UserPresenter;
import com.talsara.logistics.databinding.ActivityAddBankCarBinding;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.processor.http.response.CheckMobileRegisterResponse;
import com.talsara.logistics.utils.CommonUtils;
import com.talsara.logistics.utils.MyTimerUtlis;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;

import io.reactivex.disposables.Disposable;

public class AddBankCarActivity extends BaseMvpActivity<BankCardContact.IBankCardView, BankCardPresenter<BankCardContact.IBankCardView>>
        implements BankCardContact.IBankCardView, UserContact.IUserView{
    ActivityAddBankCarBinding binding;
    /**
     * Main-thread handler used only to delay and cancel the bank-name lookup in mBankNameRunnable.
     */
    Handler mHandler = new Handler();
    /**
     * Second presenter for the SMS code request; its results come back through the IUserView
     * callbacks this class implements.
     */
    UserPresenter userPresenter;
    /**
     * Handle of the running countdown, received in onStartAction and disposed in onDestroy.
     */
    private Disposable countDisposable;
    /**
     * Created on the first countdown and reused by later ones.
     */
    private MyTimerUtlis myTimerUtlis;

    @Override
    public BankCardPresenter<BankCardContact.IBankCardView> createPresenter() {
        // Creating the presenter also builds and attaches the user presenter, so the code button
        // can work once the screen is up. It is detached again in onDestroy.
        this.userPresenter = new UserPresenter();
        userPresenter.attach(this);
        return new BankCardPresenter<>();
    }

    @Override
    protected void onDestroy() {
        // Removes any lookup still waiting in the handler, so it cannot run against a destroyed
        // screen.
        mHandler.removeCallbacks(mBankNameRunnable);
        super.onDestroy();
        userPresenter.detach();
        // Null when no code was ever requested; otherwise the countdown is stopped so it no longer
        // updates the button.
        if (countDisposable!=null){
            countDisposable.dispose();
        }
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_bank_car);
        initTitleBar(" ", getString(R.string.add_bank_car2), null, this);
        init();
        setListener();
    }

    private void setListener() {
        binding.etCarNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search action looks the bank up at once and passes mNetRequestPd,
                // unlike the debounced lookup, which passes null.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    mPresenter.getBankName(mNetRequestPd, binding.etCarNumber.getText().toString());
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
        binding.etCarNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit restarts the debounce in getBankName.
                getBankName();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Limits typed characters to the digits and letters in this set.
        binding.etCarNumber.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghigklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));

        binding.btnGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = binding.etPhone.getText().toString();
                // The code request is sent only when the phone field passes
                // CommonUtils.isMobileNO; otherwise a toast asks for a valid number.
                if (!CommonUtils.isMobileNO(mobile)) {
                    showToast("请您输入正确的手机号码");
                }else {
                    userPresenter.getRegisterCode(mNetRequestPd,mobile);
                }
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }
    Runnable mBankNameRunnable = new Runnable() {
        @Override
        public void run() {
            // Reads the field when it runs, not when it was scheduled, so it looks up the latest
            // text.
            mPresenter.getBankName(null,binding.etCarNumber.getText().toString());
        }
    };

    private void getBankName() {
        // Any earlier scheduled lookup is dropped first. Each keystroke therefore pushes the
        // lookup back, and shortening the number to 15 characters or fewer cancels it.
        mHandler.removeCallbacks(mBankNameRunnable);
        String carNumber = binding.etCarNumber.getText().toString();
        if (carNumber!=null&&carNumber.length()>15){
            // For example, typing a 16th character schedules a lookup 1.5 s later, and a 17th
            // typed within that time replaces it with a new 1.5 s wait.
            mHandler.postDelayed(mBankNameRunnable,1500);
        }
    }

    private void submit() {
        String carNumber = binding.etCarNumber.getText().toString();
        String bankName = binding.tvBankName.getText().toString();
        String name = binding.etName.getText().toString();
        String idCard = binding.etIdCard.getText().toString();
        String phone = binding.etPhone.getText().toString();
        String code = binding.etCode.getText().toString();
        // Fields are checked in screen order; the first empty one shows its prompt through
        // checkNull and stops the submit.
        if (checkNull(carNumber, getString(R.string.input_car_number)))return;
        if (checkNull(name, getString(R.string.input_name)))return;
        if (checkNull(idCard, getString(R.string.hint_input_id_card)))return;
        if (checkNull(phone, getString(R.string.add_bank_phone_number)))return;
        if (checkNull(code, getString(R.string.hint_input_code)))return;
        BankCardBean bankCardBean = new BankCardBean();
        bankCardBean.setBank_card_no(carNumber);
        bankCardBean.setBank_card_name(name);
        bankCardBean.setBank_card_id_number(idCard);
        bankCardBean.setBank_card_phone(phone);
        bankCardBean.setSms_code(code);
        // Only the card number, name, ID number, phone and SMS code are put into the request.
        mPresenter.addBankCard(mNetRequestPd,bankCardBean);
    }

    private void init() {
        binding.btnGetCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void addBankCardResult(boolean success, Object response, String errorMessage, Object resultImpl) {
        // On failure nothing happens here and the screen stays open.
        if (success){
            showToast("添加成功");
            // RESULT_OK tells the caller a card was added before this screen closes.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void deleteBankCardResult(boolean success, Object response, String errorMessage, Object resultImpl) {

    }

    @Override
    public void setBankCradList(boolean success, BaseListResponse<BankCardBean> response, String errorMessage, Object resultImpl) {

    }

    @Override
    public void setFirstCard(boolean success, BankCardBean response, String errorMessage, Object resultImpl) {

    }

    @Override
    public void setUserInfo(boolean success, UserBean response, String errorMessage, Object resultImpl) {

    }

    @Override
    public void setFriendList(boolean success, BaseListResponse<FriendBean> response, String errorMessage, Object resultImpl) {

    }

    @Override
    public void setBankName(boolean success, String bankName, String errorMessage, Object resultImpl) {
        // The bank name from the lookup is written into tvBankName as received.
        binding.tvBankName.setText(bankName);
    }

    @Override
    public void setBillInfo(boolean success, BaseListResponse<BillInfoBean> response, String errorMessage, Object resultImpl) {

    }


    @Override
    public void actionBindMobileResult(boolean success, UserBean response, String errorMessage, Object resultImpl) {

    }

    @Override
    public void actionCashoutResult(boolean success, Object response, String errorMessage, Object resultImpl) {

    }

    @Override
    public void actionCheckMobileRegisterResult(boolean success, CheckMobileRegisterResponse response, String errorMessage, Object resultImpl) {

    }

    @Override
    public void actionDriverCertificationResult(boolean success, Object response, String errorMessage, Object resultImpl) {

    }

    @Override
    public void actionIndustryCertificationResult(boolean success, Object response, String errorMessage, Object resultImpl) {

    }

    @Override
    public void actionLoginResult(boolean success, UserBean response, String message, Object resultImpl) {

    }

    @Override
    public void actionRegisterResult(boolean success, UserBean response, String errorMessage, Object resultImpl) {

    }
    @Override
    public void actionRePasswordResult(boolean success, Object response, String errorMessage, Object resultImpl) {

    }

    @Override
    public void getCodeResult(boolean success, Object response, String errorMessage, Object resultImpl) {
        // The countdown starts only after the code request succeeds, so a failed request leaves
        // the button usable.
        if (success){
            startCountTime();
        }
    }

    private void startCountTime() {
        // The button stays unclickable until the countdown completes or reports an error, and both
        // paths restore it.
        binding.btnGetCode.setClickable(false);
        if (myTimerUtlis==null){
            myTimerUtlis = new MyTimerUtlis();
        }
        // Counts down from 60, and setNewTime shows the remaining seconds on the button.
        myTimerUtlis.actionCountDown(60, new MyTimerUtlis.OnTimerChangeListener() {
            @Override
            public void onStartAction(Disposable countIn) {
                // Keeping this handle lets onDestroy stop the countdown.
                countDisposable = countIn;
            }
            @Override
            public void setNewTime(long time) {
                binding.btnGetCode.setText(time+"秒后重新获取");
            }
            @Override
            public void onComplete() {
                binding.btnGetCode.setTextColor(ContextCompat.getColor(AddBankCarActivity.this, R.color.blue_4f7bad));
                binding.btnGetCode.setText(getString(R.string.get_code));
                binding.btnGetCode.setClickable(true);
            }

            @Override
            public void onError(Throwable e) {
                // On error the message is shown, and the button gets back the same colour, label
                // and clickability as on completion.
                showToast(e.getMessage());
                binding.btnGetCode.setTextColor(ContextCompat.getColor(AddBankCarActivity.this, R.color.blue_4f7bad));
                binding.btnGetCode.setText(getString(R.string.get_code));
                binding.btnGetCode.setClickable(true);
            }
        });
    }

    @Override
    public void actionWxLoginResult(boolean success, UserBean response, String message, Object resultImpl) {

    }

    @Override
    public void updataJpushIdResult(boolean success, Object response, String errorMessage, Object resultImpl) {

    }
}
