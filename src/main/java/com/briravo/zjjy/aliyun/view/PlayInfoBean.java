/*
 * Plain mutable holder for a video's playback settings, with no validation and no logic beyond
 * getters and setters. Every field except autoPlay is a String that starts as null; autoPlay
 * starts as false.
 */
package com.briravo.zjjy.aliyun.view;

public class PlayInfoBean {

    private String title;
    private String titlesState;
    private String titlesUrl;
    private String watermarkState;
    private String watermarkUrl;
    private String playAuth;
    /**
     * Stored as text, so any numeric use requires the caller to parse it and to handle null or
     * malformed values.
     */
    private  String progress;
    private String mediaId;
    /**
     * A primitive boolean, so an unset value reads as false rather than null.
     */
    private boolean autoPlay;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitlesState() {
        return titlesState;
    }

    public void setTitlesState(String titlesState) {
        this.titlesState = titlesState;
    }

    public String getTitlesUrl() {
        return titlesUrl;
    }

    public void setTitlesUrl(String titlesUrl) {
        this.titlesUrl = titlesUrl;
    }

    public String getWatermarkState() {
        return watermarkState;
    }

    public void setWatermarkState(String watermarkState) {
        this.watermarkState = watermarkState;
    }

    public String getWatermarkUrl() {
        return watermarkUrl;
    }

    public void setWatermarkUrl(String watermarkUrl) {
        this.watermarkUrl = watermarkUrl;
    }

    public String getPlayAuth() {
        return playAuth;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }
}
