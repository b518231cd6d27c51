/*
 * Holds a paged response: a code string plus a data section with a page number, a page size and a
 * list of page entries, each giving its own page number and a start and an end number. The classes
 * have getters only, so code using them can read these values but never change them. Until the
 * fields are filled in, the ints read as 0 and the list and strings as null.
 */
package com.briravo.zjjy.questionbank.bean;

import java.util.List;

public class CurrentBean {

    private String code;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private int pageNo;
        private int pageSize;
        private List<PageListDTO> pageList;

        public int getPageNo() {
            return pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public List<PageListDTO> getPageList() {
            return pageList;
        }

        public static class PageListDTO {

            private int pageNo;
            private int startNum;
            private int endNum;

            public int getPageNo() {
                return pageNo;
            }

            public int getStartNum() {
                return startNum;
            }

            public int getEndNum() {
                return endNum;
            }
        }
    }
}
