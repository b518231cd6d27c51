/*
 * A reply whose list of entries sits at getData().getData(), each entry with an id, title,
 * coverPicture, free, hot, videoCount and teacherName.
 */
package com.briravo.zjjy.home.bean;

import java.util.List;

public class OpenListBean {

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
            private String coverPicture;
            /**
             * free, hot and videoCount are all Strings here, whereas HomeListBean.VideoListDTO
             * keeps videoCount as an int and hot as an Integer, so values from the two replies
             * need converting before they are compared or summed.
             */
            private String free;
            private String hot;
            private String videoCount;
            private String teacherName;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCoverPicture() {
                return coverPicture;
            }

            public String getFree() {
                return free;
            }

            public String getHot() {
                return hot;
            }

            public String getVideoCount() {
                return videoCount;
            }

            public String getTeacherName() {
                return teacherName;
            }
        }
    }
}
