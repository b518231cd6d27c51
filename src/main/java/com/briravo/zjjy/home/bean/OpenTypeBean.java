/*
 * A reply with a flat list of id and name pairs directly under data, unlike the replies that wrap
 * their list in a second data level.
 */
package com.briravo.zjjy.home.bean;

import java.util.List;

public class OpenTypeBean {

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

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
