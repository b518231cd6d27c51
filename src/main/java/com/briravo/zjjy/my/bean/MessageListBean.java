/*
 * Holds the message list response, nested as a code, a wrapper and a list of messages. Each
 * message has text fields, a read flag, a skip code and two ids. The read flag is the only field
 * with a setter, so a screen can mark an item read in memory.
 */
package com.briravo.zjjy.my.bean;

import java.util.List;

public class MessageListBean {

    private String code;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private List<DataDTO1> data;

        public List<DataDTO1> getData() {
            return data;
        }

        public static class DataDTO1 {

            private String id;
            private String title;
            private String content;
            private String icon;
            private String createTime;
            /**
             * This is a primitive, so it reads false when the response omits it.
             */
            private boolean isRead;
            /**
             * This is a boxed Integer that can be null; comparing it with == against a number
             * unboxes it and would throw on null.
             */
            private Integer appSkip;
            private String labelDetailId;
            private String courseId;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getIcon() {
                return icon;
            }

            public String getCreateTime() {
                return createTime;
            }

            public boolean getIsRead() {
                return isRead;
            }

            public void setIsRead(boolean isRead) {
                this.isRead = isRead;
            }

            public Integer getAppSkip() {
                return appSkip;
            }

            public String getLabelDetailId() {
                return labelDetailId;
            }

            public String getCourseId() {
                return courseId;
            }
        }
    }
}
