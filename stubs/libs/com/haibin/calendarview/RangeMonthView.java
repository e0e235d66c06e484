// Stand-in for CalendarView (com.haibin.calendarview, not served here): written from this project's calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * One month page of a {@link CalendarView} in range selection: six weeks of seven days, Sunday
 * first. Subclasses draw each day through onDrawSelected / onDrawText; no day carries a mark
 * (Calendar.getScheme is null), so hasScheme is always false and onDrawScheme is never called. A
 * tap on a day goes to the CalendarView's range selection.
 */
public abstract class RangeMonthView extends View {

    protected int mItemWidth;
    protected int mItemHeight;
    /** Baseline of a day's text, from the top of its cell. */
    protected int mTextBaseLine;

    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();

    private CalendarView mCalendarView;
    private final List<Calendar> mItems = new ArrayList<>();
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;

    public RangeMonthView(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        initTextPaint(mCurMonthTextPaint, 0xFF111111, textSize);
        initTextPaint(mOtherMonthTextPaint, 0xFFCCCCCC, textSize);
        initTextPaint(mCurDayTextPaint, 0xFFFF0000, textSize);
        initTextPaint(mSelectTextPaint, Color.WHITE, textSize);
        initTextPaint(mSchemeTextPaint, 0xFF111111, textSize);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setColor(0xFFEFEFEF);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xFF6EA6FE);
    }

    private static void initTextPaint(Paint paint, int color, float textSize) {
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(textSize);
    }

    /**
     * Shows the given month of this calendar.
     */
    void setup(CalendarView calendarView, int year, int month) {
        mCalendarView = calendarView;
        mItems.clear();
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, 1);
        // Back to the Sunday that starts the first week
        date.add(java.util.Calendar.DAY_OF_MONTH, -(date.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        for (int i = 0; i < 42; i++) {
            int y = date.get(java.util.Calendar.YEAR);
            int m = date.get(java.util.Calendar.MONTH) + 1;
            int d = date.get(java.util.Calendar.DAY_OF_MONTH);
            mItems.add(new Calendar(y, m, d, m == month, calendarView.isToday(y, m, d)));
            date.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        invalidate();
    }

    /**
     * Called once the cell size is known, before drawing.
     */
    protected void onPreviewHook() {
    }

    /**
     * Draws the selection mark of a selected day; isSelectedPre / isSelectedNext tell whether
     * the days before and after are selected too. The result (draw the day's mark over it) is
     * unused, no day having a mark.
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /**
     * Whether the day lies within the calendar's selectable range (setRange).
     */
    protected boolean isInRange(Calendar calendar) {
        return mCalendarView != null && mCalendarView.isInRange(calendar);
    }

    /**
     * Whether the day is blocked from selection; this calendar blocks no day.
     */
    protected boolean onCalendarIntercept(Calendar calendar) {
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(mItemHeight * 6, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mItemWidth = (w - getPaddingLeft() - getPaddingRight()) / 7;
        mItemHeight = h / 6;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = (int) (mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2);
        onPreviewHook();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCalendarView == null || mItemWidth <= 0) {
            return;
        }
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = getPaddingLeft() + (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean isSelected = mCalendarView.isSelected(calendar);
            if (isSelected) {
                // mItems holds consecutive days; only the first and last cells look outside it
                Calendar pre = i > 0 ? mItems.get(i - 1) : calendar.plusDays(-1);
                Calendar next = i < mItems.size() - 1 ? mItems.get(i + 1) : calendar.plusDays(1);
                onDrawSelected(canvas, calendar, x, y, false, mCalendarView.isSelected(pre), mCalendarView.isSelected(next));
            }
            onDrawText(canvas, calendar, x, y, false, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - mDownX) < mTouchSlop && Math.abs(event.getY() - mDownY) < mTouchSlop) {
                    performClick();
                    int col = (int) ((event.getX() - getPaddingLeft()) / Math.max(1, mItemWidth));
                    int row = (int) (event.getY() / Math.max(1, mItemHeight));
                    int index = row * 7 + col;
                    if (col >= 0 && col < 7 && index >= 0 && index < mItems.size() && mCalendarView != null) {
                        Calendar calendar = mItems.get(index);
                        if (!onCalendarIntercept(calendar)) {
                            mCalendarView.onDayClick(calendar);
                        }
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
