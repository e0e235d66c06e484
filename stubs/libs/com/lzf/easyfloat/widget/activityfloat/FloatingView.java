// Stand-in for EasyFloat (com.lzf.easyfloat, not served here): written from this project's calls.
package com.lzf.easyfloat.widget.activityfloat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A floating frame that the finger can drag anywhere inside its parent; taps still reach its
 * children.
 */
public class FloatingView extends FrameLayout {

    private final int mTouchSlop;
    private float mDownRawX;
    private float mDownRawY;
    private float mStartX;
    private float mStartY;
    private boolean mDragging;

    public FloatingView(Context context) {
        this(context, null);
    }

    public FloatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                // A move past the touch slop is a drag, not a tap on a child
                mDragging = pastSlop(ev);
                return mDragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    mDragging = pastSlop(ev);
                }
                if (mDragging) {
                    moveTo(mStartX + ev.getRawX() - mDownRawX, mStartY + ev.getRawY() - mDownRawY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    performClick();
                }
                mDragging = false;
                return true;
            default:
                mDragging = false;
                return true;
        }
    }

    private void startDrag(MotionEvent ev) {
        mDownRawX = ev.getRawX();
        mDownRawY = ev.getRawY();
        mStartX = getX();
        mStartY = getY();
        mDragging = false;
    }

    /** Whether the finger has moved past the touch slop since it went down. */
    private boolean pastSlop(MotionEvent ev) {
        return Math.abs(ev.getRawX() - mDownRawX) > mTouchSlop
                || Math.abs(ev.getRawY() - mDownRawY) > mTouchSlop;
    }

    /** Moves the view, kept wholly inside its parent. */
    private void moveTo(float x, float y) {
        if (getParent() instanceof View) {
            View parent = (View) getParent();
            x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
            y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
        }
        setX(x);
        setY(y);
    }
}
