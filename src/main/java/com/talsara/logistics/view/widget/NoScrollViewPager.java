/*
 * ViewPager whose swipe paging can be turned off with setNoScroll. While it is off, both touch
 * hooks step aside, so swipes never change the page.
 */
package com.talsara.logistics.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止手势翻页的 ViewPager：setNoScroll(true) 后左右滑动不再切换页面，只能用 setCurrentItem 切换，
 * 页面内的控件照常接收触摸。
 */
public class NoScrollViewPager extends ViewPager {
    private boolean noScroll = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false lets child views keep every touch, instead of the pager taking over a
        // horizontal drag.
        if (noScroll) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves touches that reach the pager itself unconsumed, so they return to
        // the parent and no drag starts.
        if (noScroll) {
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
