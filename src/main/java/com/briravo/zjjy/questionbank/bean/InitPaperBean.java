/*
 * Holds a code, a message and one data object with an id; getData() is null when data is absent,
 * so check it before calling getId().
 */
package com.briravo.zjjy.questionbank.bean;

public class InitPaperBean {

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

        private String id;

        public String getId() {
            return id;
        }
    }
}
