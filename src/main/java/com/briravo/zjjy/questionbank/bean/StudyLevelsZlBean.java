/*
 * Holds a code and a bare list of name and url pairs, the same shape as LevelsDetailsBean's
 * DocumentListDTO but a separate type; data is null when absent.
 */
package com.briravo.zjjy.questionbank.bean;

import java.util.List;

public class StudyLevelsZlBean {

    private String code;
    private List<DataDTO> data;

    public String getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
