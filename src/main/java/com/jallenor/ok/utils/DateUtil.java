/*
 * Turns a "yyyy-MM-dd HH:mm:ss" time into a relative Chinese label such as "3天前". Both methods use
 * the same thresholds; convertGetTime adds a "进线" suffix and returns "刚刚进线" for under a minute.
 * Empty or unparseable input returns "".
 */
package com.jallenor.ok.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    /**
     * 获取更新时间
     *
     * @param time
     */
    public static String convertGetTime(String time) {
        if (TextUtils.isEmpty(time)) return "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        long current = new Date().getTime();
        long now = date.getTime();
        // A month is 31 days and a year is 12 such months (372 days). Each unit needs strictly
        // more than one unit's millis, and the quotient is truncated, e.g. 5,400,000 ms gives 1
        // hour; exactly 60,000 ms, or a future time, falls through to the just-now label. The
        // 1000L keeps the 31-day value of 2,678,400,000 ms from overflowing int, while the day
        // value of 86,400,000 fits.
        if (current - now > 1000L * 60 * 60 * 24 * 31 * 12) {
            return (current - now) / (1000L * 60 * 60 * 24 * 31 * 12) + "年前进线";
        }
        if (current - now > 1000L * 60 * 60 * 24 * 31) {
            return (current - now) / (1000L * 60 * 60 * 24 * 31) + "个月前进线";
        }
        if (current - now > 1000 * 60 * 60 * 24) {
            return (current - now) / (1000 * 60 * 60 * 24) + "天前进线";
        }
        if (current - now > 1000 * 60 * 60) {
            return (current - now) / (1000 * 60 * 60) + "小时前进线";
        }
        if (current - now > 1000 * 60) {
            return (current - now) / (1000 * 60) + "分钟前进线";
        }
        return "刚刚进线";
    }

    /**
     * 获取更新时间 通用版
     *
     * @param time
     */
    public static String convertTime(String time) {
        if (TextUtils.isEmpty(time)) return "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        long current = new Date().getTime();
        // The parsed time uses the device's default time zone.
        long now = date.getTime();
        if (current - now > 1000L * 60 * 60 * 24 * 31 * 12) {
            return (current - now) / (1000L * 60 * 60 * 24 * 31 * 12) + "年前";
        }
        if (current - now > 1000L * 60 * 60 * 24 * 31) {
            return (current - now) / (1000L * 60 * 60 * 24 * 31) + "个月前";
        }
        if (current - now > 1000 * 60 * 60 * 24) {
            return (current - now) / (1000 * 60 * 60 * 24) + "天前";
        }
        if (current - now > 1000 * 60 * 60) {
            return (current - now) / (1000 * 60 * 60) + "小时前";
        }
        if (current - now > 1000 * 60) {
            return (current - now) / (1000 * 60) + "分钟前";
        }
        return "刚刚";
    }
}
