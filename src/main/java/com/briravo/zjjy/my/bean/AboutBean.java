/*
 * Holds a status code, a message and a data object whose single content string carries the
 * payload; it has getters only, with no setters.
 */
package com.briravo.zjjy.my.bean;

/**
 * The about text (request 35), HTML.
 */
public class AboutBean {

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

        private String content;

        public String getContent() {
            return content;
        }
    }
}
