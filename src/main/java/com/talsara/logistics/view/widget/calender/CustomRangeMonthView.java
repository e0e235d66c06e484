/*
 * A month view for a date-range calendar. Selected days are drawn as circles joined by a light
 * horizontal band, so a range reads as one continuous strip. The circle radius is recomputed in
 * the preview hook from the current cell size. The day number's paint depends on selection,
 * scheme, today, current month, range and intercept state, and scheme marks themselves draw
 * nothing.
 */
package com.talsara.logistics.view.widget.calender;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.RangeMonthView;
import com.talsara.logistics.R;

public class CustomRangeMonthView extends RangeMonthView {

    private int mRadius;
    private Paint mStartingPointPaint;
    private Paint mRoutePaint;


    public CustomRangeMonthView(Context context) {
        super(context);
        mStartingPointPaint = new Paint();
        mStartingPointPaint.setColor(ContextCompat.getColor(getContext(), R.color.blue_6ea6fe));
        mRoutePaint = new Paint();
        mRoutePaint.setColor(ContextCompat.getColor(getContext(), R.color.blue_bdd6fd));
    }

    @Override
    protected void onPreviewHook() {
        // Integer division runs before the multiply, so a 100px cell gives 100/5*2 = 40, and a
        // 52px cell gives 10*2 = 20 rather than 20.8.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y, boolean hasScheme, boolean isSelectStart, boolean isSelectEnd) {
        final int cx = x + mItemWidth / 2;
        final int cy = y + mItemHeight / 2;
        // When both flags are set, a full-width band with no circle is drawn. Start alone draws
        // the band from the left edge to the centre plus a circle. End alone draws it from the
        // centre to the right edge plus a circle. Neither flag draws a lone circle.
        if (isSelectStart) {
            if (isSelectEnd) {
                canvas.drawRect(x, cy - mRadius,
                        x + mItemWidth, cy + mRadius, mRoutePaint);
            } else {
                canvas.drawRect(x, cy - mRadius,
                        cx, cy + mRadius, mRoutePaint);
                canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
            }
        } else {
            if (isSelectEnd) {
                canvas.drawRect(cx, cy - mRadius,
                        x + mItemWidth, cy + mRadius, mRoutePaint);
            }
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        }
        return false;
    }

    @Override
    protected void onDrawText(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;

        boolean isInRange = isInRange(calendar);
        // Days rejected by the intercept check, or outside the range, fall back to the other-month
        // paint even when they belong to the current month.
        boolean isEnable = !onCalendarIntercept(calendar);
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + y,
                    mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + y,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange && isEnable ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx,
                    mTextBaseLine + y,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange && isEnable ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    /**
     * Left empty, so scheme marks get no extra drawing beyond the text paint chosen in onDrawText.
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {

    }


}
