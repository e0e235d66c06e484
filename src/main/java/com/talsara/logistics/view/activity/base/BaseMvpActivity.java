/*
 * MVP base activity: onCreate builds the loading dialog, creates and attaches the presenter and
 * registers with EventBus, and onDestroy undoes all three. It also sets up the shared title bar
 * (tv_left, tv_title, tv_right) and fills the status bar spacer. The tv_left click finishes the
 * page by default, and the list state views are inflated on request. Subclasses supply
 * createPresenter and getData; the presenter may be null.
 */
package com.talsara.logistics.view.activity.base;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.talsara.logistics.R;
import com.talsara.logistics.bean.eventbus.EBLogoutSuccess;
import com.talsara.logistics.contract.presenter.BasePresenter;
import com.talsara.logistics.utils.L;
import com.talsara.logistics.utils.StatusBarUtil;
import com.talsara.logistics.view.widget.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * MVP 页面基类，与 BaseMvpFragment 对应：presenter 在 onCreate 创建并绑定，onDestroy 解绑；
 * 页面在 onCreate 到 onDestroy 之间注册 EventBus。标题栏与列表状态视图同 BaseFragment。
 */
public abstract class BaseMvpActivity<V, P extends BasePresenter<V>> extends BaseActivity implements View.OnClickListener {

    /**
     * May be null when a page has no presenter; every use here is null-checked.
     */
    protected P mPresenter;
    public Dialog mNetRequestPd;
    /**
     * Current page for paged loading; subclasses reset it to 1 for a fresh load.
     */
    public int page = 1;

    public TextView tv_left, tv_title, tv_right;
    public View noDataView;
    public View errorView;
    public View loadingView;
    public View noMoreDataView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the presenter so requests started in onCreate can already show it.
        mNetRequestPd = new LoadingDialog(this);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // The cast holds only when the subclass implements V.
            mPresenter.attach((V) this);
        }
        // EventBus registration requires at least one @Subscribe method; onLogout provides one for
        // every subclass.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register in onCreate, so events do not reach a destroyed
        // page.
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.detach();
        }
        // Dismissing a showing dialog avoids leaking its window after the activity is gone.
        if (mNetRequestPd != null && mNetRequestPd.isShowing()) {
            mNetRequestPd.dismiss();
        }
    }

    public abstract P createPresenter();

    protected abstract void getData();

    /**
     * 标题栏左侧默认返回
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_left) {
            finish();
        }
    }

    /**
     * 左右文字为空时保持布局中的可见性；同一个监听处理左右两侧
     */
    public void initTitleBar(String strLeft, String strTitle, String strRight, View.OnClickListener onClickListener) {
        tv_left = findViewById(R.id.tv_left);
        tv_title = findViewById(R.id.tv_title);
        tv_right = findViewById(R.id.tv_right);
        // Empty text leaves the view as the layout defined it, and null finds are skipped for
        // layouts without the view.
        if (!TextUtils.isEmpty(strLeft) && tv_left != null) {
            tv_left.setText(strLeft);
            tv_left.setVisibility(View.VISIBLE);
            if (onClickListener != null)
                tv_left.setOnClickListener(onClickListener);
        }
        if (!TextUtils.isEmpty(strTitle) && tv_title != null)
            tv_title.setText(strTitle);
        if (!TextUtils.isEmpty(strRight) && tv_right != null) {
            tv_right.setText(strRight);
            tv_right.setVisibility(View.VISIBLE);
            if (onClickListener != null)
                tv_right.setOnClickListener(onClickListener);
        }
        // Every page that sets up a title bar also gets its status bar spacer sized.
        fillStateBar();
    }

    /**
     * 把 m_status_bar_content 的高度设为状态栏高度，布局中没有时不处理
     */
    protected void fillStateBar() {
        View view = findViewById(R.id.m_status_bar_content);
        if (view == null || view.getLayoutParams() == null) {
            return;
        }
        // Sets the spacer's height to the status bar height, or 0 if the platform gives none.
        view.getLayoutParams().height = StatusBarUtil.getStatusHeight(this);
        view.requestLayout();
    }

    /**
     * 为空时提示 msg 并返回 true
     */
    public boolean checkNull(String str, String msg) {
        if (TextUtils.isEmpty(str)) {
            showToast(msg);
            return true;
        }
        return false;
    }

    /**
     * 按 RecyclerView 的父布局生成列表的状态视图（不添加到父布局）
     */
    public void initEmptyView(RecyclerView recyclerView) {
        // The parent is used only for layout params during inflation; the views are not attached.
        ViewGroup parent = (ViewGroup) recyclerView.getParent();
        LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
        noMoreDataView = inflater.inflate(R.layout.list_state_no_more_data_view, parent, false);
        noDataView = inflater.inflate(R.layout.empty_view, parent, false);
        errorView = inflater.inflate(R.layout.error_view, parent, false);
        loadingView = inflater.inflate(R.layout.loading_view, parent, false);
    }

    /**
     * Subscribes every page to logout so EventBus registration has a target; it only logs here.
     */
    @Subscribe
    public void onLogout(EBLogoutSuccess eb) {
        L.d("eventbus 收到退出成功消息");
    }
}
