/*
 * Holds a reply made of a status code, a message and one result object. The result carries a flat
 * set of string values, seven lists of strings and a list of per-category records. The three
 * classes only store values: each setter keeps the passed reference and each getter hands it back,
 * with no parsing, validation or defaults, so every field stays null until it is set. All three
 * implement Serializable and both inner classes are static nested, so the whole tree can be
 * serialized on its own as long as every list it holds is itself serializable.
 */
package com.briravo.zjjy.questionbank.bean;

import java.io.Serializable;
import java.util.List;

/**
 * With no explicit serialVersionUID, the runtime derives one from the class shape, so adding,
 * removing or renaming fields or non-private methods changes it and earlier serialized copies no
 * longer deserialize.
 */
public class TopicSaveSuccessBean implements Serializable {
    /**
     * Kept as text, so any numeric check on it needs parsing first; it is null until setCode runs.
     */
    private String code;
    private String msg;
    /**
     * Single nested result object; it stays null until setData is called, so callers must
     * null-check it before reading any statistic.
     */
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static nested, so an instance holds no hidden reference to a TopicSaveSuccessBean and can be
     * built, passed around or serialized alone. Every scalar value is a String, so counts, ratios
     * and times arrive unparsed, and a caller doing arithmetic must parse them and handle null or
     * non-numeric text itself.
     */
    public static class DataDTO implements Serializable {
        private String id;
        private String examPaperId;
        private String title;
        private String answerScore;
        private String totalScore;
        private String rank;
        private String avgScore;
        private String beatNmberPercent;
        private String allowEndTime;
        private String duration;
        private String elapsedDuration;
        private String questionNumber;
        private String answerQuestionNumber;
        private String answerCorrectNumber;
        private String answerWrongNumber;
        private String answerCorrectRatio;
        private String answerWrongRatio;
        private String endTime;
        private String selfScoresFlag;
        /**
         * Each of the seven List<String> fields from here down holds one text value per element.
         * Nothing in the class ties their lengths or orders together, so code that reads several
         * of them by a shared index must check each size first.
         */
        private List<String> typeAnswerQuestionNumbers;
        private List<String> typeAnswerCorrectNumbers;
        private List<String> typeAnswerWrongNumbers;
        private List<String> typeAnswerCorrectRatios;
        private List<String> typeAnswerWrongRatios;
        private List<String> typeScores;
        private List<String> typeQuestionNumbers;
        /**
         * Each element is a separate record with its own counts and ratios; nothing here checks
         * them against the totals above, so any consistency depends on whoever filled them.
         */
        private List<AnswerRecordQCStatsListDTO> answerRecordQCStatsList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(String totalScore) {
            this.totalScore = totalScore;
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

        public String getAnswerWrongNumber() {
            return answerWrongNumber;
        }

        public void setAnswerWrongNumber(String answerWrongNumber) {
            this.answerWrongNumber = answerWrongNumber;
        }

        public String getAnswerCorrectRatio() {
            return answerCorrectRatio;
        }

        public void setAnswerCorrectRatio(String answerCorrectRatio) {
            this.answerCorrectRatio = answerCorrectRatio;
        }

        public String getAnswerWrongRatio() {
            return answerWrongRatio;
        }

        public void setAnswerWrongRatio(String answerWrongRatio) {
            this.answerWrongRatio = answerWrongRatio;
        }

        public String getExamPaperId() {
            return examPaperId;
        }

        public void setExamPaperId(String examPaperId) {
            this.examPaperId = examPaperId;
        }

        public String getAnswerScore() {
            return answerScore;
        }

        public void setAnswerScore(String answerScore) {
            this.answerScore = answerScore;
        }

        public String getAvgScore() {
            return avgScore;
        }

        public void setAvgScore(String avgScore) {
            this.avgScore = avgScore;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getBeatNmberPercent() {
            return beatNmberPercent;
        }

        public void setBeatNmberPercent(String beatNmberPercent) {
            this.beatNmberPercent = beatNmberPercent;
        }

        public String getAllowEndTime() {
            return allowEndTime;
        }

        public void setAllowEndTime(String allowEndTime) {
            this.allowEndTime = allowEndTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getElapsedDuration() {
            return elapsedDuration;
        }

        public void setElapsedDuration(String elapsedDuration) {
            this.elapsedDuration = elapsedDuration;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }


        public String getSelfScoresFlag() {
            return selfScoresFlag;
        }

        public void setSelfScoresFlag(String selfScoresFlag) {
            this.selfScoresFlag = selfScoresFlag;
        }

        /**
         * Returns the stored list object itself, not a copy, so changes made through the returned
         * list are seen by every holder of this bean; it returns null if the setter was never
         * called.
         */
        public List<String> getTypeAnswerQuestionNumbers() {
            return typeAnswerQuestionNumbers;
        }

        /**
         * Stores the caller's list reference as is, so later changes the caller makes to that list
         * show up here too; passing null clears the value.
         */
        public void setTypeAnswerQuestionNumbers(List<String> typeAnswerQuestionNumbers) {
            this.typeAnswerQuestionNumbers = typeAnswerQuestionNumbers;
        }

        public List<String> getTypeAnswerCorrectNumbers() {
            return typeAnswerCorrectNumbers;
        }

        public void setTypeAnswerCorrectNumbers(List<String> typeAnswerCorrectNumbers) {
            this.typeAnswerCorrectNumbers = typeAnswerCorrectNumbers;
        }

        public List<String> getTypeAnswerWrongNumbers() {
            return typeAnswerWrongNumbers;
        }

        public void setTypeAnswerWrongNumbers(List<String> typeAnswerWrongNumbers) {
            this.typeAnswerWrongNumbers = typeAnswerWrongNumbers;
        }

        public List<String> getTypeAnswerCorrectRatios() {
            return typeAnswerCorrectRatios;
        }

        public void setTypeAnswerCorrectRatios(List<String> typeAnswerCorrectRatios) {
            this.typeAnswerCorrectRatios = typeAnswerCorrectRatios;
        }

        public List<String> getTypeAnswerWrongRatios() {
            return typeAnswerWrongRatios;
        }

        public void setTypeAnswerWrongRatios(List<String> typeAnswerWrongRatios) {
            this.typeAnswerWrongRatios = typeAnswerWrongRatios;
        }

        public List<String> getTypeScores() {
            return typeScores;
        }

        public void setTypeScores(List<String> typeScores) {
            this.typeScores = typeScores;
        }

        public List<String> getTypeQuestionNumbers() {
            return typeQuestionNumbers;
        }

        public void setTypeQuestionNumbers(List<String> typeQuestionNumbers) {
            this.typeQuestionNumbers = typeQuestionNumbers;
        }

        /**
         * Returns the live record list; adding or removing records through it changes this DTO
         * directly.
         */
        public List<AnswerRecordQCStatsListDTO> getAnswerRecordQCStatsList() {
            return answerRecordQCStatsList;
        }

        public void setAnswerRecordQCStatsList(List<AnswerRecordQCStatsListDTO> answerRecordQCStatsList) {
            this.answerRecordQCStatsList = answerRecordQCStatsList;
        }

        /**
         * Static nested record for one category. Its count and ratio fields share names with
         * DataDTO fields but are independent values, so setting one never updates the other.
         */
        public static class AnswerRecordQCStatsListDTO implements Serializable {
            private String questionNumber;
            private String answerQuestionNumber;
            private String answerCorrectNumber;
            private String answerWrongNumber;
            private String answerCorrectRatio;
            private String answerWrongRatio;
            private String questionType;
            private String questionCategoryId;
            private String questionCategoryName;
            /**
             * Held as text, so ordering records by plain String comparison puts "10" before "9";
             * parse it first if numeric order is needed.
             */
            private String sort;

            public String getQuestionType() {
                return questionType;
            }

            public void setQuestionType(String questionType) {
                this.questionType = questionType;
            }

            public String getQuestionCategoryId() {
                return questionCategoryId;
            }

            public void setQuestionCategoryId(String questionCategoryId) {
                this.questionCategoryId = questionCategoryId;
            }

            public String getQuestionCategoryName() {
                return questionCategoryName;
            }

            public void setQuestionCategoryName(String questionCategoryName) {
                this.questionCategoryName = questionCategoryName;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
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

            public String getAnswerWrongNumber() {
                return answerWrongNumber;
            }

            public void setAnswerWrongNumber(String answerWrongNumber) {
                this.answerWrongNumber = answerWrongNumber;
            }

            public String getAnswerScore() {
                return answerScore;
            }

            public void setAnswerScore(String answerScore) {
                this.answerScore = answerScore;
            }

            /**
             * Declared after the accessors above that use it; where a field sits in the class body
             * changes nothing about how methods reach it.
             */
            private String answerScore;

            public String getAnswerCorrectRatio() {
                return answerCorrectRatio;
            }

            public void setAnswerCorrectRatio(String answerCorrectRatio) {
                this.answerCorrectRatio = answerCorrectRatio;
            }

            public String getAnswerWrongRatio() {
                return answerWrongRatio;
            }

            public void setAnswerWrongRatio(String answerWrongRatio) {
                this.answerWrongRatio = answerWrongRatio;
            }
        }
    }
}
