/*
 * Holds a code and data carrying one recordId; getData() is null when data is absent, so check it
 * before calling getRecordId().
 */
package com.briravo.zjjy.questionbank.bean;

public class LevelsStartBean {

    private String code;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String recordId;

        public String getRecordId() {
            return recordId;
        }
    }
}
