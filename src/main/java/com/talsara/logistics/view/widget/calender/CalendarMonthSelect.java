/*
 * A month-navigation header for a calendar, with back and next arrow buttons and year, month and
 * day labels. It keeps the shown year and month between a lower and an upper bound. By default the
 * upper bound is the current month and the lower bound is December 2000. The arrows step one month
 * at a time, refresh the labels, grey out whichever arrow sits at a bound, and report each step to
 * an optional listener. Callers that jump directly must call setYear before setMonth, because the
 * month check reads the year already stored.
 */
package com.talsara.logistics.view.widget.calender;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talsara.logistics.R;
import com.talsara.logistics.utils.DateUtil;

public class CalendarMonthSelect extends LinearLayout {
    /**
     * When true, the day label is shown, both arrows stop responding, and the arrow tints are no
     * longer refreshed.
     */
    private boolean isSelectDay = false;
    /**
     * nmYear and nmMonth are the month currently shown, with months counted from 1 to 12.
     */
    private int nmYear, nmMonth, maxYear, maxMonth, minYear, minMonth;
    private ImageView btnBack, btnNext;
    private TextView tvYear, tvMonth, tvDay;
    private OnMonthChangeListener changeListener;

    public OnMonthChangeListener getChangeListener() {
        return changeListener;
    }

    public void setChangeListener(OnMonthChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public int getMaxYear() {
        return maxYear;
    }

    public void setMaxYear(int maxYear) {
        this.maxYear = maxYear;
    }

    public int getMaxMonth() {
        return maxMonth;
    }

    public void setMaxMonth(int maxMonth) {
        this.maxMonth = maxMonth;
    }

    public int getMinYear() {
        return minYear;
    }

    public void setMinYear(int minYear) {
        this.minYear = minYear;
    }

    public int getMinMonth() {
        return minMonth;
    }

    public void setMinMonth(int minMonth) {
        this.minMonth = minMonth;
    }

    public CalendarMonthSelect(Context context) {
        this(context, null);
    }

    public CalendarMonthSelect(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CalendarMonthSelect(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        setListener();
    }

    private void setListener() {
        btnBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toLast();
            }
        });
        btnNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toNext();
            }
        });
    }

    private void init() {
    	// The layout is inflated into this view, so the findViewById calls below look up its
    	// children and must come after the inflate call.
    	setOrientation(LinearLayout.VERTICAL);
        nmYear = DateUtil.getNowYear();
        nmMonth = DateUtil.getNowMonth();
        maxYear = DateUtil.getNowYear();
        maxMonth = DateUtil.getNowMonth();
        minYear = 2000;
        minMonth = 12;
        inflate(getContext(), R.layout.calendar_month_select_layout, this);
        btnBack = findViewById(R.id.btn_back);
        btnNext = findViewById(R.id.btn_next);
        tvYear = findViewById(R.id.tv_year);
        tvMonth = findViewById(R.id.tv_month);
        tvDay = findViewById(R.id.tv_day);
        // Year goes first because setMonth checks the month against whichever bound matches the
        // stored year.
        setYear(nmYear);
        setMonth(nmMonth);
    }

    public void toLast() {
        if (isSelectDay) {
            return;
        }
        // The && binds before the ||, so a step back is allowed in any year after minYear, but
        // within minYear only above minMonth. For example, at 2000/12 with the default bounds
        // nothing happens.
        if (nmYear > minYear || nmMonth > minMonth && nmYear == minYear) {
            // Going back from January wraps to December of the previous year, so 2021/1 becomes
            // 2020/12. The year is computed before the month because it reads the old month value.
            nmYear = nmMonth > 1 ? nmYear : nmYear - 1;
            nmMonth = nmMonth > 1 ? nmMonth - 1 : 12;
            setYear(nmYear);
            setMonth(nmMonth);
            // The new month is reported first, then the direction of the step.
            if (changeListener != null) {
                changeListener.onChangeMonth(nmYear, nmMonth);
                changeListener.onToLast();
            }
        }
    }

    public void toNext() {
        if (isSelectDay) {
            return;
        }
        // This mirrors toLast: any year before maxYear may move forward, but within maxYear only
        // months below maxMonth may.
        if (nmYear < maxYear || nmMonth < maxMonth && nmYear == maxYear) {

            // Going forward from December wraps to January of the next year, so 2020/12 becomes
            // 2021/1.
            nmYear = nmMonth > 11 ? nmYear + 1 : nmYear;
            nmMonth = nmMonth > 11 ? 1 : nmMonth + 1;
            setYear(nmYear);
            setMonth(nmMonth);
            if (changeListener != null) {
                changeListener.onChangeMonth(nmYear, nmMonth);
                changeListener.onToNext();
            }
        }
    }

    public void setYear(int year) {
        // A year outside the bounds leaves nmYear and the label unchanged, but the arrow tints are
        // still recomputed.
        if (year <= maxYear && year >= minYear) {
            nmYear = year;
            tvYear.setText(nmYear + "年");
        }
        reView();
    }

    public void setMonth(int month) {
        // Only the bound that matches the current year is checked. In a year strictly between the
        // bounds, any month value is accepted as given.
        if (nmYear == maxYear) {
            if (month <= maxMonth) {
                nmMonth = month;
                tvMonth.setText(nmMonth + "月");
            }
        } else if (nmYear == minYear) {
            if (month >= minMonth) {
                nmMonth = month;
                tvMonth.setText(nmMonth + "月");
            }
        } else {
            nmMonth = month;
            tvMonth.setText(nmMonth + "月");
        }
        reView();
    }

    public void setDay(int day) {
        tvDay.setText(day + "");
        reView();
    }

    /**
     * The back arrow is greyed at exactly minYear/minMonth and the next arrow at exactly
     * maxYear/maxMonth. Every other position gets the dark title colour.
     */
    private void reView() {
        if (!isSelectDay) {
            if (nmYear == minYear && nmMonth == minMonth) {
                // Image tint lists need API 21, so on older devices the arrows keep their default
                // look.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    btnBack.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.gray_e6e6e6)));
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    btnBack.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.title_black)));
                }
            }
            if (nmYear == maxYear && nmMonth == maxMonth) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    btnNext.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.gray_e6e6e6)));
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    btnNext.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.title_black)));
                }
            }
        }
    }

    /**
     * This only toggles the day label. The tints are refreshed on the next setYear, setMonth or
     * setDay call.
     */
    public void setSelectDay(boolean selectDay) {
        isSelectDay = selectDay;
        if (isSelectDay) {
            tvDay.setVisibility(VISIBLE);
        } else {
            tvDay.setVisibility(GONE);
        }
    }

    public interface OnMonthChangeListener {
        void onToLast();

        void onToNext();

        void onChangeMonth(int nmYear, int nmMonth);
    }

}
