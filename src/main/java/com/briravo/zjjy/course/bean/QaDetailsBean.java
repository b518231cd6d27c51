/*
 * Holds one question under a string code with its type, title, asker nickname, creation time,
 * picture, a myQuestion number and a list of answers, each answer with its own type, nickname,
 * avatar, time, text in info and picture.
 */
package com.briravo.zjjy.course.bean;

import java.util.List;

public class QaDetailsBean {

    private String code;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String type;
        /**
         * An int, so it reads 0 when never set, which cannot be told apart from a real 0.
         */
        private int myQuestion;
        private String title;
        private String nickname;
        private String createTime;
        private String picture;
        private List<AnswerListDTO> answerList;

        public String getType() {
            return type;
        }

        public int getMyQuestion() {
            return myQuestion;
        }

        public String getTitle() {
            return title;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPicture() {
            return picture;
        }

        public List<AnswerListDTO> getAnswerList() {
            return answerList;
        }

        public static class AnswerListDTO {

            /**
             * Integer here, unlike the String type of the question above, so it can be null and
             * must be checked for null or compared with equals before unboxing.
             */
            private Integer type;
            private String nickname;
            private String avatar;
            private String createTime;
            private String info;
            private String picture;

            public Integer getType() {
                return type;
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

            public String getInfo() {
                return info;
            }

            public String getPicture() {
                return picture;
            }
        }
    }
}
