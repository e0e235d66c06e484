/*
 * Lets the user pay either an order's amount (payType 1) or a driver deposit (payType 2), as
 * chosen by the static start methods through Intent extras. onCreate reads the extras, and init
 * binds the three channel rows and calls getData. getData shows the passed price or asks
 * CommonPresenter for the deposit amount, then asks UserPresenter for the balance. Tapping a row
 * sets priceModel and, for orders, the wallet flag, and the pay button sends them through
 * PayPresenter. A reply that is already paid, or a WeChat result event with code 0, leads to
 * paySuccess, which opens PayResultActivity, sets RESULT_OK and finishes.
 */
package com.talsara.logistics.view.activity.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talsara.logistics.R;
import com.talsara.logistics.bean.ArticleBean;
import com.talsara.logistics.bean.BannerBean;
import com.talsara.logistics.bean.BillInfoBean;
import com.talsara.logistics.bean.CostProportionBean;
import com.talsara.logistics.bean.FriendBean;
import com.talsara.logistics.bean.OssBean;
import com.talsara.logistics.bean.RegionListBean;
import com.talsara.logistics.bean.UserBean;
import com.talsara.logistics.bean.WxChatPayBean;
import com.talsara.logistics.bean.eventbus.EBPayState;
import com.talsara.logistics.contract.CommonContact;
import com.talsara.logistics.contract.PayContact;
import com.talsara.logistics.contract.UserContact;
import com.talsara.logistics.contract.presenter.CommonPresenter;
import com.talsara.logistics.contract.presenter.PayPresenter;
import com.talsara.logistics.contract.presenter.UserPresenter;
import com.talsara.logistics.databinding.ActivityPayModelBinding;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.processor.http.response.CheckMobileRegisterResponse;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for three presenters: the base class's PayPresenter, reached as mPresenter,
 * plus a CommonPresenter and a UserPresenter attached by hand. That is why it implements all three
 * view interfaces and leaves most of their callbacks empty.
 */
public class PayActivity extends BaseMvpActivity<PayContact.IPayView, PayPresenter<PayContact.IPayView>> implements View.OnClickListener, PayContact.IPayView, CommonContact.CommonView, UserContact.IUserView {

    ActivityPayModelBinding binding;
    /**
     * Rows and check icons share indexes: 0 is the WeChat row, 1 the Ali row and 2 the in-app
     * balance row. selectPayModel turns index i into priceModel i + 1.
     */
    LinearLayout[] btnPayModels = new LinearLayout[3];
    ImageView[] ivPayModelChech = new ImageView[3];


    private IWXAPI iwxapi; //微信支付接口
    private String stPrice;
    private int deliveryType;
    private String orderId;

    /**
     * Stays 0 when the screen was opened without extras, because getInt returns 0 for a missing
     * key, and init treats 0 as an error.
     */
    private int payType = 0;//1订单支付 2保证金支付
    /**
     * Channel code sent to the server as a string, "1" to "3" from selectPayModel, or null when
     * nothing is chosen. The pay button refuses null or empty.
     */
    private String priceModel;
    private int userType;
    /**
     * Used only for order payments: true while the balance row is ticked, which may be alongside a
     * channel.
     */
    private boolean isWalletPay = false;

    private CommonPresenter<CommonContact.CommonView> commonPresenter;
    private UserPresenter<UserContact.IUserView> userPresenter;

    /**
     * Shared by every start method, so the caller can match the RESULT_OK set in paySuccess.
     */
    public static final int requestCode = 20001;

    @Override
    public PayPresenter<PayContact.IPayView> createPresenter() {
        commonPresenter = new CommonPresenter<>();
        commonPresenter.attach(this);
        userPresenter = new UserPresenter<>();
        userPresenter.attach(this);
        return new PayPresenter<>();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (commonPresenter != null) {
            commonPresenter.detach();
        }
        if (userPresenter != null) {
            userPresenter.detach();
        }
    }


