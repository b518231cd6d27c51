/*
 * Filters Logcat output through one static level compared by enum ordinal, NONE < ERROR < DEBUG <
 * VERBOSE, and can also copy each printed line to storage through VHLogFileManager. Each method
 * checks the level and a non-empty message, prints with a "vh_"-prefixed tag, then calls
 * write2File, which does nothing unless enableSDCache(true) was called.
 */
package com.pelvador.logmanager;

import android.text.TextUtils;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * log的写入
 */
public final class VLog {

    /**
     * 日志打印的级别
     */
    public enum LogLevel {
        //不记录log
        NONE,
        //程序异常时的log
        ERROR,
        //全部log,
        DEBUG,
        VERBOSE
    }

    /**
     * Log等级
     */
    private static LogLevel mLogLevel = LogLevel.ERROR;
    /**
     * sdcard log buffer机制，并写入文件标志
     */
    private static boolean mEnableSDCache = false;
    private static final String TAG_PREFIX = "vh_";

    /**
     * 设置Log等级
     *
     * @param level
     */
    public static void setLogLevel(LogLevel level) {
        mLogLevel = level;
    }

    /**
     * 是否启用sdcard cache机制,主要通过 {@link VHLogFileManager}类来进行写入操作
     *
     * @param enableSDCache
     */
    public static void enableSDCache(boolean enableSDCache) {
        mEnableSDCache = enableSDCache;
    }

    public static void v(String tag, String msg) {
        // v and i both need VERBOSE. Example: at DEBUG (ordinal 2), d passes since 2 >= 2, but v
        // fails since 2 >= 3 is false.
        if (compare(mLogLevel, LogLevel.VERBOSE) && checkParam(msg)) {
            Log.v(makeTag(tag), msg);
            write2File(null, tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (compare(mLogLevel, LogLevel.VERBOSE) && checkParam(msg)) {
            Log.i(makeTag(tag), msg);
            write2File(null, tag, msg);
        }
    }


    public static void d(String tag, String msg) {
        if (compare(mLogLevel, LogLevel.DEBUG) && checkParam(msg)) {
            Log.d(makeTag(tag), msg);
            write2File(null, tag, msg);
        }
    }

    /**
     * Same as d, but lets the caller name a target file; the other methods pass null for it.
     */
    public static void d(String fileName, String tag, String msg) {
        if (compare(mLogLevel, LogLevel.DEBUG) && checkParam(msg)) {
            Log.d(makeTag(tag), msg);
            write2File(fileName, tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (compare(mLogLevel, LogLevel.ERROR) && checkParam(msg)) {
            Log.w(makeTag(tag), msg);
            write2File(null, tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (compare(mLogLevel, LogLevel.ERROR) && checkParam(msg)) {
            Log.e(makeTag(tag), msg);
            write2File(null, tag, msg);
        }
    }

    private static void write2File(String fileName, String tag, String msg) {
        if (mEnableSDCache) {
            String timeStamp = getTime();
            // File lines use the raw tag without the prefix, formatted as time -> tag ---> message
            // with a trailing newline.
            VHLogFileManager.writeToStorage(fileName, String
                    .format("%s -> %s ---> %s%s", timeStamp, tag, msg, "\n"));

        }
    }

    private static String getTime() {
        Date date = new Date();// 获取当前时间
        // Builds a new formatter on each call, using the device's default time zone and locale,
        // with second precision.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timeStamp1 = sdf.format(date); // 当期日期
        return timeStamp1;
    }

    private static boolean checkParam(String msg) {
        return !TextUtils.isEmpty(msg);
    }

    private static String makeTag(String tag) {
        // String.concat throws NullPointerException for a null tag, so callers must pass a tag
        // whenever the level and message checks pass.
        return TAG_PREFIX.concat(tag);
    }

    private static boolean compare(LogLevel src, LogLevel dest) {
        return src.ordinal() >= dest.ordinal();
    }
}
