/*
 * A reply carrying one valid flag as a String, read with getData().getValid(); data stays null
 * when unset.
 */
package com.briravo.zjjy.course.bean;

public class VideoStateBean {

    private String code;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String valid;

        public String getValid() {
            return valid;
        }
    }
}
