/*
 * Records finger strokes into one Path and redraws it in black over a white fill each time the
 * view draws. Down starts a stroke, move appends smoothed curves and up ends it with a straight
 * segment; move and up also mark the view as signed. clear resets the path and the flag together.
 * convertViewToBitmap reuses draw, so the exported image matches the screen, white fill included.
 */
package com.talsara.logistics.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 签名板：白底上用手指画黑色笔迹。clear() 清空，getSigstatus() 在画过笔迹后为 true，
 * convertViewToBitmap() 取出白底签名图。
 */
public class SignatureView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 所有笔画
    private final Path mPath = new Path();
    private float mLastX;
    /**
     * Previous touch point, used as the control point of the next curve; it only has meaning after
     * a down event.
     */
    private float mLastY;
    // 是否已经签名
    private boolean isSigned = false;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // Stroke width is 3 dp converted to pixels, for example 6 px at density 2.
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The white fill is painted here rather than as a view background, so bitmaps from
        // convertViewToBitmap also get a white backing.
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(mPath, mPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 签名时不让外层滚动控件抢走手势
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mPath.moveTo(x, y);
                mLastX = x;
                mLastY = y;
                // Returning true on down is what lets the view receive the move and up events that
                // follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                // 以上一点和本点的中点作二次贝塞尔曲线，笔迹更平滑
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                mLastX = x;
                mLastY = y;
                isSigned = true;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // A tap with no move also ends here, so a single dot counts as signed.
                mPath.lineTo(x, y);
                isSigned = true;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Cancel consumes the event and keeps what was already drawn.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * 清除签名
     */
    public void clear() {
        mPath.reset();
        isSigned = false;
        invalidate();
    }

    /**
     * 是否已签名
     */
    public boolean getSigstatus() {
        return isSigned;
    }

    /**
     * 按控件当前大小画出白底签名图
     */
    public Bitmap convertViewToBitmap() {
        // Bitmap.createBitmap rejects zero sizes, so a view not yet laid out yields a 1x1 image
        // instead of throwing.
        int w = Math.max(getWidth(), 1);
        int h = Math.max(getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }
}
