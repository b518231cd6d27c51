package com.pelvador.vhss.data;

import java.util.List;

/**
 * The "data" of a room's chat history (interacts/chat/get-list), newest first. A message received
 * in the room has the form of one ListBean too.
 */
public class ChatListData {
    public List<ListBean> list;
    public int total;

    public static class ListBean {
        public String msg_id;
        public String sender_id;
        public String nickname;
        public String avatar;
        public String role_name;
        public String date_time;
        public DataBean data;
        public ContextBean context;

        public static class DataBean {
            public String type;
            public String text_content;
            public List<String> image_urls;
        }

        /** What the sender's client sent along: its user info, a quoted message, mentions. */
        public static class ContextBean {
            public String nickname;
            public String avatar;
            public ReplyMsgBean reply_msg;
            public List<ReplyMsgBean.AtListBean> at_list;

            public static class ReplyMsgBean {
                public String nick_name;
                public String send_time;
                public String avatar;
                public String send_id;
                public String role_name;
                public String type;
                public ContentBean content;

                public static class ContentBean {
                    public String text_content;
                    public String type;
                }

                public static class AtListBean {
                    public String account_id;
                    public String nick_name;
                    public String index;
                }
            }
        }
    }
}
