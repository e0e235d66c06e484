/*
 * Reads the current year and a 1-based month from a Calendar in the device's default time zone.
 */
package com.talsara.logistics.utils;

import java.util.Calendar;

/**
 * 日期工具类
 */
public class DateUtil {

    /**
     * 当前年份，如 2024
     */
    public static int getNowYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 当前月份，1-12
     */
    public static int getNowMonth() {
        // Calendar.MONTH counts from zero, so January, 0, becomes 1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }
}
