package com.torvaro.comment.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 键值存储. Written on Android's own SharedPreferences instead of the MMKV library, whose native
 * part cannot load under Robolectric. Writes are committed at once, as MMKV writes are, so a value
 * survives an immediate restart. init must run first (MyApplication.onCreate does it).
 */
public class MMKVUtils {

    private static final String FILE_NAME = "mmkv_default";
    private static MMKVUtils instance;
    private SharedPreferences sp;

    private MMKVUtils() {
    }

    public static MMKVUtils getInstance() {
        if (null == instance) {
            instance = new MMKVUtils();
        }
        return instance;
    }

    public void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Integers and booleans are stored as such; any other value as its text.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        editor.commit();
    }

    /**
     * An absent key gives an empty string.
     */
    public String getString(String key) {
        return sp.getString(key, "");
    }

    /**
     * An absent key gives 0.
     */
    public int getInt(String key) {
        return sp.getInt(key, 0);
    }

    /**
     * An absent key gives false.
     */
    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    /**
     * Removes the key.
     */
    public void clear(String key) {
        sp.edit().remove(key).commit();
    }
}
