/*
 * Process-wide holder for device details, session flags, a search key, a subject id, the user's
 * creation time and a set of question ids stored locally. Callers reach the one instance through
 * getInstance and share this state by reading and writing it through the accessors.
 */
package com.torvaro.comment.utils;

import java.util.HashSet;
import java.util.Set;

public class GlobalDataManager {
    private static GlobalDataManager instance;
    private String androidId;
    private String osMsg;
    private boolean registerReceive;
    /**
     * These default to "", while androidId and osMsg start as null until set.
     */
    private String QbHomeSubjectId = "";
    private String userCreateTime = "";
    /**
     * Backing store for addSet and setIsContain; being a HashSet, adding an id twice keeps one
     * entry, and it starts empty in each new process.
     */
    private Set<String> projectIdSet;
    private boolean isGiftClass;

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    private String searchKey = "";

    private GlobalDataManager() {
        projectIdSet = new HashSet<>();
    }

    /**
     * Created lazily on the first call and kept for the life of the process; later calls return
     * the same object.
     */
    public static GlobalDataManager getInstance() {
        if (null == instance) {
            instance = new GlobalDataManager();
        }
        return instance;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public String getOsMsg() {
        return osMsg;
    }

    public void setOsMsg(String osMsg) {
        this.osMsg = osMsg;
    }

    public boolean isRegisterReceive() {
        return registerReceive;
    }

    public void setRegisterReceive(boolean registerReceive) {
        this.registerReceive = registerReceive;
    }

    public String getUserCreateTime() {
        return userCreateTime;
    }

    public void setUserCreateTime(String userCreateTime) {
        this.userCreateTime = userCreateTime;
    }

    public boolean isGiftClass() {
        return isGiftClass;
    }

    public void setGiftClass(boolean giftClass) {
        isGiftClass = giftClass;
    }

    public void addSet(String questionId) {
        projectIdSet.add(questionId);
    }

    /**
     * 判断题目id是否在本地
     */
    public boolean setIsContain(String questionId) {
        return projectIdSet.contains(questionId);
    }

    public String getQbHomeSubjectId() {
        return QbHomeSubjectId;
    }

    public void setQbHomeSubjectId(String qbHomeSubjectId) {
        QbHomeSubjectId = qbHomeSubjectId;
    }
}
