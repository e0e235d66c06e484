/*
 * Clips the image view's drawing to the largest circle that fits inside the padded content area.
 * The circle path is rebuilt whenever the size or the padding changes, and onDraw applies it
 * around the normal image drawing.
 */
package com.talsara.logistics.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形图片（头像）：图片按 scaleType 绘制后裁成内容区内最大的圆。
 */
public class CircleImageView extends AppCompatImageView {
    private final Path mClipPath = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateClipPath(w, h);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        updateClipPath(getWidth(), getHeight());
    }

    /**
     * Example: a 100x80 view with 10 px padding on every side has an 80x60 content area, so the
     * radius is 30 and the centre is (50, 40). A content area of zero or less leaves the path
     * empty after the reset.
     */
    private void updateClipPath(int w, int h) {
        mClipPath.reset();
        float contentW = w - getPaddingLeft() - getPaddingRight();
        float contentH = h - getPaddingTop() - getPaddingBottom();
        if (contentW <= 0 || contentH <= 0) {
            return;
        }
        float radius = Math.min(contentW, contentH) / 2f;
        mClipPath.addCircle(getPaddingLeft() + contentW / 2f, getPaddingTop() + contentH / 2f, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // An empty path means there is no usable content area, so the image is drawn unclipped
        // instead of being clipped to nothing.
        if (mClipPath.isEmpty()) {
            super.onDraw(canvas);
            return;
        }
        // Saving and then restoring to the saved count keeps the circular clip from applying to
        // anything drawn on this canvas after the image.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
