// Stand-in for CalendarView (com.haibin.calendarview, not served here): written from this project's calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Month calendar with range selection: a week bar over swipeable month pages. The first tap
 * picks the start day, the second the end day (a day before the start restarts the range), a
 * third tap starts a new range. The pages are drawn by the RangeMonthView subclass named in the
 * layout's plain attribute month_view="full.class.Name".
 */
public class CalendarView extends FrameLayout {

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final int mCurYear;
    private final int mCurMonth;
    private final int mCurDay;
    private final String mMonthViewClass;
    private final ViewPager mMonthPager;
    private final MonthAdapter mAdapter = new MonthAdapter();

    // Selectable days, as yyyyMMdd keys; the pages run from the first to the last month
    private int mMinYear = 1971;
    private int mMinMonth = 1;
    private int mMinKey = 19710101;
    private int mMaxKey = 20551231;
    private int mMonthCount = (2055 - 1971) * 12 + 12;

    private Calendar mSelectStart;
    private Calendar mSelectEnd;
    private OnMonthChangeListener mMonthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar today = java.util.Calendar.getInstance();
        mCurYear = today.get(java.util.Calendar.YEAR);
        mCurMonth = today.get(java.util.Calendar.MONTH) + 1;
        mCurDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        mMonthViewClass = readMonthViewClass(attrs);

        int weekBarHeight = dp(40);
        LinearLayout weekBar = new LinearLayout(context);
        weekBar.setOrientation(LinearLayout.HORIZONTAL);
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView week = new TextView(context);
            week.setText(name);
            week.setGravity(Gravity.CENTER);
            week.setTextColor(Color.GRAY);
            week.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            weekBar.addView(week, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        addView(weekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, weekBarHeight));

        mMonthPager = new ViewPager(context);
        mMonthPager.setId(View.generateViewId());
        // Its height is set in onMeasure
        LayoutParams pagerParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        pagerParams.topMargin = weekBarHeight;
        addView(mMonthPager, pagerParams);
        mMonthPager.setAdapter(mAdapter);
        scrollToCurrent();
        mMonthPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mMonthChangeListener != null) {
                    monthAt(position, mMonthChangeListener);
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A fixed height is shared by the six weeks below the week bar; otherwise each week
        // gets 56dp
        LayoutParams pagerParams = (LayoutParams) mMonthPager.getLayoutParams();
        int pagerHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? Math.max(0, MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom() - pagerParams.topMargin)
                : dp(56) * 6;
        pagerParams.height = pagerHeight;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** The month_view attribute, with or without a namespace. */
    private static String readMonthViewClass(AttributeSet attrs) {
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("month_view".equals(attrs.getAttributeName(i))) {
                    return attrs.getAttributeValue(i);
                }
            }
        }
        return null;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public int getCurYear() {
        return mCurYear;
    }

    public int getCurMonth() {
        return mCurMonth;
    }

    public int getCurDay() {
        return mCurDay;
    }

    /**
     * Limits the selectable days and the months that can be shown to this range.
     */
    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        mMinYear = minYear;
        mMinMonth = minYearMonth;
        mMinKey = minYear * 10000 + minYearMonth * 100 + minYearDay;
        mMaxKey = maxYear * 10000 + maxYearMonth * 100 + maxYearDay;
        mMonthCount = Math.max(1, (maxYear - minYear) * 12 + maxYearMonth - minYearMonth + 1);
        // A selection outside the new range is dropped
        if (mSelectStart != null && !isInRange(mSelectStart) || mSelectEnd != null && !isInRange(mSelectEnd)) {
            mSelectStart = null;
            mSelectEnd = null;
        }
        mAdapter.notifyDataSetChanged();
        scrollToCurrent();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    /** Shows the month of today. */
    public void scrollToCurrent() {
        mMonthPager.setCurrentItem(monthIndex(mCurYear, mCurMonth), false);
    }

    /** Shows the month before, if the range has one. */
    public void scrollToPre(boolean smoothScroll) {
        int item = mMonthPager.getCurrentItem();
        if (item > 0) {
            mMonthPager.setCurrentItem(item - 1, smoothScroll);
        }
    }

    /** Shows the month after, if the range has one. */
    public void scrollToNext(boolean smoothScroll) {
        int item = mMonthPager.getCurrentItem();
        if (item < mMonthCount - 1) {
            mMonthPager.setCurrentItem(item + 1, smoothScroll);
        }
    }

    /**
     * Every day from the selected start to the selected end, both included; empty until both
     * ends are picked.
     */
    public List<Calendar> getSelectCalendarRange() {
        List<Calendar> days = new ArrayList<>();
        if (mSelectStart == null || mSelectEnd == null) {
            return days;
        }
        for (Calendar day = mSelectStart; day.key() <= mSelectEnd.key(); day = day.plusDays(1)) {
            days.add(new Calendar(day.year, day.month, day.day, true, isToday(day.year, day.month, day.day)));
        }
        return days;
    }

    // ---- used by the month pages ----

    boolean isToday(int year, int month, int day) {
        return year == mCurYear && month == mCurMonth && day == mCurDay;
    }

    boolean isInRange(Calendar calendar) {
        return calendar.key() >= mMinKey && calendar.key() <= mMaxKey;
    }

    boolean isSelected(Calendar calendar) {
        if (mSelectStart == null) {
            return false;
        }
        if (mSelectEnd == null) {
            return calendar.key() == mSelectStart.key();
        }
        return calendar.key() >= mSelectStart.key() && calendar.key() <= mSelectEnd.key();
    }

    void onDayClick(Calendar calendar) {
        if (!isInRange(calendar)) {
            return;
        }
        if (mSelectStart == null || mSelectEnd != null || calendar.key() < mSelectStart.key()) {
            mSelectStart = calendar;
            mSelectEnd = null;
        } else {
            mSelectEnd = calendar;
        }
        for (int i = 0; i < mMonthPager.getChildCount(); i++) {
            mMonthPager.getChildAt(i).invalidate();
        }
    }

    private int monthIndex(int year, int month) {
        int index = (year - mMinYear) * 12 + month - mMinMonth;
        return Math.max(0, Math.min(mMonthCount - 1, index));
    }

    /** Hands the year and month (1 to 12) of the page at this position to the receiver. */
    private void monthAt(int position, OnMonthChangeListener receiver) {
        int months = mMinMonth - 1 + position;
        receiver.onMonthChange(mMinYear + months / 12, months % 12 + 1);
    }

    private RangeMonthView createMonthView() {
        if (mMonthViewClass != null) {
            try {
                return (RangeMonthView) Class.forName(mMonthViewClass)
                        .getConstructor(Context.class).newInstance(getContext());
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new IllegalArgumentException("month_view must name a RangeMonthView with a (Context) constructor: " + mMonthViewClass, e);
            }
        }
        return new DefaultRangeMonthView(getContext());
    }

    private class MonthAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mMonthCount;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            RangeMonthView view = createMonthView();
            monthAt(position, (year, month) -> view.setup(CalendarView.this, year, month));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Pages are rebuilt when the range changes
            return POSITION_NONE;
        }
    }
}
