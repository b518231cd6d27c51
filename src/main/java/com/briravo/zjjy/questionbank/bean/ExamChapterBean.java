/*
 * Holds a response made of a code string and a data section whose rows each carry a title,
 * question counts, an open flag and a list of exam papers. Rows and papers are plain objects with
 * no logic. Every count and ratio on a paper is text, and the setters let a caller overwrite a
 * paper's figures or a row's open flag in place after the response is read.
 */
package com.briravo.zjjy.questionbank.bean;

import java.util.List;

public class ExamChapterBean {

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
         * Returned by reference from getRows, so callers that edit rows or papers change this
         * response's own objects.
         */
        private List<RowsDTO> rows;

        public List<RowsDTO> getRows() {
            return rows;
        }

        public static class RowsDTO {

            private String title;
            /**
             * Counts are kept as text, so a caller must parse them before any arithmetic; nothing
             * here checks that they hold digits.
             */
            private String questionNumber;
            private String answerQuestionNumber;
            /**
             * The only row field with a setter; as an int it reads 0 until something assigns it.
             */
            private int isOpen;
            private List<ExamPaperListDTO> examPaperList;

            public String getTitle() {
                return title;
            }

            public String getQuestionNumber() {
                return questionNumber;
            }

            public String getAnswerQuestionNumber() {
                return answerQuestionNumber;
            }

            public int getIsOpen() {
                return isOpen;
            }

            public void setIsOpen(int isOpen) {
                this.isOpen = isOpen;
            }

            public List<ExamPaperListDTO> getExamPaperList() {
                return examPaperList;
            }

            /**
             * All nine fields are strings, and each one except id and title has a setter.
             */
            public static class ExamPaperListDTO {

                private String id;
                private String title;
                private String questionNumber;
                private String answerQuestionNumber;
                private String answerCorrectNumber;
                /**
                 * No setter recomputes another field, so after a change to answerCorrectNumber or
                 * answerQuestionNumber the stored ratio keeps its old text unless
                 * answerCorrectRatio is set too.
                 */
                private String answerCorrectRatio;
                private String answerPersonNumber;
                private String answerPaperRecordId;
                private String state;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getQuestionNumber() {
                    return questionNumber;
                }

                public void setQuestionNumber(String questionNumber) {
                    this.questionNumber = questionNumber;
                }

                public String getAnswerQuestionNumber() {
                    return answerQuestionNumber;
                }

                public void setAnswerQuestionNumber(String answerQuestionNumber) {
                    this.answerQuestionNumber = answerQuestionNumber;
                }

                public String getAnswerCorrectNumber() {
                    return answerCorrectNumber;
                }

                public void setAnswerCorrectNumber(String answerCorrectNumber) {
                    this.answerCorrectNumber = answerCorrectNumber;
                }

                public String getAnswerCorrectRatio() {
                    return answerCorrectRatio;
                }

                public void setAnswerCorrectRatio(String answerCorrectRatio) {
                    this.answerCorrectRatio = answerCorrectRatio;
                }

                public String getAnswerPersonNumber() {
                    return answerPersonNumber;
                }

                public void setAnswerPersonNumber(String answerPersonNumber) {
                    this.answerPersonNumber = answerPersonNumber;
                }

                public String getAnswerPaperRecordId() {
                    return answerPaperRecordId;
                }

                public void setAnswerPaperRecordId(String answerPaperRecordId) {
                    this.answerPaperRecordId = answerPaperRecordId;
                }

                public String getState() {
                    return state;
                }

                /**
                 * State is free text; this class does not limit it to any set of values.
                 */
                public void setState(String state) {
                    this.state = state;
                }
            }
        }
    }
}
