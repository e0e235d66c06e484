/*
 * Draws a dashed horizontal line along the bottom pixel row of the view. Color and dash length
 * come from XML attributes read once at construction. onMeasure caches the measured size, and
 * onDraw uses that size to build the line's path.
 */
package com.talsara.logistics.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.talsara.logistics.R;
import com.talsara.logistics.utils.DisplayUtil;

public class DashedLineView extends View {

    Paint paint = new Paint();
    private int dashColor;

    private int intervalSize;

    private int orientation;
    private int width;
    private int height;

    public DashedLineView(Context context) {
        this(context, null);
    }

    public DashedLineView(Context context, AttributeSet attrs) {
        // Passes -1 as defStyleAttr to the three-argument constructor.
        this(context, attrs, -1);

    }

    public DashedLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        paint.setStyle(Paint.Style.STROKE);
        // Without attributes, dashColor and intervalSize keep their field default of 0, and the
        // paint color is never set.
        if (attrs == null) return;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DashedLineView);
        dashColor = array.getInt(R.styleable.DashedLineView_dashColor, Color.DKGRAY);
        // The default dash length is 2dp, converted to pixels by DisplayUtil.
        intervalSize = (int) array.getDimension(R.styleable.DashedLineView_dashInterval, DisplayUtil.dp2px(context, 2.0F));
        orientation = array.getInt(R.styleable.DashedLineView_dashOrientation, -1);
        array.recycle();
        paint.setColor(dashColor);
    }

    private void initValueGravity() {
        switch (orientation) {
            case -1:
                break;
            case 1:
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // These cached sizes are what onDraw reads, so drawing depends on measuring having run
        // first.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        Path path = new Path();
        // y = height - 1 puts the stroke on the last visible row; a 10px-tall view draws at y = 9.
        path.moveTo(0, height - 1);
        path.lineTo(width, height - 1);
        // Each dash and each gap is intervalSize long, and the phase of 2 shifts the pattern by
        // 2px; with intervalSize 4, the line shows 4px on and 4px off.
        DashPathEffect effects = new DashPathEffect(new float[]{intervalSize, intervalSize, intervalSize, intervalSize}, 2);
        paint.setPathEffect(effects);
        canvas.drawPath(path, paint);
    }
}
