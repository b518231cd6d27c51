/*
 * Writes debug and error lines to Logcat through one shared instance, all under the tag LogUtils.
 */
package com.torvaro.comment.utils;

import android.util.Log;

/**
 * 日志: every line goes out under one tag.
 */
public class LogUtils {

    private static final String TAG = "LogUtils";
    private static LogUtils instance;

    private LogUtils() {
    }

    public static LogUtils getInstance() {
        if (null == instance) {
            instance = new LogUtils();
        }
        return instance;
    }

    public void d(String msg) {
        // String.valueOf logs a null message as the text null.
        Log.d(TAG, String.valueOf(msg));
    }

    public void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
