/*
 * Holds the data for one live session as plain fields with getters and setters, and makes it
 * Parcelable so it can be passed between Android components. writeToParcel flattens all 32 fields
 * in one fixed sequence. The Parcel constructor, reached through CREATOR, and readFromParcel both
 * read that same sequence back, so the three lists must stay aligned field for field. Nullable
 * Integer fields go through writeValue/readValue, so a missing number survives the trip as null,
 * while the single boolean travels as one byte.
 */
package com.briravo.zjjy.course.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Nothing here validates or converts values: each reference field stays null until a setter or one
 * of the parcel readers fills it.
 */
public class LiveBean implements Parcelable {

    private String beginTime;
    private String classHour;
    private String coverPicture;
    private String currKi;
    private String description;
    private String endTime;
    /**
     * free, hot, preview, previewDuration and status are boxed Integer, not int, so they can hold
     * null; code that unboxes one of them into an int while it is null gets a
     * NullPointerException.
     */
    private Integer free;
    private Integer hot;
    private String id;
    private String liveDate;
    private String liveTimeFormat;
    private String mediaCode;
    private String onlineNumber;
    private String playbackInfo;
    private Integer preview;
    private Integer previewDuration;
    private String startTime;
    private Integer status;
    private String studioId;
    private String studioUrl;
    private String subjectId;
    private String subjectName;
    private String teacherId;
    private String teacherName;
    private String teacherPicture;
    private String title;
    private String webinarId;
    private String webinarState;
    private String week;
    private String progress;
    /**
     * Primitive boolean, so it defaults to false and can never be null, unlike the Integer fields;
     * it is the only field parceled as a byte.
     */
    private boolean wxNotifySign;
    private String projectName;
    /**
     * Needed because declaring the Parcel constructor removes Java's implicit no-argument
     * constructor; it leaves every reference field null and wxNotifySign false.
     */
    public LiveBean() {
    }
    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getClassHour() {
        return classHour;
    }

