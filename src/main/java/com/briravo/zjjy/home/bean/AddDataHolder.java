/*
 * Holds a single keyed object for the whole process. getInstance creates the instance lazily with
 * double-checked locking on a volatile field. setData empties the map before storing, so only the
 * latest key survives, and getData returns null for any earlier key.
 */
package com.briravo.zjjy.home.bean;

import com.torvaro.comment.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class AddDataHolder {
    /**
     * Because of the clear in setData, this map holds at most one entry.
     */
    private Map dataList = new HashMap();

    private volatile static AddDataHolder instance;

    public static AddDataHolder getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads from each creating an
            // instance.
            synchronized (AddDataHolder.class) {
                if (instance == null) {
                    instance = new AddDataHolder();
                }
            }
        }
        return instance;
    }

    public void setData(String key, Object object) {
        LogUtils.getInstance().d("AddDataHolder----setData" + dataList.size());
        dataList.clear();
        dataList.put(key, object);
    }

    public Object getData(String key) {
        LogUtils.getInstance().d("AddDataHolder----" + dataList.size());
        return dataList.get(key);
    }
}
