/*
 * A Room entity for one row of down_info_zj. Room reads and writes the private fields through the
 * getter and setter pairs. Other code names its columns through STATUS, DlChapterEntity.BOOK_ID
 * and the Download constants. The row's identity is its mediaId, both as the primary key and in
 * equals and hashCode, so an info built in memory and the same lesson read back from the table
 * compare equal.
 */
package com.torvaro.comment.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidAuth;
import com.torvaro.comment.db.converter.ErrorCodeConverter;
import com.torvaro.comment.db.converter.TrackInfoConverter;
import com.torvaro.comment.db.converter.VidAuthConverter;

/**
 * One downloadable lesson video in down_info_zj, keyed by mediaId. The track, error code and vid
 * auth are stored as text through their converters, the status under its constant name.
 */
@Entity(tableName = "down_info_zj")
@TypeConverters({TrackInfoConverter.class, ErrorCodeConverter.class, VidAuthConverter.class})
public class AliyunDownloadMediaInfo {

    /**
     * Column of the status, as the chapter queries name it.
     */
    public static final String STATUS = "down_info_zj.mStatus";

    public enum Status {
        Idle, Prepare, Wait, Start, Stop, Complete, Error, Delete, File
    }

    // tid is a plain public int column, not the key. Room reads and writes it as a field, and it
    // is 0 on a new info.
    public int tid;
    // The primary key, declared non-null so the column is NOT NULL. mediaId must be set before the
    // info is inserted, even though equals and hashCode accept a null one.
    @PrimaryKey
    @NonNull
    private String mediaId;
    private String account;
    // A download row is tied to its down_chapter_zj chapter through this column, which
    // DlChapterEntity.BOOK_ID names with its table prefix.
    private String chapterId;
    // The fields with an m prefix have accessors without it, such as getVid and setQuality. Room
    // accepts that prefix when it pairs a field with its getter and setter, so an accessor renamed
    // to anything else breaks the mapping.
    private String mVid;
    private String mQuality;
    private int mProgress;
    private String mSavePath;
    private String mTitle;
    private String mCoverUrl;
    private long mDuration;
    // No initializer sets a status, so a new info has a null mStatus until setStatus is called,
    // while the int and long fields start at 0.
    private Status mStatus;
    private long mSize;
    private String mFormat;
    private int mDownloadIndex;
    private int isEncripted;
    private TrackInfo mTrackInfo;
    private ErrorCode errorCode;
    private String errorMsg;
    private int mFileHandleProgress;
    private int mQualityIndex;
    private String mTvId;
    // A boolean column, which Room stores as the integer 0 or 1.
    private boolean isSelected;
    private int number;
    private int watchNumber;
    private String mTvName;
    private String mTvCoverUrl;
    private int mWatched;
    private VidAuth vidAuth;
    private int vidType;
    private String courseSeriesId;
    private long backSize;
    // The column named "sort" in Download.Sort.
    private int sort;
    // The column Download.NetWorkType names as down_info_zj.stopNetState.
    private int stopNetState;

    public String getMediaId() {
        return mediaId;
    }

    // Changing the id of a stored info points it at another row, because Room's update and delete
    // find the row by primary key. It also changes hashCode, so mediaId must not change while the
    // info sits in a HashSet or is a HashMap key.
    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getVid() {
        return mVid;
    }

    public void setVid(String mVid) {
        this.mVid = mVid;
    }

    public String getQuality() {
        return mQuality;
    }

    public void setQuality(String mQuality) {
        this.mQuality = mQuality;
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int mProgress) {
        this.mProgress = mProgress;
    }

    public String getSavePath() {
        return mSavePath;
    }

    public void setSavePath(String mSavePath) {
        this.mSavePath = mSavePath;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getCoverUrl() {
        return mCoverUrl;
    }

    public void setCoverUrl(String mCoverUrl) {
        this.mCoverUrl = mCoverUrl;
    }

    public long getDuration() {
        return mDuration;
    }

    public void setDuration(long mDuration) {
        this.mDuration = mDuration;
    }

    public Status getStatus() {
        return mStatus;
    }

    public void setStatus(Status mStatus) {
        this.mStatus = mStatus;
    }

    public long getSize() {
        return mSize;
    }

    public void setSize(long mSize) {
        this.mSize = mSize;
    }

    public String getFormat() {
        return mFormat;
    }

    public void setFormat(String mFormat) {
        this.mFormat = mFormat;
    }

    public int getDownloadIndex() {
        return mDownloadIndex;
    }

    public void setDownloadIndex(int mDownloadIndex) {
        this.mDownloadIndex = mDownloadIndex;
    }

    public int getIsEncripted() {
        return isEncripted;
    }

    public void setIsEncripted(int isEncripted) {
        this.isEncripted = isEncripted;
    }

    public TrackInfo getTrackInfo() {
        return mTrackInfo;
    }

    public void setTrackInfo(TrackInfo mTrackInfo) {
        this.mTrackInfo = mTrackInfo;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public int getFileHandleProgress() {
        return mFileHandleProgress;
    }

    public void setFileHandleProgress(int mFileHandleProgress) {
        this.mFileHandleProgress = mFileHandleProgress;
    }

    public int getQualityIndex() {
        return mQualityIndex;
    }

    public void setQualityIndex(int mQualityIndex) {
        this.mQualityIndex = mQualityIndex;
    }

    public String getTvId() {
        return mTvId;
    }

    public void setTvId(String mTvId) {
        this.mTvId = mTvId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getWatchNumber() {
        return watchNumber;
    }

    public void setWatchNumber(int watchNumber) {
        this.watchNumber = watchNumber;
    }

    public String getTvName() {
        return mTvName;
    }

    public void setTvName(String mTvName) {
        this.mTvName = mTvName;
    }

    public String getTvCoverUrl() {
        return mTvCoverUrl;
    }

    public void setTvCoverUrl(String mTvCoverUrl) {
        this.mTvCoverUrl = mTvCoverUrl;
    }

    public int getWatched() {
        return mWatched;
    }

    public void setWatched(int mWatched) {
        this.mWatched = mWatched;
    }

    public VidAuth getVidAuth() {
        return vidAuth;
    }

    public void setVidAuth(VidAuth vidAuth) {
        this.vidAuth = vidAuth;
    }

    public int getVidType() {
        return vidType;
    }

    public void setVidType(int vidType) {
        this.vidType = vidType;
    }

    public String getCourseSeriesId() {
        return courseSeriesId;
    }

    public void setCourseSeriesId(String courseSeriesId) {
        this.courseSeriesId = courseSeriesId;
    }

    public long getBackSize() {
        return backSize;
    }

    public void setBackSize(long backSize) {
        this.backSize = backSize;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getStopNetState() {
        return stopNetState;
    }

    public void setStopNetState(int stopNetState) {
        this.stopNetState = stopNetState;
    }

    /**
     * Two infos are the same lesson when their media ids are equal, so a row read back from the
     * database matches the info the download managers hold. An info without a media id equals
     * only itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects a null o. A null mediaId of this info returns false even against
        // another info whose mediaId is also null.
        if (!(o instanceof AliyunDownloadMediaInfo) || mediaId == null) return false;
        // The other info's mediaId may be null, and String.equals then returns false.
        return mediaId.equals(((AliyunDownloadMediaInfo) o).mediaId);
    }

    @Override
    public int hashCode() {
        // Hashes only mediaId, to match equals: two infos with mediaId "m1" hash alike whatever
        // their other fields hold. A null id hashes to 0.
        return mediaId == null ? 0 : mediaId.hashCode();
    }
}
