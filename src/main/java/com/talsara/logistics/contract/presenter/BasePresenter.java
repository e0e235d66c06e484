/*
 * Base for the presenters: it holds the view through a WeakReference so a pending request does not
 * keep it alive, keeps the current progress dialog, and supplies composeFunction, which each
 * subclass applies to its model Observable before subscribing. Subclasses call attach before
 * requests and read the view through obtainView, which yields null after detach.
 */
package com.talsara.logistics.contract.presenter;

import android.app.Dialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

@SuppressWarnings({"unchecked", "WeakerAccess", "Convert2Lambda"})
public abstract class BasePresenter<V> {

    private static final String ERROR_RETRY = "error_retry";
    private static final String ERROR_TOKEN = "error_token";

    private static final String TAG = "okhttp";
    private WeakReference<V> weakRefView;

    public Dialog pd;
    @SuppressWarnings("FieldCanBeLocal")
    private final long RETRY_TIMES = 0;

    public Dialog getPd() {
        return pd;
    }

    public void setPd(Dialog pd) {
        this.pd = pd;
    }

    public ObservableTransformer<Observable, ObservableSource> composeFunction = new ObservableTransformer<Observable, ObservableSource>() {
        @Override
        public ObservableSource apply(Observable upstream) {
            // Work runs on the io scheduler and results come back on the Android main thread;
            // doOnSubscribe sits below subscribeOn, so it runs on the subscribing thread and shows
            // pd only if one is set and not already showing.
            return upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> {
                        if (pd != null && !pd.isShowing()) {
                            pd.show();
                        }
                    });
        }
    };

    public void attach(V view) {
        weakRefView = new WeakReference<>(view);
    }

    public void detach() {
        if (isAttach()) {
            weakRefView.clear();
            weakRefView = null;
        }
    }

    public V obtainView() {
        if (isAttach()) {
            return weakRefView.get();
        }
        return null;
    }

    protected boolean isAttach() {
        return weakRefView != null && weakRefView.get() != null;
    }
}
