/*
 * A reply with one count, notRead, which is a primitive int and so reads 0 when the reply omits
 * it.
 */
package com.briravo.zjjy.home.bean;

public class MsgNoReadBean {

    private String code;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private int notRead;

        public int getNotRead() {
            return notRead;
        }
    }
}
