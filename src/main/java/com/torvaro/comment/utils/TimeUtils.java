/*
 * Turns millisecond durations into padded clock-style strings, either "HH:mm:ss" style or
 * minutes-and-seconds text.
 */
package com.torvaro.comment.utils;

/**
 * 获取时间  工具类
 */
public class TimeUtils {

    /**
     * For example 3725000 gives allSeconds 3725 and "01:02:05"; the hour part appears only when
     * hours is at least 1, so 65000 gives "01:05".
     */
    public static String formatMs(long play_time) {
        int allSeconds = (int) (play_time / 1000);
        int seconds = allSeconds % 60;
        int minutes = (allSeconds / 60) % 60;
        int hours = allSeconds / 3600;

        StringBuilder builder = new StringBuilder("");
        // Hours above 9 print without padding, so 360000000 gives hours 100 and "100:00:00".
        if (hours > 9) {
            builder.append(hours).append(":");
        } else if (hours > 0) {
            builder.append("0").append(hours).append(":");
        }

        if (minutes > 9) {
            builder.append(minutes).append(":");
        } else if (minutes > 0) {
            builder.append("0").append(minutes).append(":");
        } else {
            builder.append("00").append(":");
        }

        if (seconds > 9) {
            builder.append(seconds);
        } else if (seconds > 0) {
            builder.append("0").append(seconds);
        } else {
            builder.append("00");
        }
        return builder.toString();
    }

    public static String formatMsStr(long play_time) {
        int allSeconds = (int) (play_time / 1000);
        int seconds = allSeconds % 60;
        // These are total minutes, not wrapped at 60, and no hour part is written, so 3725000
        // gives "62分05秒" while 125000 gives "02分05秒".
        int minutes = allSeconds / 60;
        int hours = allSeconds / 3600;

        StringBuilder builder = new StringBuilder("");

        if (minutes > 9) {
            builder.append(minutes).append("分");
        } else if (minutes > 0) {
            builder.append("0").append(minutes).append("分");
        } else {
            builder.append("00").append("分");
        }

        if (seconds > 9) {
            builder.append(seconds).append("秒");
        } else if (seconds > 0) {
            builder.append("0").append(seconds).append("秒");
        } else {
            builder.append("00").append("秒");
        }
        return builder.toString();
    }
}
