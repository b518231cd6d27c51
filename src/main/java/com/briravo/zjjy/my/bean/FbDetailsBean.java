/*
 * Holds one feedback thread response: a code and a wrapper whose list carries entries of type,
 * text, images and creation time. The list sits two levels deep, so readers go through
 * getData().getData(). They must allow for null at each level, since no code here assigns any
 * field.
 */
package com.briravo.zjjy.my.bean;

import java.util.List;

public class FbDetailsBean {

    private String code;
    private DataDTOX data;

    public String getCode() {
        return code;
    }

    public DataDTOX getData() {
        return data;
    }

    public static class DataDTOX {

        private List<DataDTO> data;

        public List<DataDTO> getData() {
            return data;
        }

        public static class DataDTO {

            private String itemType;
            private String itemContent;
            private String itemImgs;
            private String createTime;

            public String getItemType() {
                return itemType;
            }

            public String getItemContent() {
                return itemContent;
            }

            public String getItemImgs() {
                return itemImgs;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
