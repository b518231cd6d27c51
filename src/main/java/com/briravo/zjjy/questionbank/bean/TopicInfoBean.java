/*
 * Holds the contents of a paper to answer: its id, type, answer mode, multiple-answer flag,
 * remaining time and a list of sections, each with a question type, category name, description and
 * its questions as QuestionListDTO objects. This bean itself is read-only.
 */
package com.briravo.zjjy.questionbank.bean;

import java.util.List;

public class TopicInfoBean {

    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String id;
        private String examPaperType;
        private String answerMode;
        private String allowmultianswer;
        /**
         * remainingTime is a String; parsing null or "" throws NumberFormatException.
         */
        private String remainingTime;
        private List<ExamPaperSectionListDTO> examPaperSectionList;

        public String getId() {
            return id;
        }

        public String getExamPaperType() {
            return examPaperType;
        }

        public String getAnswerMode() {
            return answerMode;
        }

        public String getAllowmultianswer() {
            return allowmultianswer;
        }

        public String getRemainingTime() {
            return remainingTime;
        }

        public List<ExamPaperSectionListDTO> getExamPaperSectionList() {
            return examPaperSectionList;
        }

        public static class ExamPaperSectionListDTO {

            private String questionType;
            private String questionCategoryName;
            private String description;
            /**
             * The list holds references, so answers recorded through QuestionListDTO setters are
             * visible when the questions are read again through this bean.
             */
            private List<QuestionListDTO> questionList;

            public String getQuestionType() {
                return questionType;
            }

            public String getQuestionCategoryName() {
                return questionCategoryName;
            }

            public String getDescription() {
                return description;
            }

            public List<QuestionListDTO> getQuestionList() {
                return questionList;
            }
        }
    }
}
