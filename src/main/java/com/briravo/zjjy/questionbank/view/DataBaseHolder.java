/*
 * Keeps one lazily created, process-wide key/value store that any screen can write to and read
 * from by string key.
 */
package com.briravo.zjjy.questionbank.view;

import java.util.HashMap;
import java.util.Map;

/**
 * description: 单例存储相关数据对象 各页面共用
 */
public class DataBaseHolder {
    private static volatile DataBaseHolder instance;

    private Map dataList = new HashMap();

    /**
     * Double-checked locking on the volatile field creates a single instance and makes it visible
     * fully built to other threads.
     */
    public static DataBaseHolder getInstance(){
        if(instance == null){
            synchronized (DataBaseHolder.class){
                if (instance == null){
                    instance = new DataBaseHolder();
                }
            }
        }
        return instance;
    }

    public void setData(String key, Object data){
        dataList.remove(key);
        dataList.put(key,data);
    }

    /**
     * Returns null both for an unknown key and for a key stored with null.
     */
    public Object getData(String key){
        return dataList.get(key);
    }
}
