/*
 * Holds a String code and a list of DataDTO entries, each with an id, a name and an isCheck
 * string. Every field has a getter and a setter, so entries can be edited in place.
 */
package com.briravo.zjjy.study.bean;

import java.util.List;

public class ElDataTypeBean {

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
        private String name;
        /**
         * isCheck is text, not a boolean, and stays null until set.
         */
        private String isCheck;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(String isCheck) {
            this.isCheck = isCheck;
        }
    }
}
