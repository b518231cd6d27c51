/*
 * Holds a help article response: a code, a message string and one article of title and content.
 * Unlike most responses here it also carries msg, and its fields stay null unless they are set
 * reflectively.
 */
package com.briravo.zjjy.my.bean;

public class HelpDetailsBean {

    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
