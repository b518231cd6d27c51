/*
 * Holds one list response as a status code, a message and a list of item records, each record
 * being a flat set of String properties reached only through plain getters and setters. Nothing
 * here validates, converts or derives values: each setter stores its argument as given and each
 * getter returns the stored reference, or null if it was never set. The outer class and its nested
 * DataDTO share nothing beyond the list that links them. No annotations rename any field, so a
 * reflection-based JSON mapper such as Gson would bind each field to a key spelled exactly like
 * the field.
 */
package com.briravo.zjjy.study.bean;

import java.util.List;

/**
 * The class enforces no link between code and data, so data may be null or empty whatever value
 * code holds.
 */
public class StudyYgListBean {

    /**
     * Kept as a String, so any check against a status value is a text comparison, not a numeric
     * one.
     */
    private String code;
    private String msg;
    /**
     * Null until setData is called or a mapper fills it; a null list and an empty list are
     * different states, and code that reads it has to handle both.
     */
    private List<DataDTO> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to the returned list
     * are visible through this bean.
     */
    public List<DataDTO> getData() {
        return data;
    }

    /**
     * Stores the given reference without copying and accepts null; later changes to the passed
     * list also show up here.
     */
    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One item of the list, static so it can be created without an outer StudyYgListBean instance.
     * Every property is a String, including ones like progress or beginDate, so sorting or
     * arithmetic on them works on text unless the caller parses first; for example "9" sorts after
     * "10" as a string.
     */
    public static class DataDTO {

        /**
         * The lastStudyCourse fields are independent Strings; nothing here ties an id to its
         * matching title, so setting one leaves the others unchanged.
         */
        private String lastStudyCourseType;
        private String lastStudyCourseWebinarId;
        private String beginDate;
        private String coverPicture;
        private String endDate;
        private String id;
        private String lastStudyCourseChapterId;
        private String lastStudyCourseChapterTitle;
        private String lastStudyCourseId;
        private String lastStudyCourseSeriesId;
        private String lastStudyCourseSeriesTitle;
        private String lastStudyCourseTitle;
        private String learnDuration;
        private String learnHour;
        private String name;
        private String progress;
        /**
         * Spelled in lower case, unlike the camel-case fields around it; its accessors are
         * getStoptime and setStoptime, and under name-based mapping a renamed field would bind to
         * a different key.
         */
        private String stoptime;
        private String stopLearnRule;
        private String stopLearnReason;
        private String projectId;
        private String stopLearnType;
        private String projectName;
        private String studentId;
        private String totalDuration;
        private String totalHour;
        /**
         * Another String, so any test on it is a text comparison, and null, empty or any other
         * text can be stored.
         */
        private String valid;
        private String orderId;
        private String subjectName;
        private String learnRatio;
        private String state;


        /**
         * The accessors follow a different order from the field declarations; each pair reads or
         * writes only its own field, so the order has no effect.
         */
        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getTotalDuration() {
            return totalDuration;
        }

        public void setTotalDuration(String totalDuration) {
            this.totalDuration = totalDuration;
        }

        public String getLearnRatio() {
            return learnRatio;
        }

        public void setLearnRatio(String learnRatio) {
            this.learnRatio = learnRatio;
        }

        public String getLastStudyCourseType() {
            return lastStudyCourseType;
        }

        public void setLastStudyCourseType(String lastStudyCourseType) {
            this.lastStudyCourseType = lastStudyCourseType;
        }

        public String getLastStudyCourseWebinarId() {
            return lastStudyCourseWebinarId;
        }

        public void setLastStudyCourseWebinarId(String lastStudyCourseWebinarId) {
            this.lastStudyCourseWebinarId = lastStudyCourseWebinarId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getStopLearnReason() {
            return stopLearnReason;
        }

        public void setStopLearnReason(String stopLearnReason) {
            this.stopLearnReason = stopLearnReason;
        }

        public String getStopLearnRule() {
            return stopLearnRule;
        }

        public void setStopLearnRule(String stopLearnRule) {
            this.stopLearnRule = stopLearnRule;
        }

        public String getStopLearnType() {
            return stopLearnType;
        }

        public void setStopLearnType(String stopLearnType) {
            this.stopLearnType = stopLearnType;
        }

        public String getStoptime() {
            return stoptime;
        }

        public void setStoptime(String stoptime) {
            this.stoptime = stoptime;
        }

        public String getValid() {
            return valid;
        }

        public void setValid(String valid) {
            this.valid = valid;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public String getCoverPicture() {
            return coverPicture;
        }

        public void setCoverPicture(String coverPicture) {
            this.coverPicture = coverPicture;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLastStudyCourseChapterId() {
            return lastStudyCourseChapterId;
        }

        public void setLastStudyCourseChapterId(String lastStudyCourseChapterId) {
            this.lastStudyCourseChapterId = lastStudyCourseChapterId;
        }

        public String getLastStudyCourseChapterTitle() {
            return lastStudyCourseChapterTitle;
        }

        public void setLastStudyCourseChapterTitle(String lastStudyCourseChapterTitle) {
            this.lastStudyCourseChapterTitle = lastStudyCourseChapterTitle;
        }

        public String getLastStudyCourseId() {
            return lastStudyCourseId;
        }

        public void setLastStudyCourseId(String lastStudyCourseId) {
            this.lastStudyCourseId = lastStudyCourseId;
        }

        public String getLastStudyCourseSeriesId() {
            return lastStudyCourseSeriesId;
        }

        public void setLastStudyCourseSeriesId(String lastStudyCourseSeriesId) {
            this.lastStudyCourseSeriesId = lastStudyCourseSeriesId;
        }

        public String getLastStudyCourseSeriesTitle() {
            return lastStudyCourseSeriesTitle;
        }

        public void setLastStudyCourseSeriesTitle(String lastStudyCourseSeriesTitle) {
            this.lastStudyCourseSeriesTitle = lastStudyCourseSeriesTitle;
        }

        public String getLastStudyCourseTitle() {
            return lastStudyCourseTitle;
        }

        public void setLastStudyCourseTitle(String lastStudyCourseTitle) {
            this.lastStudyCourseTitle = lastStudyCourseTitle;
        }

        public String getLearnDuration() {
            return learnDuration;
        }

        public void setLearnDuration(String learnDuration) {
            this.learnDuration = learnDuration;
        }

        public String getLearnHour() {
            return learnHour;
        }

        public void setLearnHour(String learnHour) {
            this.learnHour = learnHour;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProgress() {
            return progress;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getTotalHour() {
            return totalHour;
        }

        public void setTotalHour(String totalHour) {
            this.totalHour = totalHour;
        }

        /**
         * Like every accessor here, returns null when the value was never set; no default is
         * applied.
         */
        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
