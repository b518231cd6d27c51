/*
 * Holds a String code and a list of DataDTO groups. Each group has an id, a title, a
 * courseClassifyName, an isExpend flag and a list of LiveBean from the course package.
 */
package com.briravo.zjjy.study.bean;

import com.briravo.zjjy.course.bean.LiveBean;

import java.util.List;

public class LiveGroupBean {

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
        private String title;
        private String courseClassifyName;
        /**
         * isExpend starts false and changes only through setExpend; every other field is
         * read-only.
         */
        private boolean isExpend;
        /**
         * getLiveBean returns this field directly, which is null if it was never filled.
         */
        private List<LiveBean> liveBean;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCourseClassifyName() {
            return courseClassifyName;
        }

        public boolean isExpend() {
            return isExpend;
        }

        public void setExpend(boolean expend) {
            isExpend = expend;
        }

        public List<LiveBean> getLiveBean() {
            return liveBean;
        }
    }
}
