package com.torvaro.comment.utils;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * 系统信息: the device and OS details sent with error reports.
 */
public class OSUtils {

    /**
     * A new map on each call, so callers may add their own entries.
     */
    public static Map<String, Object> getOsMsg() {
        Map<String, Object> map = new HashMap<>();
        map.put("BRAND", Build.BRAND);
        map.put("MODEL", Build.MODEL);
        map.put("OSVERSION", Build.VERSION.RELEASE);
        map.put("SDKINT", Build.VERSION.SDK_INT);
        return map;
    }
}
