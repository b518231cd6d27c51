// Stand-in for the player's logger (com.cicada.player.utils), written from the app's calls. The
// player stand-ins write no log, so the settings are accepted and have no effect.
package com.cicada.player.utils;

import android.content.Context;

public class Logger {

    public enum LogLevel {
        AF_LOG_LEVEL_TRACE
    }

    private static final Logger INSTANCE = new Logger();

    public static Logger getInstance(Context context) {
        return INSTANCE;
    }

    public void enableConsoleLog(boolean enable) {
    }

    public void setLogLevel(LogLevel level) {
    }
}
