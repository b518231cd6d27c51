/*
 * Holds a String code and a list of DataDTO groups. Each group has a courseClassifyName, a
 * learning string, an isExpend flag and a list of CourseListDTO entries, each with id, title,
 * teacherName, progress and learning strings.
 */
package com.briravo.zjjy.study.bean;

import java.util.List;

public class GoCourseBean {

    private String code;
    private List<DataDTO> data;

    public String getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private String courseClassifyName;
        private String learning;
        /**
         * isExpend is the only writable field. It starts false and changes only through setExpend,
         * so expansion state lives in the bean itself.
         */
        private boolean isExpend;
        private List<CourseListDTO> courseList;

        public String getCourseClassifyName() {
            return courseClassifyName;
        }

        public String getLearning() {
            return learning;
        }

        public boolean isExpend() {
            return isExpend;
        }

        public void setExpend(boolean expend) {
            isExpend = expend;
        }

        public List<CourseListDTO> getCourseList() {
            return courseList;
        }

        public static class CourseListDTO {

            private String id;
            private String title;
            private String teacherName;
            /**
             * progress is a String rather than a number, so any arithmetic on it needs parsing by
             * the caller; it is null if absent.
             */
            private String progress;
            private String learning;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public String getProgress() {
                return progress;
            }

            public String getLearning() {
                return learning;
            }
        }
    }
}
