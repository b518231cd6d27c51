/*
 * Gates Android Logcat output behind one process-wide level held in a static field. d, i and v
 * print only at FULL, while w, e and wtf print at any level except NONE. innerLog ignores the
 * level and prints at error priority whenever debugMode is set; that flag starts true and has no
 * setter. Every method drops null or empty messages before reaching Log.
 */
package com.pelvador.logmanager;

import android.text.TextUtils;
import android.util.Log;

/**
 * 内部日志管理,不需要单独导入
 *
 */
@Deprecated
public final class L {

    private static final String TAG = L.class.getSimpleName();

    public enum LogLevel {
        //不记录log
        NONE,
        //程序异常时的log
        NORMAL,
        //全部log,包括Debug
        FULL;
    }
    /**
     * Log等级
     */
    private static LogLevel mLogLevel = LogLevel.NORMAL;
    /**
     * 内部log打开,调试模式
     */
    private static boolean debugMode = true;

    /**
     * 设置Log等级
     *
     * @param level
     */
    public static void setLogLevel(LogLevel level) {
        mLogLevel = level;
    }

    public static void d(String tag, String msg) {
        if (mLogLevel == LogLevel.FULL && checkParam(msg)) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (mLogLevel == LogLevel.FULL && checkParam(msg)) {
            Log.i(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (mLogLevel == LogLevel.FULL && checkParam(msg)) {
            Log.v(tag, msg);
        }
    }


    public static void wtf(String tag, String msg) {
        if (mLogLevel != LogLevel.NONE && checkParam(msg)) {
            Log.wtf(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (mLogLevel != LogLevel.NONE && checkParam(msg)) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (mLogLevel != LogLevel.NONE && checkParam(msg)) {
            Log.e(tag, msg);
        }
    }

    public static void innerLog(String tag, String msg) {
        // Logs at error priority even when the level is NONE or NORMAL, because only debugMode is
        // checked here.
        if (debugMode && checkParam(msg)) {
            Log.e(tag, msg);
        }
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so such messages are skipped without any
     * output.
     */
    private static boolean checkParam(String msg) {
        return !TextUtils.isEmpty(msg);
    }

}
