/*
 * Holds one notice's detail response: a code and a notice with id, title, text body and creation
 * time. Every field is a string that stays null unless it is set reflectively.
 */
package com.briravo.zjjy.my.bean;

public class NoticyDetialsBean {

    private String code;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String id;
        private String title;
        private String text;
        private String createTime;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
