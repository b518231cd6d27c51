/*
 * Formats Date values and "yyyy-MM-dd HH:mm:ss" strings into display text, parses such strings
 * back, and derives timestamps, intervals and relative-age labels. Nearly every formatter and
 * parser is built fresh on each call and pinned to GMT+8, so output does not depend on the device
 * time zone; getCourseYear instead reads the device-default Calendar. Most string inputs go
 * through strToDate first, so text it can't parse becomes null, "" or a fallback value, depending
 * on the caller.
 */
package com.torvaro.comment.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {
    /**
     * Input layout that strToDate, currentDateParserLong and dateParserLong rely on; string
     * arguments to getSpecTimeStr, getMMDD, getHHMM, getDateStrToStr and isToday must match it.
     */
    private static final String YYYY_MM_DD_H_M_S = "yyyy-MM-dd HH:mm:ss";
    private static final String YYYY_MM_DD = "yyyy-MM-dd";
    private static final String YYYY_MM_DD_1 = "yyyy/MM/dd";
    private static final String YYYY_MM_DD_2 = "yyyy.MM.dd";
    private static final String H_M = "HH:mm";
    private static final String MM_DD = "MM-dd";

    /**
     * Null input gives null here and in getDateStr1, but "" in getDateStr2 and getDateStr3, so
     * callers must handle both.
     */
    public static String getDateStr(Date date) {
        if (date == null) return null;
        SimpleDateFormat sdf = new SimpleDateFormat(YYYY_MM_DD);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return sdf.format(date);
    }

    public static String getDateStr2(Date date) {
        if (date == null) return "";
        SimpleDateFormat sdf = new SimpleDateFormat(YYYY_MM_DD_2);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return sdf.format(date);
    }

    public static String getDateStr3(Date date) {
        if (date == null) return "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return sdf.format(date);
    }

    public static String getDateStr1(Date date) {
        if (date == null) return null;
        SimpleDateFormat sdf = new SimpleDateFormat(YYYY_MM_DD_1);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return sdf.format(date);
    }

    /**
     * Uses the device's default time zone, not GMT+8, so around New Year's midnight it can differ
     * from getDateStr3(new Date()).
     */
    public static int getCourseYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    /**
     * type is any SimpleDateFormat pattern; an invalid pattern makes the constructor throw
     * IllegalArgumentException, which is not caught here.
     */
    public static String getDateStrType(Date date, String type) {
        if (date == null) return null;
        SimpleDateFormat sdf = new SimpleDateFormat(type);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return sdf.format(date);
    }

    public static String getSpecTimeStr(String timeStr) {
        if (TextUtils.isEmpty(timeStr)) return "";
        try {
            SimpleDateFormat sdf = null;
            // Strings falling on today in GMT+8 show only the time, such as "09:05"; any other day
            // shows a short date such as "23/04/07".
            if (!isToday(timeStr)) {
                sdf = new SimpleDateFormat("yy/MM/dd");
            } else {
                sdf = new SimpleDateFormat(DateUtils.H_M);
            }
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            // If timeStr doesn't match the full pattern, strToDate returns null, format throws,
            // and the catch below turns that into "".
            return sdf.format(strToDate(timeStr));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns null for empty input or a parse failure; SimpleDateFormat.parse reads only a
     * matching prefix, so characters after the seconds are ignored.
     */
    public static Date strToDate(String str) {
        if (TextUtils.isEmpty(str)) return null;
        SimpleDateFormat sdf = new SimpleDateFormat(YYYY_MM_DD_H_M_S);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        try {
            return sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 转换时间
     */
    public static String getDateStrToStr(String str) {
        // Gives null when str can't be parsed, because getDateStr1 passes null through.
        return getDateStr1(strToDate(str));
    }

    /**
     * 获取MM-dd格式如: 02-12
     */
    public static String getMMDD(String str) {
        if (TextUtils.isEmpty(str)) return "";
        Date date = strToDate(str);
        if (date == null) return "";
        SimpleDateFormat mmdd = new SimpleDateFormat(MM_DD);
        mmdd.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return mmdd.format(date);
    }

    /**
     * 获取HH:mm格式如: 01:34
     */
    public static String getHHMM(String str) {
        // No separate empty check is needed, since strToDate already maps empty input to null.
        Date date = strToDate(str);
        if (date == null) return "";
        SimpleDateFormat hhmm = new SimpleDateFormat(H_M);
        hhmm.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return hhmm.format(date);

    }

    /**
     * 时间转时间戳
     */
    public static long timeToStamp(String timers, String timeType) {
        // Empty input yields 0; if parsing fails, date keeps its initial value, so the current
        // time in milliseconds is returned instead.
        if (TextUtils.isEmpty(timers)) return 0;
        Date date = new Date();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(timeType);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            date = sdf.parse(timers);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * 时间戳转时间
     */
    public static String stampToTime(long stamp, String timeType) {
        // stamp is epoch milliseconds; for example 0 with "yyyy-MM-dd HH:mm" gives "1970-01-01
        // 08:00" because of GMT+8.
        Date date = new Date();// 取时间
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(timeType);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        date = new Date(stamp);

        return simpleDateFormat.format(date);
    }

    /**
     * 当前时间转android可识别的毫秒
     */
    public static Long currentDateParserLong() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(YYYY_MM_DD_H_M_S);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        Long longTime = 0L;
        try {
            // The format-then-parse round trip drops milliseconds: a current time of 12:00:00.750
            // comes back as 12:00:00.000.
            longTime = simpleDateFormat.parse(simpleDateFormat.format(Calendar.getInstance().getTime())).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return longTime;
    }

    /**
     * date转android可识别的毫秒
     */
    public static Long dateParserLong(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(YYYY_MM_DD_H_M_S);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        Long longTime = 0L;
        try {
            // Same round trip as above, truncating the given date to whole seconds.
            longTime = simpleDateFormat.parse(simpleDateFormat.format(date)).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return longTime;
    }

    /**
     * 当前时间和某个时间差
     */
    public static Long getTimeIntervalLong(String time, String timeType) {
        long timeInterval = 0;
        try {
            // Both sides pass through timeType, so precision follows the pattern: with
            // "yyyy-MM-dd", a time one day ahead gives 86400000 whatever the current hour, and a
            // positive result means the time is in the future.
            timeInterval = timeToStamp(time, timeType) - timeToStamp(getDateStrType(new Date(), timeType), timeType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeInterval;

    }

    /**
     * 判断给定时间字符串是否是今天（东八区）
     */
    public static boolean isToday(String sdate) {
        // Empty or unparseable input gives null here and so returns false.
        Date time = strToDate(sdate);
        Date today = new Date();
        if (time != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(YYYY_MM_DD);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            String nowDate = sdf.format(today);
            // Compares GMT+8 day strings rather than a millisecond gap, so 23:59 and 00:01 on
            // consecutive days count as different days.
            String timeDate = sdf.format(time);
            if (nowDate.equals(timeDate)) {
                return true;
            }
        }
        return false;
    }

    // 获取当前时间戳
    public static String getCurrentTimeStr() {
        return String.valueOf(System.currentTimeMillis());
    }

    // 获取两个时间之间的间隔
    public static String getDiffTime(Long startDate) {
        // startDate is epoch milliseconds; anything under 24 hours old, including a startDate in
        // the future, yields "今天".
        long currentTime = System.currentTimeMillis();
        long seconds = (currentTime - startDate) / 1000;
        if (seconds < 60) {
            return "今天";
        }
        long minutes = seconds / 60;
        if (minutes < 60) {
            return "今天";
        }
        long hours = minutes / 60;
        if (hours < 24) {
            return "今天";
        }
        long days = hours / 24;
        // Months are 30-day blocks and a year is 12 such months: 45 days gives "1月前", and 400 days
        // gives months 13, then "1 年前".
        if (days < 30) {
            return days + "天前";
        }
        // 大于30天前都精确到月
        long months = days / 30;
        if (months < 12) {
            return months + "月前";
        }
        // 大于12月前都精确到年
        long year = months / 12;
        return year + " 年前";
    }
}
