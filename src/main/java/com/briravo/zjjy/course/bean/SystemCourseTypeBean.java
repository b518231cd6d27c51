/*
 * Holds two option lists under a string code, subjects and course classifications, each entry with
 * an id, a name and a settable string isCheck.
 */
package com.briravo.zjjy.course.bean;

import java.util.List;

public class SystemCourseTypeBean {

    private String code;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private List<SubjectListDTO> subjectList;
        private List<CourseClassifyListDTO> courseClassifyList;

        public List<SubjectListDTO> getSubjectList() {
            return subjectList;
        }

        public List<CourseClassifyListDTO> getCourseClassifyList() {
            return courseClassifyList;
        }

        /**
         * Has the same fields as CourseClassifyListDTO but is a different type, so a method taking
         * one cannot take the other.
         */
        public static class SubjectListDTO {

            private String id;
            private String name;
            private String isCheck;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getIsCheck() {
                return isCheck;
            }

            /**
             * The only setter in this type; marking one subject changes only that object, so
             * keeping a single subject marked means clearing the others by hand.
             */
            public void setIsCheck(String isCheck) {
                this.isCheck = isCheck;
            }
        }

        public static class CourseClassifyListDTO {

            private String id;
            private String name;
            private String isCheck;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getIsCheck() {
                return isCheck;
            }

            public void setIsCheck(String isCheck) {
                this.isCheck = isCheck;
            }
        }
    }
}
