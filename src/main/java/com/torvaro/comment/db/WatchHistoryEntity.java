/*
 * Room row type for watch_bk_zj, keyed by sectionId, with every other column stored as nullable
 * text. Room builds rows through the no-argument constructor and setters. App code can use the
 * three-argument constructor to make a short record.
 */
package com.torvaro.comment.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * The local learning record of one section in watch_bk_zj: when it was last watched (recordTime,
 * ms as text) and how far (leanDuration).
 */
@Entity(tableName = "watch_bk_zj")
public class WatchHistoryEntity {

    @PrimaryKey
    @NonNull
    private String sectionId;
    private String bkId;
    private String chapterId;
    private String recordTime;
    private String progress;
    private String isPray;
    private String leanDuration;

    public WatchHistoryEntity() {
    }

    @Ignore
    public WatchHistoryEntity(@NonNull String sectionId, String recordTime, String leanDuration) {
        this.sectionId = sectionId;
        this.recordTime = recordTime;
        this.leanDuration = leanDuration;
    }

    @NonNull
    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(@NonNull String sectionId) {
        this.sectionId = sectionId;
    }

    public String getBkId() {
        return bkId;
    }

    public void setBkId(String bkId) {
        this.bkId = bkId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getIsPray() {
        return isPray;
    }

    public void setIsPray(String isPray) {
        this.isPray = isPray;
    }

    public String getLeanDuration() {
        return leanDuration;
    }

    public void setLeanDuration(String leanDuration) {
        this.leanDuration = leanDuration;
    }
}
