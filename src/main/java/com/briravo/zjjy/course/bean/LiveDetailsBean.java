/*
 * Holds live details under a string code: a description, a webinar state and a cover image, all
 * strings with getters only.
 */
package com.briravo.zjjy.course.bean;

public class LiveDetailsBean {

    private String code;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String description;
        private String webinarState;
        private String coverImage;

        public String getDescription() {
            return description;
        }

        public String getWebinarState() {
            return webinarState;
        }

        public String getCoverImage() {
            return coverImage;
        }

        /**
         * Static nested, so a TeacherDTO exists without any DataDTO instance; it has the same four
         * string fields as the teacher entries in CourseTeacherListBean but is a separate type, so
         * one cannot be passed where the other is expected.
         */
        public static class TeacherDTO {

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
}
