/*
 * Holds one challenge's detail: its title, stage id, passed and total stage counts, and the list
 * of stages. Each stage links a video with its progress, an exam paper with its pass score and the
 * user's highest score, an answer record, and a list of documents. The only writable values are
 * the two boolean flags open and canOpen on each stage; everything else stays as filled, with
 * numbers kept as Strings.
 */
package com.briravo.zjjy.questionbank.bean;

import java.util.List;

public class LevelsDetailsBean {

    private String code;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String title;
        private String stageId;
        /**
         * Both counts are strings: "2" and "5" parse to 2 passed of 5, while null or "" throws
         * NumberFormatException.
         */
        private String passedStageNumber;
        private String stageNumber;
        /**
         * Null, not empty, when the response has no stage list.
         */
        private List<ExamChallengeStageListDTO> examChallengeStageList;

        public String getTitle() {
            return title;
        }

        public String getStageId() {
            return stageId;
        }

        public String getPassedStageNumber() {
            return passedStageNumber;
        }

        public String getStageNumber() {
            return stageNumber;
        }

        public List<ExamChallengeStageListDTO> getExamChallengeStageList() {
            return examChallengeStageList;
        }

        public static class ExamChallengeStageListDTO {

            private String id;
            /**
             * recordId and answerPaperRecordId are separate fields; the class does not link them.
             */
            private String recordId;
            private String title;
            private String description;
            private String passed;
            private String mediaVid;
            private String mediaTitle;
            /**
             * Progress comes both raw and already formatted; the bean does no formatting of its
             * own.
             */
            private String mediaProgressDuration;
            private String mediaProgressDurationFormat;
            private String mediaDurationFormat;
            private String examPaperId;
            private String examPaperTitle;
            /**
             * Compared as strings these scores order by characters, so "9" sorts after "10"; parse
             * both before checking whether highestAnswerScore reaches passScore.
             */
            private String passScore;
            private String highestAnswerScore;
            private String answerPaperRecordId;
            private String answerPaperRecordState;
            /**
             * Null when a stage has no documents.
             */
            private List<DocumentListDTO> documentList;
            /**
             * Primitive booleans read false until set; open and canOpen are independent, and their
             * setters let code store the state on the stage object itself.
             */
            private boolean open;
            private boolean canOpen;

            public String getId() {
                return id;
            }

            public String getRecordId() {
                return recordId;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getPassed() {
                return passed;
            }

            public String getMediaVid() {
                return mediaVid;
            }

            public String getMediaTitle() {
                return mediaTitle;
            }

            public String getMediaProgressDuration() {
                return mediaProgressDuration;
            }

            public String getMediaProgressDurationFormat() {
                return mediaProgressDurationFormat;
            }

            public String getMediaDurationFormat() {
                return mediaDurationFormat;
            }

            public String getExamPaperId() {
                return examPaperId;
            }

            public String getExamPaperTitle() {
                return examPaperTitle;
            }

            public String getPassScore() {
                return passScore;
            }

            public String getHighestAnswerScore() {
                return highestAnswerScore;
            }

            public String getAnswerPaperRecordId() {
                return answerPaperRecordId;
            }

            public String getAnswerPaperRecordState() {
                return answerPaperRecordState;
            }

            public List<DocumentListDTO> getDocumentList() {
                return documentList;
            }

            public boolean isOpen() {
                return open;
            }

            public void setOpen(boolean open) {
                this.open = open;
            }

            public boolean isCanOpen() {
                return canOpen;
            }

            public void setCanOpen(boolean canOpen) {
                this.canOpen = canOpen;
            }

            /**
             * Same name and url shape as StudyLevelsZlBean.DataDTO but a separate type.
             */
            public static class DocumentListDTO {

                private String name;
                private String url;

                public String getName() {
                    return name;
                }

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
