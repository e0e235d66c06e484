/*
 * Converts dp to pixels, reads the screen size, and resizes views to a ratio once the needed side
 * has been measured. The ratio helpers write LayoutParams, so the new size takes effect on the
 * next layout pass.
 */
package com.talsara.logistics.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 屏幕尺寸、dp 换算与按比例设置控件大小
 */
public class DisplayUtil {

    /**
     * dp 转 px，四舍五入
     */
    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel; 10 dp at
        // density 2.75 is 27.5, which becomes 28.
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 屏幕高度（px）
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 让控件保持 ratioWidth:ratioHeight 的宽高比。keepWidth 为 true 时保留布局给出的宽度、按比例算高度，
     * 否则保留高度、按比例算宽度。控件尚未布局时，等首次布局得到尺寸后再设置。
     */
    public static void setViewSizeInRatio(final View view, final int ratioWidth, final int ratioHeight, final boolean keepWidth) {
        // A zero or negative ratio part would divide by zero or give a negative size, so the call
        // does nothing.
        if (view == null || ratioWidth <= 0 || ratioHeight <= 0) {
            return;
        }
        runWhenMeasured(view, keepWidth, new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                if (lp == null) {
                    return;
                }
                if (keepWidth) {
                    lp.width = view.getWidth();
                    // With a 16:9 ratio and a width of 1080, the height is 1080 * 9 / 16 = 607.5,
                    // which rounds to 608.
                    lp.height = Math.round(view.getWidth() * (float) ratioHeight / ratioWidth);
                } else {
                    lp.height = view.getHeight();
                    lp.width = Math.round(view.getHeight() * (float) ratioWidth / ratioHeight);
                }
                view.setLayoutParams(lp);
            }
        });
    }

    /**
     * 高度设为宽度的 proportion 倍，例如 0.5 得到 2:1 的控件
     */
    public static void setViewHeightInProportion(final View view, final float proportion) {
        if (view == null || proportion <= 0) {
            return;
        }
        runWhenMeasured(view, true, new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                if (lp == null) {
                    return;
                }
                // For example, a width of 1000 with a proportion of 0.5 gives a height of 500.
                lp.height = Math.round(view.getWidth() * proportion);
                view.setLayoutParams(lp);
            }
        });
    }

    /**
     * 需要的边（宽或高）已有尺寸就立即执行，否则在第一次得到该尺寸的布局之后执行一次
     */
    private static void runWhenMeasured(final View view, final boolean needWidth, final Runnable action) {
        // If the needed side is already measured, the action runs at once, inside this call.
        if ((needWidth ? view.getWidth() : view.getHeight()) > 0) {
            action.run();
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A layout that still reports zero leaves the listener attached so the next layout
                // can try again.
                if ((needWidth ? view.getWidth() : view.getHeight()) <= 0) {
                    return;
                }
                // The listener is removed before the action runs, because setLayoutParams causes
                // another layout that would otherwise run the action again.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                action.run();
            }
        });
    }
}
