/*
 * Holds a list of challenges under data.rows, each with id, title, state, a record id and the same
 * passed and total stage counts that LevelsDetailsBean.DataDTO carries for one challenge.
 * Everything is read-only and null when absent.
 */
package com.briravo.zjjy.questionbank.bean;

import java.util.List;

public class LevelsTypeListBean {

    private String code;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private List<RowsDTO> rows;

        public List<RowsDTO> getRows() {
            return rows;
        }

        public static class RowsDTO {

            private String id;
            private String title;
            private String state;
            private String recordId;
            /**
             * Strings, so "3" and "3" must be parsed before telling that every stage is passed.
             */
            private String passedStageNumber;
            private String stageNumber;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getState() {
                return state;
            }

            public String getRecordId() {
                return recordId;
            }

            public String getPassedStageNumber() {
                return passedStageNumber;
            }

            public String getStageNumber() {
                return stageNumber;
            }
        }
    }
}
