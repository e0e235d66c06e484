/*
 * Makes a RelativeLayout square. It takes its measured width and passes it as an exact spec for
 * both sides to the normal measurement, so children are laid out in a width-by-width box whatever
 * height the parent offered.
 */
package com.talsara.logistics.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {
    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a minimum of 0, getDefaultSize gives the spec size for AT_MOST and EXACTLY and 0
        // for UNSPECIFIED, so an unspecified width yields a 0x0 layout.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        int width = getMeasuredWidth();
        getMeasuredHeight();

        // Use the measured width for both sides to keep the layout square
        int realWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        super.onMeasure(realWidth, realWidth);
    }
}
