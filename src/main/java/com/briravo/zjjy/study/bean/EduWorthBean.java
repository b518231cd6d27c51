/*
 * Holds a response made of a String code and a list of DataDTO entries. Each entry carries id and
 * display-name string pairs (schoolingLength/schoolingLengthName, eduType/eduTypeName,
 * subjectCate, subjectId, projectId, eduLevel) plus showId, showStr and isCheck. The outer class
 * has only getters and no constructor that takes values, so code and data cannot be filled through
 * its methods, and getData may return null.
 */
package com.briravo.zjjy.study.bean;

import java.util.List;

public class EduWorthBean {

    private String code;
    private List<DataDTO> data;

    public String getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        /**
         * showId, showStr and isCheck are the only DataDTO fields with setters, so they are the
         * only ones callers can change after the object is built.
         */
        private String showId;
        private String showStr;
        /**
         * isCheck is a String, not a boolean, so callers compare text values; it is null until
         * something sets it.
         */
        private String isCheck;
        private String schoolingLength;
        private String schoolingLengthName;
        private String eduType;
        private String eduTypeName;
        private String subjectCate;
        private String subjectCateName;
        private String subjectId;
        private String subjectName;
        private String projectId;
        private String projectName;
        private String eduLevel;
        private String eduLevelName;

        public String getShowId() {
            return showId;
        }

        public void setShowId(String showId) {
            this.showId = showId;
        }

        public String getShowStr() {
            return showStr;
        }

        public void setShowStr(String showStr) {
            this.showStr = showStr;
        }

        public String getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(String isCheck) {
            this.isCheck = isCheck;
        }

        public String getSchoolingLength() {
            return schoolingLength;
        }

        public String getSchoolingLengthName() {
            return schoolingLengthName;
        }

        public String getEduType() {
            return eduType;
        }

        public String getEduTypeName() {
            return eduTypeName;
        }

        public String getSubjectCate() {
            return subjectCate;
        }

        public String getSubjectCateName() {
            return subjectCateName;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getEduLevel() {
            return eduLevel;
        }

        public String getEduLevelName() {
            return eduLevelName;
        }
    }
}
