/*
 * Settings page that opens the about page and, for a logged-in user, offers logout. Clicks from
 * the title bar and both buttons go through one onClick, where the base class handles back.
 * Confirming logout clears the local user, posts EBLogoutSuccess and closes the page.
 */
package com.talsara.logistics.view.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.talsara.logistics.R;
import com.talsara.logistics.application.AppCurrentUser;
import com.talsara.logistics.bean.eventbus.EBLogoutSuccess;
import com.talsara.logistics.contract.presenter.BasePresenter;
import com.talsara.logistics.databinding.ActivitySettingBinding;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;
import com.talsara.logistics.view.widget.dialog.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置界面：关于我们，以及登录后才显示的退出登录。没有 presenter，不发请求。
 */
public class SettingActivity extends BaseMvpActivity {
    /**
     * The data-binding object for activity_setting, set in onCreate.
     */
    ActivitySettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        // Passing this routes the back click to onClick, where the base class finishes the page.
        initTitleBar("返回", getString(R.string.setting), null, this);
        // 未登录时没有可退出的账号
        binding.btnLogout.setVisibility(AppCurrentUser.getInstance().isLogin() ? View.VISIBLE : View.GONE);
        // Listeners are set after the binding exists, since they use its views.
        setListener();
    }

    private void setListener() {
        binding.btnAbout.setOnClickListener(this);
        binding.btnLogout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // 标题栏返回由基类处理
        super.onClick(v);
        // The title bar's back id matches neither case and falls to default after super has
        // handled it.
        switch (v.getId()) {
            case R.id.btn_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.btn_logout:
                showLogoutDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 确认后清除本地账号，通知各页面（MeFragment 据此重绘为未登录）并关闭设置页
     */
    private void showLogoutDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setText("退出登录", "确定要退出当前账号吗？", getString(R.string.cancel), getString(R.string.confirm));
        dialog.setBtnTwoColor(ContextCompat.getColor(this, R.color.red_color));
        dialog.setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onBtnTwoClick() {
                // The user is cleared before the event is posted, so subscribers that read login
                // state see the logged-out state.
                AppCurrentUser.getInstance().loginOut();
                EventBus.getDefault().post(new EBLogoutSuccess());
                showToast("已退出登录");
                // The settings page closes after logout, since it has nothing more to offer.
                finish();
            }

            @Override
            public void onBtnOneClick() {

            }
        });
        dialog.show();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void getData() {

    }
}
