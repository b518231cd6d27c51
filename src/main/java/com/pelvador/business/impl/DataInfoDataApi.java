/*
 * Converts raw server responses into the SDK's own models. It handles question history, lottery
 * winners, and chat history in an older list form and a newer ChatListData form. Each chat message
 * becomes a ChatServer.ChatInfo with event "msg". Display names and avatars come first from the
 * message context and fall back to the message's own fields. Null or empty input yields an empty
 * list or an empty LotteryWinnerData.
 */
package com.pelvador.business.impl;

import android.text.TextUtils;

import com.pelvador.business.ChatServer;
import com.pelvador.business.H5MessageChange;
import com.pelvador.business.MessageServer;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.core.IChatInfoDataApi;
import com.pelvador.business.data.LotteryWinnerData;
import com.pelvador.vhss.data.ChatListData;
import com.pelvador.vhss.data.LotteryWinnerListData;
import com.pelvador.vhss.data.QuestionHistoryListData;

import java.util.ArrayList;
import java.util.List;

import pelvador.com.vss2.data.ResponseChatInfo;

class DataInfoDataApi implements IChatInfoDataApi {

    /**
     * Converts each entry through the single-item overload below and keeps the original order.
     */
    @Override
    public List<ChatServer.ChatInfo> questionHistoryListDataChange(QuestionHistoryListData result) {
        List<ChatServer.ChatInfo> chatInfoList = new ArrayList<>();
        if (null != result && null != result.list && result.list.size() > 0) {
            List<QuestionHistoryListData.ListBean> mList = result.list;
            for (int i = 0; i < mList.size(); i++) {
                chatInfoList.add(questionHistoryListDataChange(mList.get(i)));
            }
        }
        return chatInfoList;
    }

    /**
     * The info argument must be non-null. The question's created_time is used as the chat item's
     * time.
     */
    @Override
    public ChatServer.ChatInfo questionHistoryListDataChange(QuestionHistoryListData.ListBean info) {
        ChatServer.ChatInfo chatInfo = new ChatServer.ChatInfo();
        ChatServer.ChatInfo.QuestionData questionData = new ChatServer.ChatInfo.QuestionData();
        chatInfo.time = info.created_time;
        questionData.avatar = info.avatar;
        questionData.content = info.content;
        questionData.created_at = info.created_at;
        questionData.created_time = info.created_time;
        questionData.id = info.id;
        questionData.type = info.type;
        questionData.join_id = info.join_id;
        questionData.nick_name = info.nick_name;

        // An answer object is always created, so questionData.answer is never null. When the
        // question has no answer, its fields simply keep their defaults.
        ChatServer.ChatInfo.QuestionData answerData = new ChatServer.ChatInfo.QuestionData();
        if (null != info.answer) {
            answerData.avatar = info.answer.avatar;
            answerData.content = info.answer.content;
            answerData.created_at = info.answer.created_at;
            answerData.created_time = info.answer.created_time;
            answerData.id = info.answer.id;
            answerData.is_open = info.answer.is_open;
            answerData.role_name = info.answer.role_name;
            // Stores the raw role_name and also a display form derived by
            // ChatServer.changeRoleToRoleName.
            answerData.roleName = ChatServer.changeRoleToRoleName(info.answer.role_name);
            answerData.type = info.answer.type;
            answerData.join_id = info.answer.join_id;
            answerData.nick_name = info.answer.nick_name;
        }

        questionData.answer = answerData;
        chatInfo.questionData = questionData;

        return chatInfo;
    }

    /**
     * A null result returns a new LotteryWinnerData with nothing assigned to it.
     */
    @Override
    public LotteryWinnerData lotteryGetWinner(LotteryWinnerListData result) {

        LotteryWinnerData data = new LotteryWinnerData();
        List<MessageServer.Lottery> linfos = new ArrayList<>();

        if (null != result) {

            if (null != result.list && result.list.size() > 0) {
                for (LotteryWinnerListData.ListBean bean : result.list) {
                    MessageServer.Lottery lot = new MessageServer.Lottery();
                    // Each winner entry is stamped with the outer result's lottery_id, because the
                    // list beans carry no lottery id of their own.
                    lot.lottery_id = result.lottery_id;
                    lot.lottery_user_avatar = bean.lottery_user_avatar;
                    lot.nick_name = bean.lottery_user_nickname;
                    lot.id = bean.lottery_user_id;
                    // TextUtils.equals treats two nulls as equal, so a winner with no id is marked
                    // isSelf when getUserId() is also null.
                    lot.isSelf = TextUtils.equals(bean.lottery_user_id, PelvadorSDK.getUserId()) ? true : false;
                    lot.lottery_award_id = bean.lottery_award_id;
                    lot.lottery_award_name = bean.lottery_award_name;

                    linfos.add(lot);
                }
            }

            // Assigned whenever result is non-null, so a result with no winners yields an empty
            // list.
            data.list = linfos;

            if (null != result.award_snapshoot) {

                data.award_snapshoot = new LotteryWinnerData.AwardSnapshootBean();

                data.award_snapshoot.app_id = result.award_snapshoot.app_id;
                data.award_snapshoot.award_desc = result.award_snapshoot.award_desc;
                data.award_snapshoot.image_url = result.award_snapshoot.image_url;
                data.award_snapshoot.award_name = result.award_snapshoot.award_name;
                data.award_snapshoot.link_url = result.award_snapshoot.link_url;
                data.award_snapshoot.deleted = result.award_snapshoot.deleted;
                data.award_snapshoot.id = result.award_snapshoot.id;

            } else {
                // This branch puts an empty bean on the input result, not on data. Here
                // data.award_snapshoot keeps whatever LotteryWinnerData starts with.
                result.award_snapshoot = new LotteryWinnerListData.AwardSnapshootBean();
            }
        }

        return data;
    }

