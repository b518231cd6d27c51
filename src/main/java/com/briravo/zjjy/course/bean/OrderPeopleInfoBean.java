/*
 * Holds a person's details under a string code: name, certNo and address, all strings with getters
 * only.
 */
package com.briravo.zjjy.course.bean;

public class OrderPeopleInfoBean {

    private String code;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String name;
        private String certNo;
        private String address;

        public String getName() {
            return name;
        }

        public String getCertNo() {
            return certNo;
        }

        public String getAddress() {
            return address;
        }
    }
}
