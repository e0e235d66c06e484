/*
 * ViewPager subclass whose two touch entry points are wrapped, so a failing event is dropped
 * instead of crashing the screen.
 */
package com.talsara.logistics.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 放 PinchImageView 的 ViewPager。双指缩放时 ViewPager 可能拿到已抬起手指的 pointer index 而抛
 * IllegalArgumentException，这里吞掉该异常，只丢弃这一次事件。
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // Returning false means the pager does not intercept this event, leaving it to the
            // child image view.
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // False reports the event as unhandled; the pager's state stays as the superclass left
            // it.
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
