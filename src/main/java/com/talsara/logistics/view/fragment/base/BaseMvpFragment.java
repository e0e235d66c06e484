/*
 * MVP base fragment: onViewCreated creates the presenter once, attaches the fragment to it as V,
 * ensures EventBus registration and builds a progress dialog plus a transformer that runs work on
 * the io scheduler and delivers results on the main thread. The presenter is detached only in
 * onDestroy, after the view is gone, and a login event resets the shared page counter to 1 and
 * calls getData.
 */
package com.talsara.logistics.view.fragment.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsara.logistics.application.GymooApplication;
import com.talsara.logistics.bean.eventbus.EBLoginSuccess;
import com.talsara.logistics.bean.eventbus.EBLogoutSuccess;
import com.talsara.logistics.contract.presenter.BasePresenter;
import com.talsara.logistics.utils.L;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseMvpFragment<V,P extends BasePresenter<V>> extends BaseFragment {

    protected P mPresenter;
    /**
     * Page counter shared with subclasses; 1 means the first page.
     */
    public int page = 1;
    public ObservableTransformer<Observable, ObservableSource> composeFunction;
    public ProgressDialog mProgressDialog;


    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mPresenter!=null){
            mPresenter.detach();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate (or onViewCreated) to onDestroyView. EventBus needs at least one
        // @Subscribe method, and the two below supply it for every subclass.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The presenter outlives view recreation, so it is created only once and re-attached with
        // each new view.
        if(mPresenter==null){
            mPresenter=createPresenter();
        }
        if(mPresenter!=null){
            // Unchecked cast: the subclass itself must implement V.
            mPresenter.attach((V)this);
        }
        // onDestroyView unregisters, so a view created again on the same instance registers here;
        // the check avoids a second registration after onCreate.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setCanceledOnTouchOutside(false);
        composeFunction = new ObservableTransformer<Observable, ObservableSource>() {
            @Override
            public ObservableSource apply(Observable upstream) {
                    return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                if (mProgressDialog != null && !mProgressDialog.isShowing()) {
                                    mProgressDialog.show();
                                }
                            }
                        });
            }
        };
        // Called last, so BaseFragment's mView is only set after everything above.
        super.onViewCreated(view, savedInstanceState);
    }

    public abstract P createPresenter();
    public abstract void getData();

    /**
     * 统一请求toast
     * */
    public void showText(String msg){
        Toast.makeText(GymooApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Subscribe
    public void viewUserInfo(EBLoginSuccess eb){
        // Skipped when the activity is already destroyed; with no activity attached it still
        // reloads.
        if (getActivity()!=null&&getActivity().isDestroyed())return;
        page = 1;
        getData();
    }
    @Subscribe
    public void viewUserInfo(EBLogoutSuccess eb){
        L.d("eventbus 收到退出成功消息");
    }
}
