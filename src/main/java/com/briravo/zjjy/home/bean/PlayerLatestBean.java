/*
 * Response envelope of code, data and msg for the latest playback record, with the record held in
 * the nested DataDTO. Both classes implement Parcelable, so the response can travel through an
 * Intent or Bundle. Every write and read sequence must list the fields in the same order and with
 * the same types. Each class repeats that order in writeToParcel, in readFromParcel and in its
 * Parcel constructor, so any field change must be made in all three places.
 */
package com.briravo.zjjy.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayerLatestBean implements Parcelable {

    /**
     * The status code is kept as a String, not a number.
     */
    private String code;
    private DataDTO data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The playback record holds chapter, series and course identifiers and titles, the cover
     * picture, the learn duration in raw and formatted string form, an int fromType and a student
     * id.
     */
    public static class DataDTO implements Parcelable {

        private String courseChapterId;
        private String courseChapterTitle;
        private String courseCoverPicture;
        private String courseId;
        private String courseSeriesId;
        private String courseSeriesTitle;
        private String courseTitle;
        /**
         * Both duration fields are strings and are passed along without being parsed.
         */
        private String seriesLearnDuration;
        private String seriesLearnDurationFormat;
        private int fromType;
        private String studentId;

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getCourseChapterId() {
            return courseChapterId;
        }

        public void setCourseChapterId(String courseChapterId) {
            this.courseChapterId = courseChapterId;
        }

        public String getCourseChapterTitle() {
            return courseChapterTitle;
        }

        public void setCourseChapterTitle(String courseChapterTitle) {
            this.courseChapterTitle = courseChapterTitle;
        }

        public String getCourseCoverPicture() {
            return courseCoverPicture;
        }

        public void setCourseCoverPicture(String courseCoverPicture) {
            this.courseCoverPicture = courseCoverPicture;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getCourseSeriesId() {
            return courseSeriesId;
        }

        public void setCourseSeriesId(String courseSeriesId) {
            this.courseSeriesId = courseSeriesId;
        }

        public String getCourseSeriesTitle() {
            return courseSeriesTitle;
        }

        public void setCourseSeriesTitle(String courseSeriesTitle) {
            this.courseSeriesTitle = courseSeriesTitle;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public void setCourseTitle(String courseTitle) {
            this.courseTitle = courseTitle;
        }

        public String getSeriesLearnDuration() {
            return seriesLearnDuration;
        }

        public void setSeriesLearnDuration(String seriesLearnDuration) {
            this.seriesLearnDuration = seriesLearnDuration;
        }

        public String getSeriesLearnDurationFormat() {
            return seriesLearnDurationFormat;
        }

        public void setSeriesLearnDurationFormat(String seriesLearnDurationFormat) {
            this.seriesLearnDurationFormat = seriesLearnDurationFormat;
        }

        public int getFromType() {
            return fromType;
        }

        public void setFromType(int fromType) {
            this.fromType = fromType;
        }

        /**
         * Zero declares that the parcel carries no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * This sequence is the wire format: nine strings, then the int fromType, then studentId.
         * studentId comes last even though it is declared near the top of the class's getters, and
         * readers must follow this order, not the declaration order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.courseChapterId);
            dest.writeString(this.courseChapterTitle);
            dest.writeString(this.courseCoverPicture);
            dest.writeString(this.courseId);
            dest.writeString(this.courseSeriesId);
            dest.writeString(this.courseSeriesTitle);
            dest.writeString(this.courseTitle);
            dest.writeString(this.seriesLearnDuration);
            dest.writeString(this.seriesLearnDurationFormat);
            // fromType is the only int, so the matching read must use readInt at this same
            // position, or every later value shifts.
            dest.writeInt(this.fromType);
            dest.writeString(this.studentId);
        }

        /**
         * Refills an existing instance in place, using the same order as writeToParcel. CREATOR
         * does not call this method and uses the Parcel constructor instead.
         */
        public void readFromParcel(Parcel source) {
            this.courseChapterId = source.readString();
            this.courseChapterTitle = source.readString();
            this.courseCoverPicture = source.readString();
            this.courseId = source.readString();
            this.courseSeriesId = source.readString();
            this.courseSeriesTitle = source.readString();
            this.courseTitle = source.readString();
            this.seriesLearnDuration = source.readString();
            this.seriesLearnDurationFormat = source.readString();
            this.fromType = source.readInt();
            this.studentId = source.readString();
        }

        /**
         * Lets the record be built empty and filled through its setters.
         */
        public DataDTO() {
        }

        /**
         * Called by CREATOR. It reads the values in exactly the order writeToParcel wrote them.
         */
        protected DataDTO(Parcel in) {
            this.courseChapterId = in.readString();
            this.courseChapterTitle = in.readString();
            this.courseCoverPicture = in.readString();
            this.courseId = in.readString();
            this.courseSeriesId = in.readString();
            this.courseSeriesTitle = in.readString();
            this.courseTitle = in.readString();
            this.seriesLearnDuration = in.readString();
            this.seriesLearnDurationFormat = in.readString();
            this.fromType = in.readInt();
            this.studentId = in.readString();
        }

        /**
         * Android finds this static field by the name CREATOR when it unparcels a DataDTO, so the
         * field must stay public, static and named CREATOR.
         */
        public static final Parcelable.Creator<DataDTO> CREATOR = new Parcelable.Creator<DataDTO>() {
            @Override
            public DataDTO createFromParcel(Parcel source) {
                return new DataDTO(source);
            }

            @Override
            public DataDTO[] newArray(int size) {
                // Returns an array of nulls of the requested size.
                return new DataDTO[size];
            }
        };
    }


    /**
     * Zero declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.msg);
    }

    /**
     * Refills this instance in place, in the same order as writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.code = source.readString();
        // The DataDTO class loader is what resolves the class name that writeParcelable recorded.
        this.data = source.readParcelable(DataDTO.class.getClassLoader());
        this.msg = source.readString();
    }

    public PlayerLatestBean() {
    }

    /**
     * Called by CREATOR. It reads code, data and msg in the written order.
     */
    protected PlayerLatestBean(Parcel in) {
        this.code = in.readString();
        this.data = in.readParcelable(DataDTO.class.getClassLoader());
        this.msg = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR when it unparcels a PlayerLatestBean, so the
     * field must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<PlayerLatestBean> CREATOR = new Parcelable.Creator<PlayerLatestBean>() {
        @Override
        public PlayerLatestBean createFromParcel(Parcel source) {
            return new PlayerLatestBean(source);
        }

        @Override
        public PlayerLatestBean[] newArray(int size) {
            return new PlayerLatestBean[size];
        }
    };
}
