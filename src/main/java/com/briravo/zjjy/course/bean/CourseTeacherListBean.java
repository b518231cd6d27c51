/*
 * Holds a string code and a list of teachers, each with a name, a picture, an introduction and a
 * trait, all strings readable only through getters.
 */
package com.briravo.zjjy.course.bean;

import java.util.List;

public class CourseTeacherListBean {

    private String code;
    private List<DataDTO> data;

    public String getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private String name;
        private String picture;
        private String introduction;
        private String trait;

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getTrait() {
            return trait;
        }
    }
}
