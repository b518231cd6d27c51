/*
 * Holds a response of contacts: a code and a list of entries, each with type, name, teacherphone,
 * wxaccount and wximage strings. Every field stays null unless it is set reflectively, so readers
 * check the list before iterating.
 */
package com.briravo.zjjy.my.bean;

import java.util.List;

public class MyBzrBean {

    private String code;
    private List<DataDTO> data;

    public String getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private String type;
        private String name;
        private String teacherphone;
        private String wxaccount;
        private String wximage;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getTeacherphone() {
            return teacherphone;
        }

        public String getWxaccount() {
            return wxaccount;
        }

        public String getWximage() {
            return wximage;
        }
    }
}
