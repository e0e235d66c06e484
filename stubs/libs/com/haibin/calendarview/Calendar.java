// Stand-in for CalendarView (com.haibin.calendarview, not served here): written from this project's calls.
package com.haibin.calendarview;

import android.os.Build;

/**
 * One day of the calendar as a month page shows it.
 */
public class Calendar {

    private static final String[] LUNAR_DAYS = {"初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
            "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
            "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"};
    private static final String[] LUNAR_MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};

    final int year;
    /** 1 to 12 */
    final int month;
    final int day;
    /** The day belongs to the month of the page it is drawn on. */
    final boolean currentMonth;
    final boolean currentDay;
    private String lunar;

    Calendar(int year, int month, int day, boolean currentMonth, boolean currentDay) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.currentMonth = currentMonth;
        this.currentDay = currentDay;
    }

    public int getDay() {
        return day;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    /**
     * The mark set on this day; no marks are set in this calendar, so null.
     */
    public String getScheme() {
        return null;
    }

    /**
     * The Chinese lunar day ("初一" shows the lunar month instead); empty before Android 7,
     * which lacks the Chinese calendar.
     */
    public String getLunar() {
        if (lunar == null) {
            lunar = "";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                android.icu.util.Calendar chinese = new android.icu.util.ChineseCalendar();
                java.util.Calendar date = java.util.Calendar.getInstance();
                date.clear();
                date.set(year, month - 1, day, 12, 0);
                chinese.setTimeInMillis(date.getTimeInMillis());
                int lunarDay = chinese.get(android.icu.util.Calendar.DAY_OF_MONTH);
                int lunarMonth = chinese.get(android.icu.util.Calendar.MONTH);
                boolean leap = chinese.get(android.icu.util.ChineseCalendar.IS_LEAP_MONTH) == 1;
                lunar = lunarDay == 1 ? (leap ? "闰" : "") + LUNAR_MONTHS[lunarMonth] : LUNAR_DAYS[lunarDay - 1];
            }
        }
        return lunar;
    }

    /** The day n days later (earlier for negative n), as a plain date. */
    Calendar plusDays(int n) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, day);
        date.add(java.util.Calendar.DAY_OF_MONTH, n);
        return new Calendar(date.get(java.util.Calendar.YEAR), date.get(java.util.Calendar.MONTH) + 1,
                date.get(java.util.Calendar.DAY_OF_MONTH), false, false);
    }

    /** Days compare by this key: yyyyMMdd as a number. */
    int key() {
        return year * 10000 + month * 100 + day;
    }

    /**
     * The date as yyyyMMdd, e.g. 20240305.
     */
    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }
}