    /**
     * Order payment passes a ready price string and payType 1. deliveryType is not sent, so it
     * reads back as 0.
     */
    public static void startOrderPayActivity(Activity activity, String orderId, String stPrice, int userType) {
        activity.startActivityForResult(new Intent(activity, PayActivity.class)
                .putExtra("orderId", orderId)
                .putExtra("price", stPrice)
                .putExtra("userType", userType)
                .putExtra("payType", 1), requestCode);
    }

    /**
     * 缴纳保证金
     */
    public static void startDepositPayActivity(Activity activity, String orderId, int deliveryType, int userType) {
        // Deposit payment passes no price, and getData later fetches the amount by deliveryType.
        activity.startActivityForResult(new Intent(activity, PayActivity.class)
                .putExtra("deliveryType", deliveryType)
                .putExtra("orderId", orderId)
                .putExtra("userType", userType)
                .putExtra("payType", 2), requestCode);
    }


    /**
     * Same extras as the Activity variant, but the result is delivered to the fragment's
     * onActivityResult.
     */
    public static void startOrderPayActivity(Fragment fragment, String orderId, String stPrice, int userType) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), PayActivity.class)
                .putExtra("orderId", orderId)
                .putExtra("price", stPrice)
                .putExtra("userType", userType)
                .putExtra("payType", 1), requestCode);
    }

    /**
     * 缴纳保证金
     */
    public static void startDepositPayActivity(Fragment fragment, String orderId, int deliveryType, int userType) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), PayActivity.class)
                .putExtra("deliveryType", deliveryType)
                .putExtra("orderId", orderId)
                .putExtra("userType", userType)
                .putExtra("payType", 2), requestCode);
    }

    @Override
    protected void getData() {
            // For orders the price comes straight from the extra. For deposits the label stays
            // unset until setBondPrice answers, and the balance lookup below runs for both types.
            if (payType == 1) {
                binding.tvPrice.setText(stPrice);
            } else if (payType == 2) {
                commonPresenter.getBondPrice(mNetRequestPd, deliveryType);
            }
        userPresenter.getUserInfo(mNetRequestPd);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_model);
        // Without extras every field keeps its default, so payType stays 0 and init closes the
        // screen.
        if (getIntent().getExtras() != null) {
            this.stPrice = getIntent().getExtras().getString("price");
            this.orderId = getIntent().getExtras().getString("orderId");
            this.deliveryType = getIntent().getExtras().getInt("deliveryType");
            this.payType = getIntent().getExtras().getInt("payType");
            this.userType = getIntent().getExtras().getInt("userType");
        }
        initTitleBar(" ", getString(R.string.payment), null, this);
        init();
        // init closes the screen without filling the buttons when the extras are missing.
        if (!isFinishing())
            setListener();
    }

    private void init() {
        if (payType == 0) {
            showToast("抱歉数据错误");
            finish();
            return;
        }
        // The arrays must be filled before setListener runs, since it sets a listener on every
        // slot.
        btnPayModels[0] = binding.btnWechatPay;
        btnPayModels[1] = binding.btnAliPay;
        btnPayModels[2] = binding.btnAppPay;
        //设置选中效果
        ivPayModelChech[0] = binding.ivWechatPay;
        ivPayModelChech[1] = binding.ivAliPay;
        ivPayModelChech[2] = binding.ivAppPay;
        // Runs only after the payType check, so no request is made for a screen that is closing.
        getData();
    }

    private void setListener() {
        for (LinearLayout btnPayModel : btnPayModels) {
            btnPayModel.setOnClickListener(this);
        }
        binding.btnPay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_wechat_pay://选择微信
                selectPayModel(0);
                break;
            case R.id.btn_ali_pay://选择支付宝
                selectPayModel(1);
                break;
            case R.id.btn_app_pay://选择余额
                selectPayModel(2);
                break;

            case R.id.btn_pay://支付
                if (TextUtils.isEmpty(priceModel)) {
                    showToast("请选择支付方式");
                    return;
                }
                boolean walletPay = false;
                // Balance is combined only with a real channel. With priceModel "3" (balance
                // alone) walletPay stays false, so WeChat plus a ticked balance sends ("1", "1"),
                // while balance alone sends ("3", "0").
                if (!TextUtils.isEmpty(priceModel) && !priceModel.equals("3") && isWalletPay) {
                    walletPay = true;
                }
                if (this.payType == 1) {
                    mPresenter.actionOrderPay(mNetRequestPd, orderId, priceModel, walletPay ? "1" : "0");
                } else if (this.payType == 2) {
                    // Deposits send only the channel, and isWalletPay plays no part here.
                    mPresenter.actionDriverDepositPay(mNetRequestPd, deliveryType, priceModel);
                }
                break;

        }
    }

    /**
     * 选择支付模式
     *
     * @param position
     */
    private void selectPayModel(int position) {
        // Orders treat the first two rows as exclusive channels and the balance row as a toggle
        // that can be added to them. Deposits treat all three rows as exclusive.
        if (this.payType == 1) {
            if (position < 2) {
                // Position 0 gives "1" and position 1 gives "2". The loop touches only the two
                // channel icons so the balance tick stays as it is.
                priceModel = position + 1 + "";
                for (int i = 0; i < 2; i++) {
                    if (i == position) {
                        ivPayModelChech[i].setImageResource(R.mipmap.ic_choose_on);
                    } else {
                        ivPayModelChech[i].setImageResource(R.mipmap.ic_choose_off);
                    }
                }
            } else {
                // The wallet sets "3" only when no channel is chosen yet. Turning it off clears
                // that "3" and leaves a chosen channel as it is.
                if (TextUtils.isEmpty(priceModel)) {
                    priceModel = "3";
                }
                // Each tap flips the balance choice. If the balance set priceModel to "3" and a
                // channel is picked afterwards, the result is that channel combined with the
                // wallet.
                isWalletPay = !isWalletPay;
                if (isWalletPay) {
                    ivPayModelChech[2].setImageResource(R.mipmap.ic_choose_on);
                } else {
                    ivPayModelChech[2].setImageResource(R.mipmap.ic_choose_off);
                    if ("3".equals(priceModel)) {
                        priceModel = null;
                    }
                }
            }
        } else {
            // Here position 2 gives "3", and all three icons are reset so only one shows as
            // chosen.
            this.priceModel = position + 1 + "";
            for (int i = 0; i < btnPayModels.length; i++) {
                if (i == position) {
                    ivPayModelChech[i].setImageResource(R.mipmap.ic_choose_on);
                } else {
                    ivPayModelChech[i].setImageResource(R.mipmap.ic_choose_off);
                }
            }
        }

    }

    /**
     * 下单微信支付
     *
     * @param weiResult
     * @param weiChatPayBean
     * @param msg
     * @param ext
     */
    @Override
    public void setWeiChatPay(boolean weiResult, WxChatPayBean weiChatPayBean, String msg, Object ext) {
        // A failed request is ignored here. An is_pay of 1 means the order is already settled, so
        // no WeChat step is made and the screen goes straight to success.
        if (weiResult) {
            if (weiChatPayBean.getIs_pay() == 1) {
                showToast("支付成功");
                paySuccess();
            } else {
                wxPay(weiChatPayBean);
            }
        }
    }

    /**
     * 微信支付
     *
     * @param wxChatPayBean
     */
    private void wxPay(WxChatPayBean wxChatPayBean) {
        // A fresh API instance is created and registered on every payment attempt before the
        // request is sent.
        iwxapi = WXAPIFactory.createWXAPI(this, null);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // Every request field except the package value is copied from the server's prepay
                // reply. The PayReq is sent on a new thread, and its outcome is handled in
                // actionWxPayResult.
                PayReq request = new PayReq();
                request.appId = wxChatPayBean.getAppid();
                request.partnerId = wxChatPayBean.getMch_id();
                request.prepayId = wxChatPayBean.getPrepay_id();
                request.packageValue = "Sign=WXPay";
                request.nonceStr = wxChatPayBean.getNonce_str();
                request.timeStamp = wxChatPayBean.getTimestamp();
                request.sign = wxChatPayBean.getSign();
                PayActivity.this.iwxapi.sendReq(request);
            }
        };
        new Thread(payRunnable).start();
    }

    /**
     * 微信支付回调
     *
     * @param ebPayState
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void actionWxPayResult(EBPayState ebPayState) {
        // Code 0 is success and -2 is a user cancel. Any other code is shown as a parameter error,
        // and the screen stays open so the user can try again.
        if (ebPayState != null) {
            if (ebPayState.payCode == 0) {
                paySuccess();
            } else if (ebPayState.payCode == -2) {
                showToast("取消支付");
            } else {
                showToast("参数错误");
            }
        }
    }

    /**
     * 支付成功
     */
    private void paySuccess() {
        // The price passed on is read back from the label, so it is whatever getData or
        // setBondPrice last wrote there.
        startActivity(new Intent(PayActivity.this, PayResultActivity.class)
                .putExtra("stPrice", binding.tvPrice.getText().toString())
                .putExtra("orderId", orderId)
                .putExtra("userType", userType));
        // Set before finish so the caller that used requestCode receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }


    @Override
    public void setBondPrice(boolean result, double money, String msg, Object ext) {
        if (result) {
            // Concatenation prints Java's double form, so an amount of 200 shows as 200.0.
            binding.tvPrice.setText(money + "");
        }
    }

    /**
     * The empty callbacks from here on exist only to satisfy the view interfaces. This screen acts
     * only on setWeiChatPay, setBondPrice and setUserInfo.
     */
    @Override
    public void actionWxLoginResult(boolean b, UserBean userBean, String s, Object o) {

    }

    @Override
    public void getCodeResult(boolean b, Object o, String s, Object o1) {

    }

    @Override
    public void setUserInfo(boolean ok, UserBean userBean, String msg, Object ext) {
        if (ok) {
            // Appends the available balance to the balance row's label, so the user sees it before
            // ticking that row.
            binding.tvAppPayment.setText(getString(R.string.app_payment) + " (可用:¥" + userBean.getTotal_money() + ")");
        }
    }

    @Override
    public void actionBindMobileResult(boolean b, UserBean userBean, String s, Object o) {

    }

    @Override
    public void actionLoginResult(boolean b, UserBean userBean, String s, Object o) {

    }

    @Override
    public void actionRePasswordResult(boolean b, Object o, String s, Object o1) {

    }

    @Override
    public void actionCheckMobileRegisterResult(boolean b, CheckMobileRegisterResponse checkMobileRegisterResponse, String s, Object o) {

    }

    @Override
    public void actionRegisterResult(boolean b, UserBean userBean, String s, Object o) {

    }

    @Override
    public void actionIndustryCertificationResult(boolean b, Object o, String s, Object o1) {

    }

    @Override
    public void actionDriverCertificationResult(boolean b, Object o, String s, Object o1) {

    }

    @Override
    public void uploadFileResult(boolean b, String s, String s1, Object o) {

    }

    @Override
    public void setOssUrl(boolean b, OssBean ossBean, String s, Object o) {

    }

    @Override
    public void setRegionList(boolean b, List<RegionListBean> list, String s, Object o) {

    }

    @Override
    public void setArticle(boolean b, ArticleBean articleBean, String s, Object o) {

    }

    @Override
    public void setServiceCharge(boolean b, CostProportionBean costProportionBean, String s, Object o) {

    }

    @Override
    public void setBannerList(boolean b, List<BannerBean> list, String s, Object o) {

    }

    @Override
    public void setBannerDetails(boolean b, BannerBean bannerBean, String s, Object o) {

    }

    @Override
    public void setBillInfo(boolean b, BaseListResponse<BillInfoBean> baseListResponse, String s, Object o) {

    }

    @Override
    public void setCustomerServicePhone(boolean b, String s, String s1, Object o) {

    }

    @Override
    public void setFriendList(boolean b, BaseListResponse<FriendBean> baseListResponse, String s, Object o) {

    }

    @Override
    public void submitFeedbackResult(boolean b, Object o, String s, Object o1) {

    }

    @Override
    public void updataJpushIdResult(boolean b, Object o, String s, Object o1) {

    }
}
