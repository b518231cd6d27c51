/*
 * A reply with a code, a msg and a flat list of id and name entries under data; getData returns
 * the list itself, or null when the reply lacks it.
 */
package com.briravo.zjjy.home.bean;

import java.util.List;

public class SelectedProjectBean {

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

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
