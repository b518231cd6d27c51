/*
 * Holds the help center response: a code and a list of categories, each with a name and a list of
 * article entries of id and title. Nothing here assigns a field, so any list may be null when the
 * response lacks it, and readers check each level before iterating.
 */
package com.briravo.zjjy.my.bean;

import java.util.List;

public class HelpCenterBean {

    private String code;
    private List<DataDTO> data;

    public String getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private String categoryName;
        private List<SysHelpArticleListDTO> sysHelpArticleList;

        public String getCategoryName() {
            return categoryName;
        }

        public List<SysHelpArticleListDTO> getSysHelpArticleList() {
            return sysHelpArticleList;
        }

        public static class SysHelpArticleListDTO {

            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
