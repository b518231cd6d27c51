/*
 * Two overloads of questionHistoryListDataChange convert either a whole question history answer or
 * one of its ListBean entries into ChatInfo. Chat history has two converters, one taking a list of
 * ResponseChatInfo and one a ChatListData.
 */
package com.pelvador.business.core;

import com.pelvador.business.ChatServer;
import com.pelvador.business.data.LotteryWinnerData;
import com.pelvador.vhss.data.ChatListData;
import com.pelvador.vhss.data.LotteryWinnerListData;
import com.pelvador.vhss.data.QuestionHistoryListData;

import java.util.List;

import pelvador.com.vss2.data.ResponseChatInfo;

/**
 * Turns the service's history and lottery answers into the records the library hands to a caller.
 */
public interface IChatInfoDataApi {

    List<ChatServer.ChatInfo> questionHistoryListDataChange(QuestionHistoryListData result);

    ChatServer.ChatInfo questionHistoryListDataChange(QuestionHistoryListData.ListBean info);

    LotteryWinnerData lotteryGetWinner(LotteryWinnerListData result);

    List<ChatServer.ChatInfo> chatHistoryOld(List<ResponseChatInfo> result);

    List<ChatServer.ChatInfo> chatHistoryNew(ChatListData result);
}
