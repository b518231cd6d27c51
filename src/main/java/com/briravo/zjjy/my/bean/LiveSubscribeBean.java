/*
 * Wraps the live booking response: a code and a wrapper holding a list of LiveBean items, reusing
 * the course module's live type.
 */
package com.briravo.zjjy.my.bean;

import com.briravo.zjjy.course.bean.LiveBean;

import java.util.List;

public class LiveSubscribeBean {

    private String code;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private List<LiveBean> data;

        public List<LiveBean> getData() {
            return data;
        }
    }
}