    /**
     * Older history format. Each ResponseChatInfo becomes one ChatInfo, even when it carries no
     * data payload.
     */
    @Override
    public List<ChatServer.ChatInfo> chatHistoryOld(List<ResponseChatInfo> result) {
        List<ChatServer.ChatInfo> chatInfoList = new ArrayList<>();
        if (result != null && result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                ResponseChatInfo msgInfo = result.get(i);
                ChatServer.ChatInfo chatInfo = new ChatServer.ChatInfo();
                if (msgInfo.getContext() != null) {
                    // The context's nick_name is preferred, and its nickname is used only when
                    // nick_name is empty. The block below then falls back to the message's
                    // top-level nickname if both are empty.
                    chatInfo.user_name = TextUtils.isEmpty(msgInfo.getContext().getNick_name()) ? msgInfo.getContext().getNickname() : msgInfo.getContext().getNick_name();
                    chatInfo.avatar = msgInfo.getContext().getAvatar();

                }

                if (TextUtils.isEmpty(chatInfo.user_name)) {
                    chatInfo.user_name = msgInfo.getNickname();
                }

                if (TextUtils.isEmpty(chatInfo.avatar)) {
                    chatInfo.avatar = msgInfo.getAvatar();
                }

                chatInfo.account_id = msgInfo.getSender_id();
                // role is converted from the role name by H5MessageChange, while roleName keeps
                // the raw string.
                chatInfo.role = H5MessageChange.changeRoleNameToRole(msgInfo.getRole_name());
                chatInfo.roleName = msgInfo.getRole_name();
                chatInfo.time = msgInfo.getDate_time();
                chatInfo.event = "msg";

                if (msgInfo.getData() != null) {
                    ChatServer.ChatInfo.ChatData chatData = new ChatServer.ChatInfo.ChatData();
                    chatData.type = msgInfo.getData().getType();
                    ResponseChatInfo.ContextBean context = msgInfo.getContext();
                    String reply = "";
                    if (context != null && context.getReplyMsg() != null && context.getReplyMsg().getContent() != null) {
                        ResponseChatInfo.ContextBean.ReplyMsgBean replyMsg = context.getReplyMsg();
                        // A reply is flattened into the text as a quote prefix. For example,
                        // replying "ok" to Ann's "hi" produces "Ann: hi\n回复：ok".
                        reply = replyMsg.getNickName() + ": " + replyMsg.getContent().getText_content() + "\n" + "回复：";
                    }
                    if (!TextUtils.isEmpty(msgInfo.getData().getText_content())) {
                        reply += msgInfo.getData().getText_content();
                    }

                    if (null != context && null != context.getAtList() && context.getAtList().size() > 0) {
                        ResponseChatInfo.ContextBean.AtListBean atList = context.getAtList().get(0);
                        // Only the first at-list entry is applied. String.replace turns every
                        // "***Bob" into "@Bob", but "***" markers for other names stay as they
                        // are.
                        reply = reply.replace("***" + atList.getNickName(), "@" + atList.getNickName());
                    }
                    chatData.text = reply;
                    // resourceUrl is the first image URL, or "" when there are none.
                    chatData.resourceUrl = msgInfo.getData().getImage_urls() != null && !msgInfo.getData().getImage_urls().isEmpty() ? msgInfo.getData().getImage_urls().get(0) : "";

                    if (null != msgInfo.getData().getImage_urls()) {
                        // Appends to the list ChatData already holds, whereas chatHistoryNew
                        // replaces that list with the response's own list.
                        chatData.imageUrls.addAll(msgInfo.getData().getImage_urls());
                    }
                    chatInfo.msgData = chatData;
                }
                chatInfoList.add(chatInfo);
            }
        }
        return chatInfoList;
    }

    /**
     * Newer history format. It differs from chatHistoryOld in four ways: names come only from
     * context.nickname, msg_id is copied, a reply becomes a structured ReplyMsg instead of a text
     * prefix, and every mention is kept in atList.
     */
    @Override
    public List<ChatServer.ChatInfo> chatHistoryNew(ChatListData result) {
        List<ChatServer.ChatInfo> chatInfoList = new ArrayList<>();
        if (result != null && null != result.list && result.list.size() > 0) {
            for (int i = 0; i < result.list.size(); i++) {
                ChatListData.ListBean msgllist = result.list.get(i);
                ChatServer.ChatInfo chatInfo = new ChatServer.ChatInfo();

                if (msgllist.context != null) {
                    chatInfo.user_name = msgllist.context.nickname;
                    chatInfo.avatar = msgllist.context.avatar;
                }

                if (TextUtils.isEmpty(chatInfo.user_name)) {
                    chatInfo.user_name = msgllist.nickname;
                }

                if (TextUtils.isEmpty(chatInfo.avatar)) {
                    chatInfo.avatar = msgllist.avatar;
                }

                chatInfo.account_id = msgllist.sender_id;
                chatInfo.role = H5MessageChange.changeRoleNameToRole(msgllist.role_name);
                chatInfo.roleName = msgllist.role_name;

                chatInfo.time = msgllist.date_time;
                chatInfo.event = "msg";
                // msg_id is copied here but not in the older format.
                chatInfo.msg_id = msgllist.msg_id;
                if (msgllist.data != null) {
                    ChatServer.ChatInfo.ChatData chatData = new ChatServer.ChatInfo.ChatData();
                    chatData.type = msgllist.data.type;

                    ChatListData.ListBean.ContextBean msgContext = msgllist.context;
                    if (null != msgContext && null != msgContext.reply_msg && null != msgContext.reply_msg.content) {
                        ChatServer.ChatInfo.ReplyMsg reply_msg = new ChatServer.ChatInfo.ReplyMsg();
                        ChatServer.ChatInfo.ReplyMsg.Content content = new ChatServer.ChatInfo.ReplyMsg.Content();
                        reply_msg.user_name = msgContext.reply_msg.nick_name;
                        reply_msg.time = msgContext.reply_msg.send_time;
                        reply_msg.avatar = msgContext.reply_msg.avatar;
                        reply_msg.account_id = msgContext.reply_msg.send_id;
                        reply_msg.role = msgContext.reply_msg.role_name;
                        // The display role name is derived from the reply's raw role string.
                        reply_msg.roleName = ChatServer.changeRoleToRoleName(reply_msg.role);
                        reply_msg.type = msgContext.reply_msg.type;
                        content.textContent = msgContext.reply_msg.content.text_content;
                        content.type = msgContext.reply_msg.content.type;
                        reply_msg.content = content;
                        chatInfo.replyMsg = reply_msg;
                    } else {
                        // Set explicitly so a message without a quoted reply has no replyMsg.
                        chatInfo.replyMsg = null;
                    }

                    String s = "";
                    if (!TextUtils.isEmpty(msgllist.data.text_content)) {
                        String s1 = msgllist.data.text_content;
                        s += s1;
                    }

                    List<ChatServer.ChatInfo.AtListBean> atLists = new ArrayList<>();
                    // Only the first entry's "***name" marker is rewritten in the text. Still,
                    // every non-null entry is recorded in atLists with its index.
                    if (null != msgContext && null != msgContext.at_list && msgContext.at_list.size() > 0) {

                        ChatListData.ListBean.ContextBean.ReplyMsgBean.AtListBean atListBean = msgContext.at_list.get(0);

                        s = s.replace("***" + atListBean.nick_name, "@" + atListBean.nick_name);

                        for (ChatListData.ListBean.ContextBean.ReplyMsgBean.AtListBean bean : msgContext.at_list) {
                            if (null != bean) {
                                ChatServer.ChatInfo.AtListBean atlist = new ChatServer.ChatInfo.AtListBean();
                                atlist.accountId = bean.account_id;
                                atlist.nickName = bean.nick_name;
                                // A null or non-numeric index throws NumberFormatException, which
                                // ends conversion of the whole history list.
                                atlist.index = Integer.parseInt(bean.index);
                                atLists.add(atlist);
                            }
                        }
                    }

                    chatData.text = s;
                    List<String> image_urls = msgllist.data.image_urls;
                    if (null != image_urls && image_urls.size() > 0) {
                        chatData.resourceUrl = image_urls.get(0);
                    } else {
                        chatData.resourceUrl = "";
                    }

                    // The response's own list is assigned, which may be null; resourceUrl above is
                    // "" in that case.
                    chatData.imageUrls = image_urls;
                    chatInfo.msgData = chatData;
                    // atList and msgData are set only for messages that have a data payload. Other
                    // messages keep ChatInfo's defaults.
                    chatInfo.atList = atLists;
                }
                chatInfoList.add(chatInfo);
            }
        }
        return chatInfoList;
    }
}
