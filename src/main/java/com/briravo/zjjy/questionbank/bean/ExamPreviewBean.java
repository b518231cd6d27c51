/*
 * Holds the details of one exam paper shown before answering: project and subject names, question
 * count, total score, duration, the answering rules, the user's latest result figures, the open
 * window and a list of sections. No field has a setter, so every value is exactly what the object
 * was filled with. All numbers are Strings and must be parsed by the caller.
 */
package com.briravo.zjjy.questionbank.bean;

import java.util.List;

public class ExamPreviewBean {

    /**
     * A status value kept as text; compare it with equals.
     */
    private String code;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String id;
        private String examPaperType;
        private String projectName;
        private String subjectName;
        private String questionNumber;
        /**
         * Score and duration are strings; parsing null or "" throws NumberFormatException.
         */
        private String totalScore;
        private String duration;
        /**
         * A String here but an int in ExamListBean's rows, so matching the two needs a conversion,
         * for example String.valueOf(row.getAnswerMode()).equals(preview.getAnswerMode()).
         */
        private String answerMode;
        private String allowanswer;
        private String allowmultianswer;
        private String state;
        private String answerPaperRecordId;
        private String answerPersonNumber;
        private String answerQuestionNumber;
        private String answerCorrectNumber;
        private String answerCorrectRatio;
        private String lastAnswerScore;
        private String openbegintime;
        private String openendtime;
        private String openTimeState;
        /**
         * Null when absent; these sections carry only a title and a description, not questions.
         */
        private List<ExamPaperSectionListDTO> examPaperSectionList;

        public String getId() {
            return id;
        }

        public String getExamPaperType() {
            return examPaperType;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getQuestionNumber() {
            return questionNumber;
        }

        public String getTotalScore() {
            return totalScore;
        }

        public String getDuration() {
            return duration;
        }

        public String getAnswerMode() {
            return answerMode;
        }

        public String getAllowanswer() {
            return allowanswer;
        }

        public String getAllowmultianswer() {
            return allowmultianswer;
        }

        public String getState() {
            return state;
        }

        public String getAnswerPaperRecordId() {
            return answerPaperRecordId;
        }

        public String getAnswerPersonNumber() {
            return answerPersonNumber;
        }

        public String getAnswerQuestionNumber() {
            return answerQuestionNumber;
        }

        public String getAnswerCorrectNumber() {
            return answerCorrectNumber;
        }

        public String getAnswerCorrectRatio() {
            return answerCorrectRatio;
        }

        public String getLastAnswerScore() {
            return lastAnswerScore;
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

        public List<ExamPaperSectionListDTO> getExamPaperSectionList() {
            return examPaperSectionList;
        }

        /**
         * Shares its simple name with TopicInfoBean.DataDTO.ExamPaperSectionListDTO but is a
         * separate type, so the outer class decides which one an import gets.
         */
        public static class ExamPaperSectionListDTO {

            private String title;
            private String description;

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }
        }
    }
}
