/*
 * Wraps the chat, user moderation, keyword and Q&A endpoints as static calls. Each method fills a
 * HashMap with its arguments and signs it through getSignParam. getBaseRequest then turns it into
 * a form request, which is posted through VHNetApi with a CoreNetCallback built from the caller's
 * CallBack and, for most calls, a data class. Nothing is returned: results and errors arrive only
 * through the callback.
 */
package com.pelvador.vhss.network;

import android.text.TextUtils;

import com.pelvador.httpclient.api.VHNetApi;
import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.data.ChatListData;
import com.pelvador.vhss.data.QuestionHistoryListData;
import com.pelvador.vhss.data.UserStateListData;
import com.pelvador.vhss.data.VhssUserInfoData;
import com.pelvador.vhss.netutils.CoreNetCallback;

import java.util.HashMap;

public class ChatNetworkRequest extends BaseNetwork {
    /**
     * 拉取聊天列表
     */
   public static void chatGetList(String roomId, int page, int pageSize, CallBack<ChatListData> callBack) {
      // Passes empty msgId, direction and isRole, so this overload pages by position and sends no
      // is_role.
      chatGetList(roomId,page,pageSize,"","","",callBack);
    }

    /**
     * Only a page of exactly 0 is refused. It is reported through onError(-1, ...) and no request
     * is made, and with a null callback the call is simply dropped. A pageSize of 0 becomes 10.
     */
    public static void chatGetList(String roomId, int page, int pageSize,String msgId,String direction,String isRole, CallBack<ChatListData> callBack){
        HashMap<String, String> params = new HashMap<>();
       params.put("room_id", roomId);
        //页码从1开始
        if (page == 0) {
            if (callBack != null) {
                callBack.onError(-1, "页码从1开始");
            }
            return ;
        }

        if (pageSize == 0) {
            pageSize  = 10;
        }
        params.put("limit", String.valueOf(pageSize));
        //指定消息ID时按消息锚点拉取，否则按页码
        if(!TextUtils.isEmpty(msgId)){
            // When a msgId is given, the list is fetched around that message and pos is not sent.
            // anchor_path falls back to "up" when direction is empty.
            params.put("msg_id",msgId);
            params.put("anchor_path",TextUtils.isEmpty(direction)?"up":direction);
        }else{
            // Page 3 with pageSize 10 gives pos 20.
            params.put("pos", String.valueOf( (page-1) * pageSize)); //起始位置
        }
        // is_role is sent only when it is non-empty.
        if(!TextUtils.isEmpty(isRole))
            params.put("is_role",isRole);

        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(params), "interacts/chat/get-list"), new CoreNetCallback(callBack, ChatListData.class));
    }

    /**
     * 消息推送
     *
     * @param roomId  房间id
     * @param channelId 频道id
     * @param body 消息体
     * @param callBack    回调监听
     */
 public static void sendCustomMessage( String roomId,String channelId, String body,   CallBack callBack){
     HashMap<String, String> params = new HashMap<>();
     params.put("room_id", roomId);
     params.put("channel_id", channelId);
     params.put("body",  body);
     // client is fixed to "android" for every custom message.
     params.put("client", "android");

     VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(params), "interacts/chat/send-custom-message"), new CoreNetCallback(callBack, VhssUserInfoData.class));
}
    /**
     * 踢出
     *
     * @param roomId  房间id
     * @param channelId 频道id
     * @param receiveAccountId 用户id
     * @param status    状态
     * @param callBack    回调监听
     */
    public static void setKicked( String roomId,String channelId, String receiveAccountId, String status,   CallBack callBack){
        HashMap<String, String> params = new HashMap<>();
        params.put("room_id", roomId);
        params.put("channel_id", channelId);
        params.put("status", status);
        params.put("receive_account_id",  receiveAccountId);
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(params), "interacts/chat-user/set-kicked"), new CoreNetCallback(callBack, VhssUserInfoData.class));
    }

    /**
     * 禁言
     *
     * @param roomId  房间id
     * @param channelId 频道id
     * @param receiveAccountId 用户id
     * @param status    状态
     * @param callBack    回调监听
     */
    public static void setBanned( String roomId,String channelId, String receiveAccountId, String status,   CallBack callBack){
        // Sends the same four fields as setKicked; only the endpoint differs.
        HashMap<String, String> params = new HashMap<>();
        params.put("room_id", roomId);
        params.put("channel_id", channelId);
        params.put("status", status);
        params.put("receive_account_id",  receiveAccountId);
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(params), "interacts/chat-user/set-banned"), new CoreNetCallback(callBack, VhssUserInfoData.class));
    }


    /**
     * 拉取在线用户
     *
     * @param roomId  房间id
     * @param page    页码，从1开始
     * @param pageSize    分页每页展示条数
     * @param callBack    回调监听
     */
    public static void chatOnlineList(String roomId, int page, int pageSize , CallBack<UserStateListData> callBack){
        // Same paging rules as chatGetList: page 0 is refused through the callback, pageSize 0
        // becomes 10, and pos is (page - 1) * pageSize, so page 2 of 20 gives pos 20.
        HashMap<String, String> params = new HashMap<>();
        params.put("room_id", roomId);
        //页码从1开始
        if (page == 0) {
            if (callBack != null) {
                callBack.onError(-1, "页码从1开始");
            }
            return ;
        }
        if (pageSize == 0) {
            pageSize  = 10;
        }
        params.put("pos", String.valueOf((page - 1) * pageSize));
        params.put("limit", String.valueOf(pageSize));
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(params), "interacts/chat-user/get-online-list"), new CoreNetCallback(callBack, UserStateListData.class));
    }

    /**
     * 拉取特殊人员列表
     *
     * @param roomId  房间id
     * @param page    页码，从1开始
     * @param pageSize    分页每页展示条数
     * @param callBack    回调监听
     */
    public static void chatSpecialList(String roomId, int page, int pageSize , CallBack<UserStateListData> callBack){
        // Same paging and fields as chatOnlineList, posted to a different endpoint.
        HashMap<String, String> params = new HashMap<>();
        params.put("room_id", roomId);
        //页码从1开始
        if (page == 0) {
            if (callBack != null) {
                callBack.onError(-1, "页码从1开始");
            }
            return ;
        }
        if (pageSize == 0) {
            pageSize  = 10;
        }
        params.put("pos", String.valueOf((page - 1) * pageSize));
        params.put("limit", String.valueOf(pageSize));
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(params), "interacts/chat-user/get-bounded-list"), new CoreNetCallback(callBack, UserStateListData.class));
    }


    /**
     * 获取关键词
     *
     * @param roomId  房间id
     * @param callBack    回调监听
     */
    public static void getKeyword(String roomId,  CallBack<String> callBack){
        HashMap<String, String> params = new HashMap<>();
        params.put("room_id", roomId);
        // No data class is passed, so CoreNetCallback is built from the callback alone, as in
        // submitQuestion.
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(params), "interacts/keyword/get-current-user-all-keyword"), new CoreNetCallback(callBack));
    }

    /**
     * 提交问题
     *
     * @param roomId  房间id
     * @param content   问题内容
     * @param callBack    回调监听
     */
    public static void submitQuestion(String roomId, String content,  CallBack<String> callBack){
        HashMap<String, String> params = new HashMap<>();
        params.put("room_id", roomId);
        params.put("content", content);
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(params), "interacts/qa/submit-one-question"), new CoreNetCallback(callBack));
    }

    /**
     * 获取问答列表
     *
     * @param roomId  房间id
     * @param callBack    回调监听
     */
    public static void getQuestionHistory(String roomId,   CallBack<QuestionHistoryListData> callBack){
        HashMap<String, String> params = new HashMap<>();
        params.put("room_id", roomId);
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(params), "interacts/qa/get-webinar-history-questions"), new CoreNetCallback(callBack, QuestionHistoryListData.class));
    }

}
