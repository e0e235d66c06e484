package com.talsara.logistics.utils;

import android.os.CountDownTimer;

/**
 * Forwards CountDownTimer ticks and the finish to one listener. While no listener is set, both
 * callbacks are skipped.
 */
public class MyCountDownTimer extends CountDownTimer {

    //更改时间的接口
    private OnTimerChangeListener onTimerChangeListener;

    public OnTimerChangeListener getOnTimerChangeListener() {
        return onTimerChangeListener;
    }

    public void setOnTimerChangeListener(OnTimerChangeListener onTimerChangeListener) {
        this.onTimerChangeListener = onTimerChangeListener;
    }

    /*
     * @param millisInFuture
     *          The  number of millis in the future from the call
     *          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *          is called.
     * @param countDownInterval
     *          The interval along the way to receive
     *          {@link #onTick(long)} callbacks.
     */
    public MyCountDownTimer(long millisInFuture, long countDownInterval, OnTimerChangeListener onTimerChangeListener) {
        super(millisInFuture, countDownInterval);
        this.onTimerChangeListener = onTimerChangeListener;

    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (onTimerChangeListener != null) {
            // The value is the remaining time in milliseconds, not seconds.
            onTimerChangeListener.setNewTime(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (onTimerChangeListener != null) {
            onTimerChangeListener.onComplete();
        }
    }

    //释放
    public void release(){
        // Only detaches the listener. The timer keeps counting until cancel() is called.
        onTimerChangeListener = null;
    }

    /**
     * 更改时间的接口
     */
    public interface OnTimerChangeListener {
        void setNewTime(long time);

        void onComplete();
    }
}
