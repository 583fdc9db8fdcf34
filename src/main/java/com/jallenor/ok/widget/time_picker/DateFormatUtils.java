/*
 * Converts between date strings and epoch milliseconds with SimpleDateFormat in Locale.CHINA and
 * the default time zone. It uses the same two patterns as CustomDatePicker's date-only and precise
 * modes.
 */
package com.jallenor.ok.widget.time_picker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期与时间戳互转
 */
public class DateFormatUtils {

    private static final String DATE_FORMAT_PATTERN_YMD = "yyyy-MM-dd";
    private static final String DATE_FORMAT_PATTERN_YMD_HM = "yyyy-MM-dd HH:mm";

    /**
     * 日期字符串转时间戳
     *
     * @param isPreciseTime true: "yyyy-MM-dd HH:mm"; false: "yyyy-MM-dd"
     */
    public static long str2Long(String dateStr, boolean isPreciseTime) {
        return str2Long(dateStr, isPreciseTime ? DATE_FORMAT_PATTERN_YMD_HM : DATE_FORMAT_PATTERN_YMD);
    }

    /**
     * 按给定格式把日期字符串转成时间戳, 解析失败时为 0
     */
    public static long str2Long(String dateStr, String pattern) {
        try {
            // A string that fails to parse returns 0. Parsing is lenient by default, so a month of
            // 13 rolls into January of the next year instead of failing.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(dateStr).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 时间戳转日期字符串
     */
    public static String long2Str(long timestamp, boolean isPreciseTime) {
        return new SimpleDateFormat(isPreciseTime ? DATE_FORMAT_PATTERN_YMD_HM : DATE_FORMAT_PATTERN_YMD, Locale.CHINA)
                .format(timestamp);
    }
}
