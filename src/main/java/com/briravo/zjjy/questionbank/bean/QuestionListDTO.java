/*
 * Holds one question: its content, options, correct answer, the user's answer and grading state,
 * text and video analysis, and optional child questions that reuse the same option type. Content
 * fields only have getters, while answer, grading, collect and children fields have setters, so
 * code records the user's progress on the same object it displays. The class and all three nested
 * types implement Serializable, so the whole tree can go through Java serialization.
 */
package com.briravo.zjjy.questionbank.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or removing a
 * field changes it, and an object written before the change fails to read back with
 * InvalidClassException.
 */
public class QuestionListDTO implements Serializable {

    private String id;
    private String questionId;
    private String examPaperId;
    private String answerPaperRecordId;
    private String questionType;
    private String questionCategoryName;
    private String content;
    /**
     * At run time each List field must hold a serializable list implementation, or writing the
     * object throws NotSerializableException.
     */
    private List<OptionsDTO> options;
    /**
     * answer has only a getter, while answerContent also has a setter, so code can replace
     * answerContent and answer stays as filled.
     */
    private List<String> answer;
    private List<String> answerContent;
    private String answerResult;
    private String answerState;
    private String answerTextAnalysis;
    /**
     * Null when the question has no video analysis, so check it before calling getMediaId().
     */
    private AnswerVideoAnalysisDTO answerVideoAnalysis;
    /**
     * Null for a question without sub-questions; setChildren replaces the whole list rather than
     * merging into it.
     */
    private List<ChildrenBean> children;
    private String collect;
    /**
     * goScore and scoreState are settable strings, while totalScore is read-only; parse them
     * before any arithmetic.
     */
    private String goScore;
    private String scoreState;
    private String totalScore;
    private String difficultyLevel;
    private String importLevel;
    private String examFrequency;
    private String knowledgePointTitles;

    public String getId() {
        return id;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getExamPaperId() {
        return examPaperId;
    }

    public String getAnswerPaperRecordId() {
        return answerPaperRecordId;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getQuestionCategoryName() {
        return questionCategoryName;
    }

    public String getContent() {
        return content;
    }

    public List<OptionsDTO> getOptions() {
        return options;
    }

    public List<String> getAnswer() {
        return answer;
    }

    public List<String> getAnswerContent() {
        return answerContent;
    }

    public void setAnswerContent(List<String> answerContent) {
        this.answerContent = answerContent;
    }

    public String getAnswerResult() {
        return answerResult;
    }

    public void setAnswerResult(String answerResult) {
        this.answerResult = answerResult;
    }

    public String getAnswerState() {
        return answerState;
    }

    public void setAnswerState(String answerState) {
        this.answerState = answerState;
    }

    public String getAnswerTextAnalysis() {
        return answerTextAnalysis;
    }

    public AnswerVideoAnalysisDTO getAnswerVideoAnalysis() {
        return answerVideoAnalysis;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public String getGoScore() {
        return goScore;
    }

    public void setGoScore(String goScore) {
        this.goScore = goScore;
    }

    public String getScoreState() {
        return scoreState;
    }

    public void setScoreState(String scoreState) {
        this.scoreState = scoreState;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public String getDifficultyLevel() {
        return difficultyLevel;
    }

    public String getImportLevel() {
        return importLevel;
    }

    public String getExamFrequency() {
        return examFrequency;
    }

    public String getKnowledgePointTitles() {
        return knowledgePointTitles;
    }

    /**
     * Used both by the question and by each ChildrenBean, so a change to how options are marked
     * applies to both levels.
     */
    public static class OptionsDTO implements Serializable {

        private String id;
        private String name;
        /**
         * selectTag and answerTag are the only settable option fields; they are strings, so
         * compare them with equals.
         */
        private String selectTag;
        private String answerTag;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSelectTag() {
            return selectTag;
        }

        public void setSelectTag(String selectTag) {
            this.selectTag = selectTag;
        }

        public String getAnswerTag() {
            return answerTag;
        }

        public void setAnswerTag(String answerTag) {
            this.answerTag = answerTag;
        }
    }

    /**
     * Read-only; duration stays a String as received.
     */
    public static class AnswerVideoAnalysisDTO implements Serializable {

        private String id;
        private String mediaId;
        private String coverPicture;
        private String duration;

        public String getId() {
            return id;
        }

        public String getMediaId() {
            return mediaId;
        }

        public String getCoverPicture() {
            return coverPicture;
        }

        public String getDuration() {
            return duration;
        }
    }

    /**
     * A sub-question carries its own options, answers, analysis and score fields, but has no
     * answerState, collect or goScore, so those exist only on the parent question.
     */
    public static class ChildrenBean implements Serializable {

        private String id;
        private String questionType;
        private String content;
        private List<OptionsDTO> options;
        private List<String> answer;
        private List<String> answerContent;
        private String answerResult;
        private String answerTextAnalysis;
        private String totalScore;
        private String scoreState;

        public String getId() {
            return id;
        }

        public String getQuestionType() {
            return questionType;
        }

        public String getContent() {
            return content;
        }

        public List<OptionsDTO> getOptions() {
            return options;
        }

        public List<String> getAnswer() {
            return answer;
        }

        public List<String> getAnswerContent() {
            return answerContent;
        }

        public void setAnswerContent(List<String> answerContent) {
            this.answerContent = answerContent;
        }

        public String getAnswerResult() {
            return answerResult;
        }

        public void setAnswerResult(String answerResult) {
            this.answerResult = answerResult;
        }

        public String getAnswerTextAnalysis() {
            return answerTextAnalysis;
        }

        public String getTotalScore() {
            return totalScore;
        }

        public String getScoreState() {
            return scoreState;
        }

        public void setScoreState(String scoreState) {
            this.scoreState = scoreState;
        }
    }
}