    public void setClassHour(String classHour) {
        this.classHour = classHour;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public String getCurrKi() {
        return currKi;
    }

    public void setCurrKi(String currKi) {
        this.currKi = currKi;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }


    public Integer getFree() {
        return free;
    }

    public void setFree(Integer free) {
        this.free = free;
    }

    public Integer getHot() {
        return hot;
    }

    public void setHot(Integer hot) {
        this.hot = hot;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLiveDate() {
        return liveDate;
    }

    public void setLiveDate(String liveDate) {
        this.liveDate = liveDate;
    }

    public String getLiveTimeFormat() {
        return liveTimeFormat;
    }

    public void setLiveTimeFormat(String liveTimeFormat) {
        this.liveTimeFormat = liveTimeFormat;
    }

    public String getMediaCode() {
        return mediaCode;
    }

    public void setMediaCode(String mediaCode) {
        this.mediaCode = mediaCode;
    }

    public String getOnlineNumber() {
        return onlineNumber;
    }

    public void setOnlineNumber(String onlineNumber) {
        this.onlineNumber = onlineNumber;
    }

    public String getPlaybackInfo() {
        return playbackInfo;
    }

    public void setPlaybackInfo(String playbackInfo) {
        this.playbackInfo = playbackInfo;
    }

    public Integer getPreview() {
        return preview;
    }

    public void setPreview(Integer preview) {
        this.preview = preview;
    }

    public Integer getPreviewDuration() {
        return previewDuration;
    }

    public void setPreviewDuration(Integer previewDuration) {
        this.previewDuration = previewDuration;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStudioId() {
        return studioId;
    }

    public void setStudioId(String studioId) {
        this.studioId = studioId;
    }

    public String getStudioUrl() {
        return studioUrl;
    }

    public void setStudioUrl(String studioUrl) {
        this.studioUrl = studioUrl;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherPicture() {
        return teacherPicture;
    }

    public void setTeacherPicture(String teacherPicture) {
        this.teacherPicture = teacherPicture;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWebinarId() {
        return webinarId;
    }

    public void setWebinarId(String webinarId) {
        this.webinarId = webinarId;
    }

    public String getWebinarState() {
        return webinarState;
    }

    public void setWebinarState(String webinarState) {
        this.webinarState = webinarState;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public boolean isWxNotifySign() {
        return wxNotifySign;
    }

    public void setWxNotifySign(boolean wxNotifySign) {
        this.wxNotifySign = wxNotifySign;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * Returns 0 because none of the fields is a file descriptor, so the CONTENTS_FILE_DESCRIPTOR
     * flag does not apply.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel stores no field names, only values in sequence, so these writes must match the
     * reads in the Parcel constructor and readFromParcel one for one; inserting, removing or
     * reordering a write without its read shifts every later value into the wrong field, for
     * example a String read where an Integer value tag was written. flags goes unused because
     * nothing nested is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and marks it, so readString hands back null for that field on
        // the other side.
        dest.writeString(this.beginTime);
        dest.writeString(this.classHour);
        dest.writeString(this.coverPicture);
        dest.writeString(this.currKi);
        dest.writeString(this.description);
        dest.writeString(this.endTime);
        // writeValue writes a type tag before the number, so a null free is recorded as null, and
        // an Integer such as 3 comes back from readValue as Integer 3.
        dest.writeValue(this.free);
        dest.writeValue(this.hot);
        dest.writeString(this.id);
        dest.writeString(this.liveDate);
        dest.writeString(this.liveTimeFormat);
        dest.writeString(this.mediaCode);
        dest.writeString(this.onlineNumber);
        dest.writeString(this.playbackInfo);
        dest.writeValue(this.preview);
        dest.writeValue(this.previewDuration);
        dest.writeString(this.startTime);
        dest.writeValue(this.status);
        dest.writeString(this.studioId);
        dest.writeString(this.studioUrl);
        dest.writeString(this.subjectId);
        dest.writeString(this.subjectName);
        dest.writeString(this.teacherId);
        dest.writeString(this.teacherName);
        dest.writeString(this.teacherPicture);
        dest.writeString(this.title);
        dest.writeString(this.webinarId);
        dest.writeString(this.webinarState);
        dest.writeString(this.week);
        dest.writeString(this.progress);
        // The boolean is packed into one byte, where true writes 1 and false writes 0, to match
        // the readByte() != 0 test on the read side.
        dest.writeByte(this.wxNotifySign ? (byte) 1 : (byte) 0);
        dest.writeString(this.projectName);
    }

    /**
     * Refills an existing instance from a Parcel instead of creating a new one, repeating the
     * constructor's reads one for one, so a change to the field order has to be made here, in the
     * constructor and in writeToParcel together. It is not part of the Parcelable interface, so it
     * runs only when a caller invokes it directly.
     */
    public void readFromParcel(Parcel source) {
        this.beginTime = source.readString();
        this.classHour = source.readString();
        this.coverPicture = source.readString();
        this.currKi = source.readString();
        this.description = source.readString();
        this.endTime = source.readString();
        // The cast is needed because readValue returns Object; a null written by writeValue comes
        // back as null, so the field keeps its absent state rather than becoming 0.
        this.free = (Integer) source.readValue(Integer.class.getClassLoader());
        this.hot = (Integer) source.readValue(Integer.class.getClassLoader());
        this.id = source.readString();
        this.liveDate = source.readString();
        this.liveTimeFormat = source.readString();
        this.mediaCode = source.readString();
        this.onlineNumber = source.readString();
        this.playbackInfo = source.readString();
        this.preview = (Integer) source.readValue(Integer.class.getClassLoader());
        this.previewDuration = (Integer) source.readValue(Integer.class.getClassLoader());
        this.startTime = source.readString();
        this.status = (Integer) source.readValue(Integer.class.getClassLoader());
        this.studioId = source.readString();
        this.studioUrl = source.readString();
        this.subjectId = source.readString();
        this.subjectName = source.readString();
        this.teacherId = source.readString();
        this.teacherName = source.readString();
        this.teacherPicture = source.readString();
        this.title = source.readString();
        this.webinarId = source.readString();
        this.webinarState = source.readString();
        this.week = source.readString();
        this.progress = source.readString();
        // Any nonzero byte reads as true, while writeToParcel only ever writes 1 or 0.
        this.wxNotifySign = source.readByte() != 0;
        this.projectName = source.readString();
    }

    /**
     * Protected, so outside code gets instances through CREATOR or the empty constructor; its
     * reads must mirror writeToParcel exactly, in the same order as readFromParcel.
     */
    protected LiveBean(Parcel in) {
        this.beginTime = in.readString();
        this.classHour = in.readString();
        this.coverPicture = in.readString();
        this.currKi = in.readString();
        this.description = in.readString();
        this.endTime = in.readString();
        this.free = (Integer) in.readValue(Integer.class.getClassLoader());
        this.hot = (Integer) in.readValue(Integer.class.getClassLoader());
        this.id = in.readString();
        this.liveDate = in.readString();
        this.liveTimeFormat = in.readString();
        this.mediaCode = in.readString();
        this.onlineNumber = in.readString();
        this.playbackInfo = in.readString();
        this.preview = (Integer) in.readValue(Integer.class.getClassLoader());
        this.previewDuration = (Integer) in.readValue(Integer.class.getClassLoader());
        this.startTime = in.readString();
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.studioId = in.readString();
        this.studioUrl = in.readString();
        this.subjectId = in.readString();
        this.subjectName = in.readString();
        this.teacherId = in.readString();
        this.teacherName = in.readString();
        this.teacherPicture = in.readString();
        this.title = in.readString();
        this.webinarId = in.readString();
        this.webinarState = in.readString();
        this.week = in.readString();
        this.progress = in.readString();
        this.wxNotifySign = in.readByte() != 0;
        this.projectName = in.readString();
    }

    /**
     * Android looks up this static field by name to unparcel the type, so reading a LiveBean from
     * a Parcel fails at runtime without it. createFromParcel delegates to the Parcel constructor,
     * and newArray only allocates an array whose slots are null.
     */
    public static final Parcelable.Creator<LiveBean> CREATOR = new Parcelable.Creator<LiveBean>() {
        @Override
        public LiveBean createFromParcel(Parcel source) {
            return new LiveBean(source);
        }

        @Override
        public LiveBean[] newArray(int size) {
            return new LiveBean[size];
        }
    };
}
