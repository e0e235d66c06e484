/*
 * A bottom-anchored dialog for choosing a date range. It wraps a range calendar limited to 1
 * January 2000 through today, together with a month-navigation header. The calendar and the header
 * are kept in step both ways: scrolling the calendar updates the header, and the header arrows
 * scroll the calendar, which fires the month-change callback again with the new month. Confirming
 * with a non-empty selection hands the range to an optional listener and cancels the dialog.
 */
package com.talsara.logistics.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.haibin.calendarview.Calendar;
import com.talsara.logistics.R;
import com.talsara.logistics.databinding.DialogCalenderLayoutBinding;
import com.talsara.logistics.utils.DisplayUtil;
import com.talsara.logistics.view.widget.calender.CalendarMonthSelect;

import java.util.List;

public class CalendarDialog extends Dialog {

    DialogCalenderLayoutBinding binding;
    Context context;
    private OnCelendarSelectListener onCelendarSelectListener;

    public OnCelendarSelectListener getOnCelendarSelectListener() {
        return onCelendarSelectListener;
    }

    public void setOnCelendarSelectListener(OnCelendarSelectListener onCelendarSelectListener) {
        this.onCelendarSelectListener = onCelendarSelectListener;
    }

    public CalendarDialog(Context context) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_calender_layout, null, false);
        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.dialog_animation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = DisplayUtil.getScreenHeight(context);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.dimAmount = 0.5f;
        onWindowAttributesChanged(lp);
        setCanceledOnTouchOutside(true);
        initCalendar();
        setListener();

    }

    private void initCalendar() {
        //设置可以选择的起始日期
        binding.calendarView.setRange(2000, 1, 1,
                binding.calendarView.getCurYear(),
                binding.calendarView.getCurMonth(),
                binding.calendarView.getCurDay());
        // Posting defers the scroll until the calendar view has been laid out, so it lands on the
        // current month.
        binding.calendarView.post(new Runnable() {
            @Override
            public void run() {
                binding.calendarView.scrollToCurrent();
            }
        });

    }

    private void setListener() {
        binding.calendarView.setOnMonthChangeListener((year, month) -> {
            // Year is set before month because the header's month check compares against the
            // stored year.
            binding.mMonthSelectView.setYear(year);
            binding.mMonthSelectView.setMonth(month);
        });
        binding.mMonthSelectView.setChangeListener(new CalendarMonthSelect.OnMonthChangeListener() {
            @Override
            public void onToLast() {
                // The header has already moved a month. This animated scroll then triggers the
                // calendar's month-change callback, which re-applies the same year and month.
                binding.calendarView.scrollToPre(true);
            }

            @Override
            public void onToNext() {
                binding.calendarView.scrollToNext(true);
            }

            @Override
            public void onChangeMonth(int nmYear, int nmMonth) {
            }
        });
        binding.btnCancel.setOnClickListener(v -> dismiss());
        binding.btnConfirm.setOnClickListener(v -> {
            List<Calendar> calendars = binding.calendarView.getSelectCalendarRange();
            // Without a selected range, confirm does nothing and the dialog stays open.
            if (calendars == null || calendars.size() == 0) {
                return;
            }
            for (Calendar calendar : calendars) {
                Log.e("SelectCalendarRange", calendar.toString() + " -- " + calendar.getScheme() + "  --  " + calendar.getLunar());

            }
            if (onCelendarSelectListener != null) {
                onCelendarSelectListener.onCheckDate(calendars);
            }

            // cancel is used rather than dismiss, so any cancel listener on this dialog also runs
            // after a confirmed selection.
            cancel();
        });
    }

    public interface OnCelendarSelectListener {
        void onCheckDate(List<Calendar> calendars);
    }

}
