/*
 * Holds a String code and a list of file entries. Each DataDTO has read-only file details (id,
 * filename, fileFormat, fileUrl, fileSize and fileSizeFormat) and three writable fields: title,
 * downType and progress.
 */
package com.briravo.zjjy.study.bean;

import java.util.List;

public class ElDataBean {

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
        private String title;
        private String filename;
        private String fileFormat;
        private String fileUrl;
        private String fileSizeFormat;
        /**
         * fileSize is a long while fileSizeFormat is a separate String, and this class does not
         * keep the two in step.
         */
        private long fileSize;
        /**
         * downType and progress are ints that start at 0 and change only through their setters, so
         * each entry carries its own mutable state alongside the response data.
         */
        private int downType;
        private int progress;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFilename() {
            return filename;
        }

        public String getFileFormat() {
            return fileFormat;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getFileSizeFormat() {
            return fileSizeFormat;
        }

        public long getFileSize() {
            return fileSize;
        }

        public int getDownType() {
            return downType;
        }

        public void setDownType(int downType) {
            this.downType = downType;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }
    }
}
