/*
 * Process-wide single-slot store for dictionary data, obtained through lazy double-checked
 * locking. setData clears the map first, so each call replaces whatever key was stored before.
 */
package com.briravo.zjjy.home.bean;

import java.util.HashMap;
import java.util.Map;

public class DictMapHolder {

    /**
     * Key constant for callers to pass to setData and getData.
     */
    public static final String dictData = "dictData";

    private volatile static DictMapHolder instance;

    private Map dataList = new HashMap();

    public static DictMapHolder getInstance() {
        if (instance == null) {
            synchronized (DictMapHolder.class) {
                if (instance == null) {
                    instance = new DictMapHolder();
                }
            }
        }
        return instance;
    }

    /**
     * The constructor is public, so code can also create separate instances, each with its own
     * map, apart from the shared one.
     */
    public DictMapHolder() {
    }

    public void setData(String key, Object map) {
        dataList.clear();
        dataList.put(key, map);
    }

    public Object getData(String key) {
        // For a missing key this returns null, the same as a plain get would.
        if (dataList.containsKey(key)) {
            return dataList.get(key);
        }
        return null;
    }

}
