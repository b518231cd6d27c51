/*
 * Read-only holder: private fields with getters but no setters or constructors, so its values are
 * set from outside the class's own code. The message body is a DataBean with a type, text and
 * image URLs. The context repeats the sender's names and avatar, and adds a quoted message (again
 * a DataBean) and a list of mentioned nicknames. Any field that is never set reads as null.
 */
package pelvador.com.vss2.data;

import java.util.List;

/**
 * One message of a room's chat history in the old (vss2) form.
 */
public class ResponseChatInfo {
    private String sender_id;
    private String nickname;
    private String avatar;
    private String role_name;
    private String date_time;
    private DataBean data;
    private ContextBean context;

    public String getSender_id() { return sender_id; }

    public String getNickname() { return nickname; }

    public String getAvatar() { return avatar; }

    public String getRole_name() { return role_name; }

    public String getDate_time() { return date_time; }

    public DataBean getData() { return data; }

    public ContextBean getContext() { return context; }

    public static class DataBean {
        private String type;
        private String text_content;
        private List<String> image_urls;

        public String getType() { return type; }

        public String getText_content() { return text_content; }

        public List<String> getImage_urls() { return image_urls; }
    }

    /** What the sender's client sent along: its user info, a quoted message, mentions. */
    public static class ContextBean {
        /**
         * nick_name and nickname are separate fields; each getter returns only its own value, with
         * no fallback to the other.
         */
        private String nick_name;
        private String nickname;
        private String avatar;
        private ReplyMsgBean replyMsg;
        private List<AtListBean> atList;

        public String getNick_name() { return nick_name; }

        public String getNickname() { return nickname; }

        public String getAvatar() { return avatar; }

        public ReplyMsgBean getReplyMsg() { return replyMsg; }

        public List<AtListBean> getAtList() { return atList; }

        public static class ReplyMsgBean {
            private String nickName;
            /**
             * The quoted message reuses the outer DataBean, so it is read the same way as a normal
             * message.
             */
            private DataBean content;

            public String getNickName() { return nickName; }

            public DataBean getContent() { return content; }
        }

        public static class AtListBean {
            private String nickName;

            public String getNickName() { return nickName; }
        }
    }
}
