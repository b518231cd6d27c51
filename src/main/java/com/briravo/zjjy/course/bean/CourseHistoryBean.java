/*
 * Holds learning history as a string code over a wrapper whose own data field lists the records,
 * so reaching a record takes getData().getData(). Each record carries course, series, webinar and
 * student ids, titles, a cover picture, a last learned time and a formatted duration, all as text
 * with no parsing here, plus a learn channel and a check flag.
 */
package com.briravo.zjjy.course.bean;

import java.util.List;

public class CourseHistoryBean {

    private String code;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private List<DataDTO1> data;

        public List<DataDTO1> getData() {
            return data;
        }

        public static class DataDTO1 {

            private String id;
            private String courseId;
            private String courseType;
            private String webinarId;
            private String courseSeriesId;
            private String courseSeriesTitle;
            private String courseTitle;
            private String courseCoverPicture;
            private String studentId;
            private String latestLearnTime;
            private String learnDurationFormat;
            /**
             * Integer rather than int, so it reads null when never set, and unboxing it to int in
             * that case throws NullPointerException.
             */
            private Integer learnChannel;
            /**
             * The only field in a record with a setter; it starts false and holds whatever
             * setCheck last stored, independent of the other fields.
             */
            private boolean isCheck;

            public String getId() {
                return id;
            }

            public String getCourseId() {
                return courseId;
            }

            public String getCourseType() {
                return courseType;
            }

            public String getWebinarId() {
                return webinarId;
            }

            public String getCourseSeriesId() {
                return courseSeriesId;
            }

            public String getCourseSeriesTitle() {
                return courseSeriesTitle;
            }

            public String getCourseTitle() {
                return courseTitle;
            }

            public String getCourseCoverPicture() {
                return courseCoverPicture;
            }

            public String getStudentId() {
                return studentId;
            }

            public String getLatestLearnTime() {
                return latestLearnTime;
            }

            public String getLearnDurationFormat() {
                return learnDurationFormat;
            }

            public Integer getLearnChannel() {
                return learnChannel;
            }

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }
        }
    }
}
