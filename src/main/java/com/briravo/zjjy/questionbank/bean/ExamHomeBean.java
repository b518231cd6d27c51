/*
 * Holds a set of answering counters as plain mutable state: an outer envelope of five status
 * strings wraps one DataDTO of Integer counters. There is no logic. Every getter returns the
 * stored field and every setter overwrites it, with no checks, copying or defaults. A caller reads
 * getData() first and then each counter, so a null data or a null counter has to be handled where
 * it is read.
 */
package com.briravo.zjjy.questionbank.bean;

public class ExamHomeBean {

    /**
     * code and respCode are separate strings, and so are msg and respMessage; nothing here links
     * or reconciles either pair, so a caller must choose which one to check.
     */
    private String code;
    /**
     * Stays null until setData is called; getData() never creates an instance on demand.
     */
    private DataDTO data;
    private String msg;
    private String respCode;
    private String respMessage;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getRespMessage() {
        return respMessage;
    }

    public void setRespMessage(String respMessage) {
        this.respMessage = respMessage;
    }

    /**
     * Static nested class, so it can be created without an outer ExamHomeBean; every counter in it
     * is a boxed Integer.
     */
    public static class DataDTO {

        /**
         * Boxed Integer fields start as null rather than 0, so assigning a getter result to an int
         * unboxes it and throws NullPointerException when the value was never set.
         */
        private Integer answerCorrectRatio;
        private Integer answerCorrectRatioDirection;
        private Integer answerQuestionNumber;
        private Integer answeredExamPaper1Number;
        private Integer answeredExamPaper2Number;
        private Integer answeredExamPaper3Number;
        private Integer todayAnswerQuestionNumber;

        /**
         * These accessors sit between field declarations; where a field is declared in Java has no
         * effect on how its getter or setter behaves.
         */
        public Integer getTodayAnswerQuestionNumber() {
            return todayAnswerQuestionNumber;
        }

        public void setTodayAnswerQuestionNumber(Integer todayAnswerQuestionNumber) {
            this.todayAnswerQuestionNumber = todayAnswerQuestionNumber;
        }

        /**
         * These pair by suffix with the answeredExamPaperNNumber fields above, but nothing here
         * checks that the two values of a pair agree with each other.
         */
        private Integer examPaper1Number;
        private Integer examPaper2Number;
        private Integer examPaper3Number;

        public Integer getAnswerCorrectRatio() {
            return answerCorrectRatio;
        }

        public void setAnswerCorrectRatio(Integer answerCorrectRatio) {
            this.answerCorrectRatio = answerCorrectRatio;
        }

        public Integer getAnswerCorrectRatioDirection() {
            return answerCorrectRatioDirection;
        }

        public void setAnswerCorrectRatioDirection(Integer answerCorrectRatioDirection) {
            this.answerCorrectRatioDirection = answerCorrectRatioDirection;
        }

        public Integer getAnswerQuestionNumber() {
            return answerQuestionNumber;
        }

        public void setAnswerQuestionNumber(Integer answerQuestionNumber) {
            this.answerQuestionNumber = answerQuestionNumber;
        }

        public Integer getAnsweredExamPaper1Number() {
            return answeredExamPaper1Number;
        }

        public void setAnsweredExamPaper1Number(Integer answeredExamPaper1Number) {
            this.answeredExamPaper1Number = answeredExamPaper1Number;
        }

        public Integer getAnsweredExamPaper2Number() {
            return answeredExamPaper2Number;
        }

        public void setAnsweredExamPaper2Number(Integer answeredExamPaper2Number) {
            this.answeredExamPaper2Number = answeredExamPaper2Number;
        }

        public Integer getAnsweredExamPaper3Number() {
            return answeredExamPaper3Number;
        }

        public void setAnsweredExamPaper3Number(Integer answeredExamPaper3Number) {
            this.answeredExamPaper3Number = answeredExamPaper3Number;
        }

        public Integer getExamPaper1Number() {
            return examPaper1Number;
        }

        public void setExamPaper1Number(Integer examPaper1Number) {
            this.examPaper1Number = examPaper1Number;
        }

        public Integer getExamPaper2Number() {
            return examPaper2Number;
        }

        public void setExamPaper2Number(Integer examPaper2Number) {
            this.examPaper2Number = examPaper2Number;
        }

        public Integer getExamPaper3Number() {
            return examPaper3Number;
        }

        public void setExamPaper3Number(Integer examPaper3Number) {
            this.examPaper3Number = examPaper3Number;
        }
    }
}
