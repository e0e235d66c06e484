/*
 * Shows the splash screen, fetches the OSS base URL and moves on to MainActivity three seconds
 * after the privacy agreement is accepted. Acceptance is kept in the
 * SP_TYPE_PERMISSION_PRIVACY_RESULT preference. Until that flag is set, the agreement text is
 * fetched as article "4" and shown in a PrivacyDialog; its accept paths store the flag and call
 * logic, while a refusal or a failed load can finish the activity. onDestroy clears the handler's
 * pending timers.
 */
package com.talsara.logistics.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.talsara.logistics.R;
import com.talsara.logistics.application.GymooApplication;
import com.talsara.logistics.bean.ArticleBean;
import com.talsara.logistics.bean.BannerBean;
import com.talsara.logistics.bean.CostProportionBean;
import com.talsara.logistics.bean.OssBean;
import com.talsara.logistics.bean.RegionListBean;
import com.talsara.logistics.contract.CommonContact;
import com.talsara.logistics.contract.presenter.CommonPresenter;
import com.talsara.logistics.utils.SPUtils;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;
import com.talsara.logistics.view.widget.dialog.ConfirmDialog;
import com.talsara.logistics.view.widget.dialog.PrivacyDialog;

import java.util.List;

public class WelcomeActivity extends BaseMvpActivity<CommonContact.CommonView, CommonPresenter<CommonContact.CommonView>> implements CommonContact.CommonView {
    private static final String TAG = "WelcomeActivity";

    /**
     * True from onCreate until onDestroy; because it is static, other code can read it to tell
     * whether this screen is up.
     */
    public static boolean isShowActivity = false;

    /**
     * While true, the handler keeps scheduling its one-second message.
     */
    private boolean continueCount = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_layout);
        isShowActivity = true;
        // Requested on every launch, alongside the privacy check; the answer only updates the
        // cached URL.
        mPresenter.getOssUrl();
        // A stored acceptance skips the dialog and starts the countdown at once.
        if ((boolean) SPUtils.get(this, "SP_TYPE_PERMISSION_PRIVACY_RESULT", false)) {
            logic();
        } else {
            mPresenter.getArticle(mNetRequestPd, "4");
        }
    }

    @Override
    public CommonPresenter<CommonContact.CommonView> createPresenter() {
        return new CommonPresenter<>();
    }

    public void logic() {
        startToNext();
    }

    private void startToNext() {
        // Posting through the handler field lets onDestroy cancel the jump if the screen closes
        // within 3000 ms, and finish keeps Back from returning to the splash.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }

        }, 3000);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void getData() {

    }

    public void setListener() {

    }

    /**
     * Each handled message schedules another with what set to -1 one second later, so the loop
     * lasts until continueCount turns false or onDestroy clears the queue.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (continueCount) {
                handler.sendMessageDelayed(handler.obtainMessage(-1), 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes both the pending MainActivity Runnable and any queued messages, so nothing fires
        // after the activity is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        isShowActivity = false;
    }

    @Override
    public void setOssUrl(boolean status, OssBean result, String error, Object trag) {
        // Only a successful, non-null answer replaces the cached URL; nothing in this activity
        // waits for it.
        if (status && result != null) {
            GymooApplication.ossUrl = result.getOss_url();
        }
    }

    @Override
    public void setBannerList(boolean status, List<BannerBean> result, String error, Object trag) {

    }

    @Override
    public void setBannerDetails(boolean status, BannerBean result, String error, Object trag) {

    }

    @Override
    public void setRegionList(boolean status, List<RegionListBean> result, String error, Object trag) {

    }

    @Override
    public void setArticle(boolean status, ArticleBean result, String msg, Object obj) {
        if (status) {
            // The first button refuses and the second accepts; refusing opens a second prompt
            // instead of quitting at once.
            PrivacyDialog dialog = new PrivacyDialog(WelcomeActivity.this);
            dialog.setText("隐私协议", result.getContent(), "拒绝", "同意");
            dialog.setOnConfirmDialogListener(new PrivacyDialog.OnConfirmDialogListener() {
                @Override
                public void onBtnOneClick() {
                    ConfirmDialog confirmDialog = new ConfirmDialog(WelcomeActivity.this);
                    // In this prompt the first button finishes the activity, and the second stores
                    // acceptance and continues, the same as accepting the first dialog.
                    confirmDialog.setText("温馨提示", "您需要同意《用户隐私协议》，才能继续使用我们的服务哦", "暂不", "同意");
                    confirmDialog.setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialogListener() {
                        @Override
                        public void onBtnOneClick() {
                            finish();
                        }

                        @Override
                        public void onBtnTwoClick() {
                            SPUtils.put(WelcomeActivity.this, "SP_TYPE_PERMISSION_PRIVACY_RESULT", true);
                            logic();
                        }
                    });
                    confirmDialog.show();
                }

                @Override
                public void onBtnTwoClick() {
                    // The flag is stored before logic runs, so the next launch goes straight to
                    // the countdown.
                    SPUtils.put(WelcomeActivity.this, "SP_TYPE_PERMISSION_PRIVACY_RESULT", true);
                    logic();
                }
            });
            dialog.show();

        } else {
            // A failed load never proceeds without acceptance: the user can only quit or request
            // article "4" again, and that answer comes back through this same method.
            ConfirmDialog retryDialog = new ConfirmDialog(WelcomeActivity.this);
            retryDialog.setText("温馨提示", "隐私协议加载失败，请检查网络后重试", "退出", "重试");
            retryDialog.setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialogListener() {
                @Override
                public void onBtnOneClick() {
                    finish();
                }

                @Override
                public void onBtnTwoClick() {
                    mPresenter.getArticle(mNetRequestPd, "4");
                }
            });
            retryDialog.show();
        }
    }

    @Override
    public void setBondPrice(boolean status, double resultBean, String error, Object obj) {

    }

    @Override
    public void setCustomerServicePhone(boolean status, String result, String msg, Object obj) {

    }

    @Override
    public void setServiceCharge(boolean status, CostProportionBean result, String error, Object trag) {

    }

    @Override
    public void uploadFileResult(boolean status, String result, String error, Object trag) {

    }

    @Override
    public void submitFeedbackResult(boolean status, Object result, String msg, Object trag) {

    }
}
