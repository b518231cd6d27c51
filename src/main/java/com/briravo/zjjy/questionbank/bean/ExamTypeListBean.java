/*
 * Holds a code and a bare list of entries that carry only an id; data is not wrapped in rows and
 * is null when absent.
 */
package com.briravo.zjjy.questionbank.bean;

import java.util.List;

public class ExamTypeListBean {

    private String code;
    private List<DataDTO> data;

    public String getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private String id;

        public String getId() {
            return id;
        }
    }
}
