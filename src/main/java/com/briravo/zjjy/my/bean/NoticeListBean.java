/*
 * Holds the notice list response, nested as a code, a wrapper and a list of notices, each with an
 * id, title, web URL, creation time and a read flag. The string fields stay null unless they are
 * set reflectively.
 */
package com.briravo.zjjy.my.bean;

import java.util.List;

public class NoticeListBean {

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
            private String webUrl;
            private String createTime;
            /**
             * This is a primitive, so an omitted value reads false; setIsRead changes only this
             * object, and the screen holding the item must redraw it to show the change.
             */
            private boolean isRead;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getWebUrl() {
                return webUrl;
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
        }
    }
}
