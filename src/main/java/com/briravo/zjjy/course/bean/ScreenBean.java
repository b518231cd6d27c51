/*
 * Holds a list of filter options under a string code and message; each option has an id, a name
 * and two flags, isCheck and selected, all strings and all settable.
 */
package com.briravo.zjjy.course.bean;

import java.util.List;

public class ScreenBean {

    private String code;
    private String msg;
    private List<DataDTO> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private String id;
        private String name;
        /**
         * A String rather than a boolean, so a test must compare against the exact text the rest
         * of the app stores; isCheck and selected are separate, and setting one leaves the other
         * unchanged.
         */
        private String isCheck;
        private String selected;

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

        public String getSelected() {
            return selected;
        }

        public void setSelected(String selected) {
            this.selected = selected;
        }
    }
}
