/*
 * A reply holding a code string and a wrapper whose own data field is the list of entries. Nothing
 * here assigns a field, so each getter returns what was set from outside, or Java's default of
 * null or 0 when nothing was.
 */
package com.briravo.zjjy.course.bean;

import java.util.List;

public class SystemListBean {

    private String code;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        /**
         * There are two levels named data, so callers reach the entries with getData().getData(),
         * and either level may be null if it was never set.
         */
        private List<DataDTO1> data;

        public List<DataDTO1> getData() {
            return data;
        }

        public static class DataDTO1 {

            private String id;
            private String name;
            private String coverPicture;
            private String minPrice;
            private String maxPrice;
            /**
             * preview is a String here, whereas HomeListBean.ClassesListDTO keeps the same-named
             * field as an int.
             */
            private String preview;
            private int hot;
            private String courseCount;
            private List<String> afterSalesLabels;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCoverPicture() {
                return coverPicture;
            }

            public String getMinPrice() {
                return minPrice;
            }

            public String getMaxPrice() {
                return maxPrice;
            }

            public String getPreview() {
                return preview;
            }

            public int getHot() {
                return hot;
            }

            public String getCourseCount() {
                return courseCount;
            }

            public List<String> getAfterSalesLabels() {
                return afterSalesLabels;
            }
        }
    }
}
