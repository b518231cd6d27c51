/*
 * Holds a page of questions behind a wrapper, reached as getData().getData(); each question has an
 * id, title, nickname, avatar, creation time, a createChannel number and its answers.
 */
package com.briravo.zjjy.course.bean;

import java.util.List;

public class QaListBean {

    private String code;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private List<DataDTO1> data;

        public List<DataDTO1> getData() {
            return data;
        }

        public static class DataDTO1 {

            private String id;
            private String title;
            private String nickname;
            private String avatar;
            private String createTime;
            /**
             * Integer, so it is null when never set; check before unboxing to int.
             */
            private Integer createChannel;
            private List<AnswerListDTO> answerList;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getCreateTime() {
                return createTime;
            }

            public Integer getCreateChannel() {
                return createChannel;
            }

            public List<AnswerListDTO> getAnswerList() {
                return answerList;
            }

            /**
             * A lighter answer than the one in QaDetailsBean, with only a String type and the info
             * text; the two AnswerListDTO classes share a name but are separate types, so one
             * cannot be passed where the other is expected.
             */
            public static class AnswerListDTO {

                private String type;
                private String info;

                public String getType() {
                    return type;
                }

                public String getInfo() {
                    return info;
                }
            }
        }
    }
}
