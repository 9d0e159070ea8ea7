/*
 * Turns server time values into display strings and formats calendars with fixed patterns, all in
 * the China locale. The parse path accepts either epoch milliseconds or the server's date-time
 * text, and each call builds a fresh SimpleDateFormat.
 */
package com.ixralio.zhd.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * 时间格式化
 */

public class DateUtils {

    private static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * @param time    接口返回的时间："yyyy-MM-dd HH:mm:ss" 或毫秒时间戳
     * @param pattern 显示格式
     */
    public static String toTimestamp(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        Date date;
        // A string of digits only is read as epoch milliseconds, so "0" becomes the epoch start.
        // Any other text is parsed with the server pattern.
        if (TextUtils.isDigitsOnly(time)) {
            date = new Date(Long.parseLong(time));
        } else {
            try {
                date = new SimpleDateFormat(SERVER_PATTERN, Locale.CHINA).parse(time);
            } catch (ParseException e) {
                // Text that does not fit the server pattern is returned unchanged rather than
                // dropped.
                return time;
            }
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String getDateStr(GregorianCalendar calendar) {
        return format(calendar, "yyyy-MM-dd");
    }

    public static String getFullTimeStr(GregorianCalendar calendar) {
        return format(calendar, "yyyy-MM-dd HH:mm:ss");
    }

    public static String getFullTimeStrWithoutSec(GregorianCalendar calendar) {
        return format(calendar, "yyyy-MM-dd HH:mm");
    }

    public static String getTimeStr(GregorianCalendar calendar) {
        return format(calendar, "HH:mm:ss");
    }

    public static String getTimeStrWithoutSec(GregorianCalendar calendar) {
        return format(calendar, "HH:mm");
    }

    /**
     * A new formatter on each call means no SimpleDateFormat instance, which holds mutable state,
     * is shared between callers.
     */
    private static String format(GregorianCalendar calendar, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }
}
