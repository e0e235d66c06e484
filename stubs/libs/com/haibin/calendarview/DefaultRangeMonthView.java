// Stand-in for CalendarView (com.haibin.calendarview, not served here): written from this project's calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Month page used when the layout names no month_view: a filled circle under each selected day.
 */
class DefaultRangeMonthView extends RangeMonthView {

    DefaultRangeMonthView(Context context) {
        super(context);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                     boolean isSelectedPre, boolean isSelectedNext) {
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 0.4f, mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                isSelected ? mSelectTextPaint
                        : calendar.isCurrentDay() ? mCurDayTextPaint
                        : calendar.isCurrentMonth() && isInRange(calendar) ? mCurMonthTextPaint : mOtherMonthTextPaint);
    }
}
