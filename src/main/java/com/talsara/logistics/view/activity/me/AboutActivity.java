/*
 * Shows an about screen with the app's version name and buttons that open article pages or start
 * an upgrade check. setListener registers the activity itself as the click listener, and onClick
 * dispatches on the view id.
 */
package com.talsara.logistics.view.activity.me;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tencent.bugly.beta.Beta;
import com.talsara.logistics.R;
import com.talsara.logistics.contract.presenter.BasePresenter;
import com.talsara.logistics.databinding.ActivityAboutBinding;
import com.talsara.logistics.utils.UpdateApkManager;
import com.talsara.logistics.view.Navigator;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;

public class AboutActivity extends BaseMvpActivity {
    ActivityAboutBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        initTitleBar(" ", getString(R.string.setting), null, this);
        // The label is built from the version name that UpdateApkManager reads for this context.
        binding.tvVersion.setText("版本" + UpdateApkManager.getAppVersionName(this));
        setListener();
    }


    private void setListener() {
        binding.btnCorporateInfo.setOnClickListener(this);
        binding.btnUserAgreement.setOnClickListener(this);
        binding.btnUserPrivacyAgreement.setOnClickListener(this);
        binding.btnCheckUpdate.setOnClickListener(this);
    }

    /**
     * super.onClick runs first so clicks handled by the base activity still reach it; the switch
     * then acts only on the four buttons registered in setListener.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_corporate_info:
                // Each button passes its own article code string to Navigator.showArticleActivity.
                Navigator.showArticleActivity(this, "0");
                break;
            case R.id.btn_user_agreement:
                Navigator.showArticleActivity(this, "1");
                break;
            case R.id.btn_user_privacy_agreement:
                Navigator.showArticleActivity(this, "4");
                break;
            case R.id.btn_check_update:
                // Starts an upgrade check through Beta only when the user asks for it.
                Beta.checkUpgrade();
                break;

            default:
                break;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void getData() {

    }


}
