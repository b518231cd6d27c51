package com.briravo.zjjy.pelvador;

import com.pelvador.business.ChatServer;

/**
 * One line of the chat tab, taken from a chat message of the live library.
 */
public class MessageChatData {
    public String nickName;
    public String avatar;
    public String time;
    public String text;

    public static MessageChatData getChatData(ChatServer.ChatInfo chatInfo) {
        MessageChatData data = new MessageChatData();
        data.nickName = chatInfo.user_name;
        data.avatar = chatInfo.avatar;
        data.time = chatInfo.time;
        if (chatInfo.msgData != null) {
            data.text = chatInfo.msgData.text;
        }
        return data;
    }
}
