/*
 * Holds the data for one child entry of the play menu: identifiers, media and chapter references,
 * durations, progress, purchase and preview values, a title and a sort order. It is Serializable,
 * and each of its fields is a String or a primitive. The two menu adapters read only title and
 * learning from it.
 */
package com.briravo.zjjy.course.bean;

import java.io.Serializable;

public class ChildrenDTO1 implements Serializable {

    private String recordTime;
    private String pathAuth;
    private String mediaId;
    /**
     * size is a primitive long, so an unset value reads as 0 rather than null, unlike the String
     * fields.
     */
    private long size;
    private String checkType;
    private String id;
    /**
     * learnDuration and videoDuration each have a separate ...String field beside them. Each
     * setter updates only its own field, so changing one field of a pair leaves the other as it
     * was.
     */
    private String learnDuration;
    private String videoDuration;
    private String sizeFormat;
    /**
     * progress is held as text, like learnRatio, so any arithmetic on either value needs parsing
     * by the caller first.
     */
    private String progress;
    private String videoDurationString;
    private String chapterId;
    private String learnDurationString;
    /**
     * A value of "1" marks the entry as learned. PlayMenuPopTwoAdapter then turns the title blue
     * and shows iv, and PlayMenuPopAdapter drops clicks on the entry.
     */
    private String learning;
    /**
     * purchased and preview are held as Strings, and no code here interprets their values.
     */
    private String purchased;
    private String preview;
    private String title;
    private String learnRatio;
    private String learnChannel;
    /**
     * sort is a primitive int defaulting to 0, so entries with no sort set all share that value.
     */
    private int sort;

    public String getLearnRatio() {
        return learnRatio;
    }

    public void setLearnRatio(String learnRatio) {
        this.learnRatio = learnRatio;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getLearnChannel() {
        return learnChannel;
    }

    public void setLearnChannel(String learnChannel) {
        this.learnChannel = learnChannel;
    }
    public String getPurchased() {
        return purchased;
    }

    public void setPurchased(String purchased) {
        this.purchased = purchased;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }
    public String getPathAuth() {
        return pathAuth;
    }

    public void setPathAuth(String pathAuth) {
        this.pathAuth = pathAuth;
    }

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLearnDuration() {
        return learnDuration;
    }

    public void setLearnDuration(String learnDuration) {
        this.learnDuration = learnDuration;
    }

    public String getLearnDurationString() {
        return learnDurationString;
    }

    public void setLearnDurationString(String learnDurationString) {
        this.learnDurationString = learnDurationString;
    }

    public String getLearning() {
        return learning;
    }

    public void setLearning(String learning) {
        this.learning = learning;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getSizeFormat() {
        return sizeFormat;
    }

    public void setSizeFormat(String sizeFormat) {
        this.sizeFormat = sizeFormat;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getVideoDurationString() {
        return videoDurationString;
    }

    public void setVideoDurationString(String videoDurationString) {
        this.videoDurationString = videoDurationString;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }
}
