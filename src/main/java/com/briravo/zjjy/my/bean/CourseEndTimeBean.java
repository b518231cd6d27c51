/*
 * Wraps a response code and a single end time string, and every field stays null unless it is set
 * reflectively.
 */
package com.briravo.zjjy.my.bean;

public class CourseEndTimeBean {

    private String code;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String endTime;

        public String getEndTime() {
            return endTime;
        }
    }
}
