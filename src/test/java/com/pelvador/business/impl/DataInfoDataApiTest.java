/*
 * Pure conversion tests with no server. Each builds a service answer from JSON with Gson, passes
 * it to DataInfoDataApi, and compares the converted ChatServer records field by field. They cover
 * new-format chat history, old-format chat history, question history and lottery winners.
 */
package com.pelvador.business.impl;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvador.business.ChatServer;
import com.pelvador.business.data.LotteryWinnerData;
import com.pelvador.vhss.data.ChatListData;
import com.pelvador.vhss.data.LotteryWinnerListData;
import com.pelvador.vhss.data.QuestionHistoryListData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import pelvador.com.vss2.data.ResponseChatInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The history conversions of the live library: service answers (as JSON) into ChatServer records.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataInfoDataApiTest {
    /**
     * JUnit creates a new test instance for each method, so these fields are never shared between
     * tests.
     */
    private final DataInfoDataApi api = new DataInfoDataApi();
    private final Gson gson = new Gson();

    @Test
    public void newChatHistoryKeepsReplyAndMentions() {
        // The first entry has a reply and two mentions at indexes 3 and 12. The second entry is
        // plain text with no context.
        ChatListData data = gson.fromJson("{\"list\":[{\"msg_id\":\"m1\",\"sender_id\":\"7\",\"nickname\":\"top\",\"role_name\":\"1\","
                + "\"date_time\":\"t\",\"data\":{\"type\":\"text\",\"text_content\":\"hi ***Tom and ***Ann\"},"
                + "\"context\":{\"nickname\":\"Bob\",\"reply_msg\":{\"nick_name\":\"A\",\"role_name\":\"host\",\"content\":{\"text_content\":\"q\",\"type\":\"text\"}},"
                + "\"at_list\":[{\"account_id\":\"9\",\"nick_name\":\"Tom\",\"index\":\"3\"},{\"account_id\":\"8\",\"nick_name\":\"Ann\",\"index\":\"12\"}]}},"
                + "{\"sender_id\":\"8\",\"nickname\":\"Eve\",\"role_name\":\"2\",\"data\":{\"type\":\"text\",\"text_content\":\"plain\"}}]}", ChatListData.class);

        List<ChatServer.ChatInfo> list = api.chatHistoryNew(data);

        assertEquals(2, list.size());
        ChatServer.ChatInfo first = list.get(0);
        // user_name comes from the context nickname, so "Bob" wins over the top-level "top".
        assertEquals("Bob", first.user_name);
        // role_name "1" maps to role "host", while roleName keeps the raw "1". In the second
        // entry, "2" maps to "user".
        assertEquals("host", first.role);
        assertEquals("1", first.roleName);
        assertEquals("msg", first.event);
        // only the first mention is rewritten; the reply stays out of the text
        assertEquals("hi @Tom and ***Ann", first.msgData.text);
        assertEquals("q", first.replyMsg.content.textContent);
        // The reply's role maps the other way: "host" comes back as "1".
        assertEquals("1", first.replyMsg.roleName);
        assertEquals(2, first.atList.size());
        // The index string "12" arrives as the int 12.
        assertEquals(12, first.atList.get(1).index);
        // With no image, resourceUrl is an empty string, not null.
        assertEquals("", first.msgData.resourceUrl);

        ChatServer.ChatInfo second = list.get(1);
        assertEquals("Eve", second.user_name);
        assertEquals("user", second.role);
        assertNull(second.replyMsg);
        // With no at_list, the new format gives an empty list. The old format gives null instead.
        assertTrue(second.atList.isEmpty());
    }

    @Test
    public void oldChatHistoryFlattensReply() {
        // The old format uses camelCase replyMsg and atList keys and an empty nick_name next to
        // nickname "Bob".
        List<ResponseChatInfo> old = gson.fromJson("[{\"sender_id\":\"7\",\"nickname\":\"top\",\"avatar\":\"a.png\",\"role_name\":\"3\",\"date_time\":\"t\","
                + "\"data\":{\"type\":\"image\",\"text_content\":\"ok ***Tom\",\"image_urls\":[\"1.png\",\"2.png\"]},"
                + "\"context\":{\"nick_name\":\"\",\"nickname\":\"Bob\",\"replyMsg\":{\"nickName\":\"A\",\"content\":{\"text_content\":\"hi\"}},"
                + "\"atList\":[{\"nickName\":\"Tom\"}]}}]", new TypeToken<List<ResponseChatInfo>>() {}.getType());

        List<ChatServer.ChatInfo> list = api.chatHistoryOld(old);

        ChatServer.ChatInfo info = list.get(0);
        // With nick_name empty, user_name takes nickname.
        assertEquals("Bob", info.user_name);
        assertEquals("a.png", info.avatar);
        // Role "3" maps to "assistant".
        assertEquals("assistant", info.role);
        // The reply is flattened into the text as "A: hi". A newline and a fixed prefix follow,
        // then the message with its first mention rewritten to "@Tom".
        assertEquals("A: hi\n回复：ok @Tom", info.msgData.text);
        // The first image URL becomes resourceUrl, and both URLs stay in imageUrls.
        assertEquals("1.png", info.msgData.resourceUrl);
        assertEquals(2, info.msgData.imageUrls.size());
        // The old format leaves atList null, even though the input carried one mention.
        assertNull(info.atList);
    }

    @Test
    public void questionsAndWinners() {
        QuestionHistoryListData questions = gson.fromJson("{\"list\":[{\"id\":\"q1\",\"content\":\"why\",\"created_time\":\"t1\","
                + "\"answer\":{\"content\":\"because\",\"role_name\":\"host\"}},{\"id\":\"q2\",\"content\":\"open\"}]}", QuestionHistoryListData.class);
        List<ChatServer.ChatInfo> qa = api.questionHistoryListDataChange(questions);
        // created_time becomes time.
        assertEquals("t1", qa.get(0).time);
        assertEquals("because", qa.get(0).questionData.answer.content);
        // The answer's role_name "host" comes out as "1", as with replies in the new format.
        assertEquals("1", qa.get(0).questionData.answer.roleName);
        // an unanswered question still has a blank answer
        assertNull(qa.get(1).questionData.answer.content);

        LotteryWinnerListData winners = gson.fromJson("{\"lottery_id\":\"L1\",\"list\":[{\"lottery_user_id\":\"u1\",\"lottery_user_nickname\":\"Ann\"}]}", LotteryWinnerListData.class);
        LotteryWinnerData data = api.lotteryGetWinner(winners);
        // lottery_id sits on the outer object and is copied onto each winner entry.
        assertEquals("L1", data.list.get(0).lottery_id);
        assertEquals("Ann", data.list.get(0).nick_name);
        assertFalse(data.list.get(0).isSelf);
        // The JSON has no award field, so award_snapshoot stays null.
        assertNull(data.award_snapshoot);
    }
}
