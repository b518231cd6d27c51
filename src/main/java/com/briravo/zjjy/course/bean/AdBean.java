/*
 * Holds a reply made of a string code, a message and one data object with two URLs, titlesUrl and
 * watermarkUrl; every field is private with only a getter, so outside code can read the values but
 * not change them.
 */
package com.briravo.zjjy.course.bean;

public class AdBean {

    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String titlesUrl;
        private String watermarkUrl;

        public String getTitlesUrl() {
            return titlesUrl;
        }

        public String getWatermarkUrl() {
            return watermarkUrl;
        }
    }
}
