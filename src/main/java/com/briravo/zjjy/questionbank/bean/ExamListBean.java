/*
 * Holds a list response of exam papers: a code, then data whose rows each describe one paper with
 * its question counts, the user's latest answer figures, an answer record id and an open-time
 * window. The nested static classes follow the nesting of the response, so rows are reached as
 * getData().getRows(). Every count, ratio, score and time is kept as a String and callers parse it
 * themselves; answerMode is the only field held as a number.
 */
package com.briravo.zjjy.questionbank.bean;

import java.util.List;

public class ExamListBean {

    /**
     * A status value kept as text, so any check on it compares strings with equals.
     */
    private String code;
    /**
     * Null when the response carries no data, so getData().getRows() throws NullPointerException
     * unless each level is checked first.
     */
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        /**
         * Null, not an empty list, when no rows were present, so loops over it need a null check.
         */
        private List<RowsDTO> rows;

        public List<RowsDTO> getRows() {
            return rows;
        }

        public static class RowsDTO {

            private String id;
            private String title;
            private String belongYear;
            private String examPaperType;
            /**
             * Counts are strings: Integer.parseInt("15") gives 15, but null or "" throws
             * NumberFormatException, so guard before doing arithmetic with questionNumber or
             * answerQuestionNumber.
             */
            private String questionNumber;
            private String answerQuestionNumber;
            private String answerCorrectNumber;
            /**
             * The ratio is stored exactly as received; the class computes nothing from the two
             * counts above it.
             */
            private String answerCorrectRatio;
            private String answerPersonNumber;
            private String answerPaperRecordId;
            private String lastAnswerScore;
            private String answerTimes;
            /**
             * Being a primitive int, answerMode reads 0 when never set, so a missing value cannot
             * be told apart from 0; the other beans keep answerMode as a String.
             */
            private int answerMode;
            private String state;
            private String allowmultianswer;
            /**
             * The open window and its state are plain strings with getters only; nothing here
             * compares them to the current time.
             */
            private String openbegintime;
            private String openendtime;
            private String openTimeState;
            private String questionCategoryId;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getBelongYear() {
                return belongYear;
            }

            public String getExamPaperType() {
                return examPaperType;
            }

            public String getQuestionNumber() {
                return questionNumber;
            }

            public String getAnswerQuestionNumber() {
                return answerQuestionNumber;
            }

            /**
             * Only the answer figures, answerMode, state and allowmultianswer have setters, so a
             * row can be updated in place; id, title, year, type, question count, open times and
             * category stay as filled.
             */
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

            public String getLastAnswerScore() {
                return lastAnswerScore;
            }

            public void setLastAnswerScore(String lastAnswerScore) {
                this.lastAnswerScore = lastAnswerScore;
            }

            public String getAnswerTimes() {
                return answerTimes;
            }

            public int getAnswerMode() {
                return answerMode;
            }

            public void setAnswerMode(int answerMode) {
                this.answerMode = answerMode;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getAllowmultianswer() {
                return allowmultianswer;
            }

            public void setAllowmultianswer(String allowmultianswer) {
                this.allowmultianswer = allowmultianswer;
            }

            public String getOpenbegintime() {
                return openbegintime;
            }

            public String getOpenendtime() {
                return openendtime;
            }

            public String getOpenTimeState() {
                return openTimeState;
            }

            public String getQuestionCategoryId() {
                return questionCategoryId;
            }
        }
    }
}
