/*
 * Holds a response with a String code and a single DataDTO giving a file's id, filename and
 * fileUrl, all readable only through getters. getData may return null.
 */
package com.briravo.zjjy.study.bean;

public class ElDataAddressBean {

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
        private String filename;
        private String fileUrl;

        public String getId() {
            return id;
        }

        public String getFilename() {
            return filename;
        }

        public String getFileUrl() {
            return fileUrl;
        }
    }
}
