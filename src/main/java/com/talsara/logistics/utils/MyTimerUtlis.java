/*
 * Runs a once-per-second countdown with RxJava and reports each remaining value, any error and
 * completion to an OnTimerChangeListener on the Android main thread. The listener receives the
 * Disposable when the subscription starts. The caller must keep it to cancel early, because the
 * class stores no reference to the running subscription.
 */
package com.talsara.logistics.utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscription;

/**
 * 定时器轮询类
 * 1、轮询创建
 */
public class MyTimerUtlis {
    /**
     * log TAG
     */
    private final static String TAG = MyTimerUtlis.class.getSimpleName();
    private Subscription subscription;
    private Observable observable;


    /**
     * 倒计时
     * @param timerSeconds 秒
     */
    public void actionCountDown(final long timerSeconds, final OnTimerChangeListener onTimerChangeListener) {
        //每秒递增
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(timerSeconds + 1)
                .map(new Function<Long, Long>() {
                    // Turns the elapsed count into seconds left: with timerSeconds 3, take lets
                    // through ticks 0, 1, 2 and 3, which become 3, 2, 1 and 0, the first at once
                    // and the last about 3 seconds later, after which the stream completes.
                    @Override
                    public Long apply(Long aLong) {
                        return timerSeconds - aLong;
                    }
                })

                //设置在主线程执行
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        L.d(TAG, "执行过程中");
                    }
                })
                .subscribe(new Observer<Long>() {
                    // Called on the subscribing thread, since observeOn does not move onSubscribe;
                    // it hands over the Disposable so the caller can cancel.
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        L.d(TAG, "开始执行");
                        if (onTimerChangeListener != null) {
                            onTimerChangeListener.onStartAction(disposable);
                        }
                    }

                    @Override
                    public void onNext(Long aLong) {
                        L.d(TAG, "剩余" + aLong + "秒");
                        if (onTimerChangeListener != null) {
                            onTimerChangeListener.setNewTime(aLong);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (onTimerChangeListener != null) {
                            onTimerChangeListener.onError(e);
                        }
                    }

                    // Reached after the value 0 has been delivered, unless the caller disposed
                    // first.
                    @Override
                    public void onComplete() {
                        L.d(TAG, "执行完毕");
                        if (onTimerChangeListener != null) {
                            onTimerChangeListener.onComplete();
                        }
                    }
                });
    }

    /**
     * 更改时间的接口
     */
    public interface OnTimerChangeListener {
        /**
         * Receives the handle used to cancel the countdown.
         */
        void onStartAction(Disposable disposable);

        void setNewTime(long time);

        void onError(Throwable e);

        void onComplete();
    }
}
