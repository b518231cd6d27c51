/*
 * Holds a list of chapters under a string code, each chapter with a title, a list of ChildrenDTO
 * children and an isExpend flag. Unlike the code, the list and each chapter's title, children and
 * flag can all be replaced through setters.
 */
package com.briravo.zjjy.course.bean;

import java.util.List;

public class ChapterNewBean {

    private String code;
    private List<DataDTO> data;

    public String getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * Starts false, the Java default for a boolean field, until something assigns it;
         * setExpend overwrites it and isExpend returns the latest value.
         */
        private boolean isExpend;
        private String title;
        private List<ChildrenDTO> children;

        public boolean isExpend() {
            return isExpend;
        }

        public void setExpend(boolean expend) {
            isExpend = expend;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ChildrenDTO> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenDTO> children) {
            this.children = children;
        }
    }
}
