/*
 * A reply with one record in data holding num, name, content, fileName and state, every one a
 * String.
 */
package com.briravo.zjjy.home.bean;

public class UpdateBean {

    private String code;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String num;
        private String name;
        private String content;
        private String fileName;
        /**
         * Since num and state are Strings, any numeric comparison needs parsing first, and
         * Integer.parseInt throws on non-numeric text.
         */
        private String state;

        public String getNum() {
            return num;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getFileName() {
            return fileName;
        }

        public String getState() {
            return state;
        }
    }
}
