/*
 * Holds a response code and a data object with one flag, isBind, read through getIsBind.
 */
package com.briravo.zjjy.my.bean;

public class BindWXCheckBean {

    private String code;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private boolean isBind;

        public boolean getIsBind() {
            return isBind;
        }
    }
}
