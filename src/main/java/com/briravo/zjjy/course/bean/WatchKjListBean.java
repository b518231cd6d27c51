/*
 * A list reply of items, each with an id, name, type, url, a raw long size and a preformatted size
 * text. downType and progress are the only fields with setters, so a screen can update each item's
 * state and progress on the object itself while the rest stays as received.
 */
package com.briravo.zjjy.course.bean;

import java.util.List;

public class WatchKjListBean {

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
        private String type;
        private String url;
        private String sizeFormat;
        /**
         * size is a long, unlike the String sizeFormat, so values past the int range still fit.
         */
        private long size;
        private int downType;
        private int progress;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getSizeFormat() {
            return sizeFormat;
        }

        public long getSize() {
            return size;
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
