/*
 * Holds a list of the user's answer records under data.rows. Each row ties a record to its exam
 * paper through examPaperId, paper type, paper state and title, and adds question counts, score,
 * answer mode, elapsed time, creation time and its own state. No field has a setter, and every
 * value, numbers included, is a String.
 */
package com.briravo.zjjy.questionbank.bean;

import java.util.List;

public class RecordListBean {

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

            /**
             * A row has both id and answerPaperRecordId; the class keeps them as separate fields
             * and does not link them.
             */
            private String id;
            private String examPaperId;
            private String examPaperType;
            /**
             * examPaperState belongs to the paper and state to the row, so the two can differ.
             */
            private String examPaperState;
            private String title;
            private String questionNumber;
            private String answerQuestionNumber;
            private String answerScore;
            /**
             * A String here, as in ExamPreviewBean, unlike the int in ExamListBean's rows.
             */
            private String answerMode;
            private String allowmultianswer;
            private String answerPaperRecordId;
            /**
             * Elapsed duration and creation time are stored as received; nothing here parses or
             * formats them.
             */
            private String elapsedDuration;
            private String createTime;
            private String state;

            public String getId() {
                return id;
            }

            public String getExamPaperId() {
                return examPaperId;
            }

            public String getExamPaperType() {
                return examPaperType;
            }

            public String getExamPaperState() {
                return examPaperState;
            }

            public String getTitle() {
                return title;
            }

            public String getQuestionNumber() {
                return questionNumber;
            }

            public String getAnswerQuestionNumber() {
                return answerQuestionNumber;
            }

            public String getAnswerScore() {
                return answerScore;
            }

            public String getAnswerMode() {
                return answerMode;
            }

            public String getAllowmultianswer() {
                return allowmultianswer;
            }

            public String getAnswerPaperRecordId() {
                return answerPaperRecordId;
            }

            public String getElapsedDuration() {
                return elapsedDuration;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getState() {
                return state;
            }
        }
    }
}
