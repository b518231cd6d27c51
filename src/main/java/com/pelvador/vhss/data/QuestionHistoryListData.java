package com.pelvador.vhss.data;

import java.util.List;

/**
 * The "data" of the Q&A history of a room: the questions, each with its answer if any.
 */
public class QuestionHistoryListData {
    public List<ListBean> list;

    public static class ListBean {
        public String id;
        public String type;
        public String content;
        public String join_id;
        public String nick_name;
        public String avatar;
        public String created_at;
        public String created_time;
        public AnswerBean answer;
    }

    public static class AnswerBean {
        public String id;
        public String type;
        public String content;
        public String join_id;
        public String nick_name;
        public String avatar;
        public String role_name;
        public String is_open;
        public String created_at;
        public String created_time;
    }
}
